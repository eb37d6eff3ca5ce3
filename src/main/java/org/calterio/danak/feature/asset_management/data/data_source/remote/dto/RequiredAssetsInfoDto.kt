/*
 * Holds a total size and the list of asset entries, read and written under the JSON keys size and
 * files.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequiredAssetsInfoDto(
	@Json(name = "size")
	val size: Long,
	@Json(name = "files")
	val files: List<AssetInfoDto>
)
