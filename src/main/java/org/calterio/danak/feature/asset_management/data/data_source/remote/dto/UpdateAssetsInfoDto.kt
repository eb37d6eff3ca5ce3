/*
 * Holds the JSON response for an asset update: the entries to update and the entries to delete,
 * each list paired with its own size value.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAssetsInfoDto(
    @Json(name = "updates")
    val updates: List<AssetInfoDto>,
    @Json(name = "deletes")
    val deletes: List<AssetInfoDto>,
    @Json(name = "updateSize")
    val updateSize: Long,
    @Json(name = "deleteSize")
    val deleteSize: Long,
)
