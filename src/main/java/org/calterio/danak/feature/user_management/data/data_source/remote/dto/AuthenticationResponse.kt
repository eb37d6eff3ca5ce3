/*
 * Moshi model that reads the token from the JSON field id_token.
 */
package org.calterio.danak.feature.user_management.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationResponse(@Json(name = "id_token") val token: String)
