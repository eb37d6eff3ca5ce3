/*
 * Holds the token from the authentication reply, read from the JSON key id_token.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationResponse(
    @Json(name = "id_token") val token: String
)
