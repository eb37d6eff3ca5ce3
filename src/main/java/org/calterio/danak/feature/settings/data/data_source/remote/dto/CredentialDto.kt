/*
 * Carries a user name and password under the JSON keys username and password, with rememberMe set
 * to true when the JSON omits it.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialDto(
    @Json(name = "username")
    val userName: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "rememberMe")
    val rememberMe: Boolean = true
)
