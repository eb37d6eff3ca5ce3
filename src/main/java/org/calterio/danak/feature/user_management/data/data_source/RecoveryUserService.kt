/*
 * Declares Retrofit endpoints for recovering a user on a device. authenticate returns a token
 * string, and recoverUser takes a token in its Authorization header.
 */
package org.calterio.danak.feature.user_management.data.data_source

import org.calterio.danak.feature.user_management.data.data_source.remote.dto.AuthenticationResponse
import org.calterio.danak.feature.user_management.data.data_source.remote.dto.CredentialDto
import org.calterio.danak.feature.user_management.data.data_source.remote.dto.UserActivitiesDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface RecoveryUserService {

    @POST("/api/authenticate")
    suspend fun authenticate(@Body credentialDto: CredentialDto): AuthenticationResponse

    /**
     * Sends androidId and recoveryPhrase as URL query parameters rather than in a body. The token
     * is sent exactly as passed, with no prefix added.
     */
    @POST("/api/tablet-users/consume-recovery-phrase")
    suspend fun recoverUser(
        @Header(value = "Authorization") token: String,
        @Query(value = "androidId") androidId: String,
        @Query(
            value = "recoveryPhrase",
        ) recoveryPhrase: String
    ): UserActivitiesDto
}
