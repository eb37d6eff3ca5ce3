/*
 * Carries a remote app version, mapping JSON keys "version" and "tag" onto versionCode and
 * versionName.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionDto(
    @Json(name = "version") val versionCode: Int,
    @Json(name = "tag") val versionName: String,
)
