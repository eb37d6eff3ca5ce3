/*
 * Declares Retrofit suspend calls to a versions backend: authenticate posts credentials as the
 * request body and returns an authentication response, and the latest-version query takes a
 * caller-supplied token for the Authorization header.
 */
package org.calterio.danak.feature.startup.data.data_source.remote

import org.calterio.danak.feature.startup.data.data_source.remote.dto.AppVersionDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.AuthenticationResponse
import org.calterio.danak.feature.startup.data.data_source.remote.dto.CredentialDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AppVersionApiService {
    @POST("/api/authenticate")
    suspend fun authenticate(@Body credentialDto: CredentialDto): AuthenticationResponse

    /**
     * Retrofit sends the token string as the header value unchanged, so any scheme prefix must
     * already be part of it.
     */
    @GET("/api/versions/last")
    suspend fun getLastAvailableAppVersion(@Header("Authorization") token: String): AppVersionDto
}
