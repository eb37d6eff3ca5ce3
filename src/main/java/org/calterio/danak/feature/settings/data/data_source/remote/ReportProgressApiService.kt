/*
 * Declares the HTTP endpoints for authenticating and for posting diagnostics and progress reports;
 * Retrofit builds the implementation, and each call suspends until its response arrives.
 */
package org.calterio.danak.feature.settings.data.data_source.remote

import org.calterio.danak.feature.settings.data.data_source.remote.dto.AuthenticationResponse
import org.calterio.danak.feature.settings.data.data_source.remote.dto.CredentialDto
import org.calterio.danak.feature.settings.data.data_source.remote.dto.DiagnosticsActivityReportDto
import org.calterio.danak.feature.settings.data.data_source.remote.dto.ProgressReportDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ReportProgressApiService {
    /**
     * Posts the credentials; the reply's id_token field becomes AuthenticationResponse.token.
     */
    @POST("/api/authenticate")
    suspend fun authenticate(
        @Body credentialDto: CredentialDto,
    ): AuthenticationResponse?

    @POST("/api/diagnostics/submit-diagnostic")
    suspend fun sendDiagnosticsActivityReport(
        @Header("Authorization") token: String,
        @Body diagnosticsActivityReportDto: DiagnosticsActivityReportDto
    )

    /**
     * Unlike the diagnostics call, this one sends no Authorization header, and its reply is read
     * back as a ProgressReportDto.
     */
    @POST("/api/submit-activity")
    suspend fun sendProgressReport(
        @Body progressReportDto: ProgressReportDto
    ): ProgressReportDto?

}
