/*
 * Carries three strings for device registration, sent under the JSON keys name, identifier and
 * model rather than the property names.
 */
package org.calterio.danak.feature.user_management.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceDto(
    @Json(name = "name") val androidId: String,
    @Json(name = "identifier") val deviceId: String,
    @Json(name = "model") val deviceModel: String
)
