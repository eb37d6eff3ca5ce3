/*
 * Declares Retrofit suspend calls to a progress-monitoring backend: authentication with posted
 * credentials, submission of a progress report, and submission of a diagnostics report. Only the
 * diagnostics call carries an Authorization header; the progress call sends no token and gets a
 * ProgressReportDto back.
 */
package org.calterio.danak.feature.startup.data.data_source.remote

import org.calterio.danak.feature.startup.data.data_source.remote.dto.AuthenticationResponse
import org.calterio.danak.feature.startup.data.data_source.remote.dto.CredentialDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.DiagnosticsActivityReportDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.ProgressReportDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ProgressMonitoringApiService {
    @POST("/api/authenticate")
    suspend fun authenticate(@Body credentialDto: CredentialDto): AuthenticationResponse

    @POST("/api/submit-activity")
    suspend fun sendProgressReport(@Body progressReportDto: ProgressReportDto) : ProgressReportDto

    /**
     * With no return type the response body is not parsed; an HTTP error status still surfaces as
     * an exception from the suspend call.
     */
    @POST("/api/diagnostics/submit-diagnostic")
    suspend fun sendDiagnosticsActivityReport(
       @Header("Authorization") token: String,
       @Body diagnosticsActivityReportDto: DiagnosticsActivityReportDto
    )
}
