/*
 * Holds a progress report for a device's users in JSON form.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key tablet, not androidId, fills androidId, and the key tabletId fills
 * deviceUniversalId.
 */
@JsonClass(generateAdapter = true)
data class ProgressReportDto(
    @Json(name = "tabletId")
    val deviceUniversalId: Long?,
    @Json(name = "tablet")
    val androidId: String,
    @Json(name = "users")
    val users: List<UserDto>,
)
