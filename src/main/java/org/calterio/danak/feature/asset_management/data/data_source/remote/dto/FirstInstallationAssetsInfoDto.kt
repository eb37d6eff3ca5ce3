/*
 * Holds the first-installation asset response read from JSON, pairing a size value with the list
 * of asset entries.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirstInstallationAssetsInfoDto(
    @Json(name = "size")
    val size: Long,
    @Json(name = "files")
    val files: List<AssetInfoDto>,
)
