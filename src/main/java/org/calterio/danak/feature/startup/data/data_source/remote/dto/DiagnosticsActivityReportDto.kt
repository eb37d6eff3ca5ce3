/*
 * Holds a device's diagnostics activity report in JSON form, where the JSON key tabletId is read
 * into deviceUniversalId.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only tabletId may be null or missing, while androidId and activities must both be present.
 */
@JsonClass(generateAdapter = true)
data class DiagnosticsActivityReportDto(
    @Json(name = "tabletId")
    val deviceUniversalId: Long?,
    @Json(name = "androidId")
    val androidId: String,
    @Json(name = "activities")
    val activities: List<DiagnosticsActivityReportActivityDto>,
)
