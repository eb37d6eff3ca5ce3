/*
 * Holds the report payload: an optional device id sent as tabletId, the Android id, and the list
 * of activity entries.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiagnosticsActivityReportDto(
    @Json(name = "tabletId") val deviceUniversalId: Long?,
    @Json(name = "androidId") val androidId: String,
    @Json(name = "activities") val activities: List<DiagnosticsActivityReportActivityDto>,
)
