/*
 * Converts between the remote AssetInfoDto, the domain AssetInfo and the cache AssetFile by
 * copying path, checksum and size one for one. No conversion here goes from AssetInfo or AssetFile
 * back to AssetInfoDto.
 */
package org.calterio.danak.feature.asset_management.data

import org.calterio.danak.core.cache.AssetFile
import org.calterio.danak.feature.asset_management.data.data_source.remote.dto.AssetInfoDto
import org.calterio.danak.feature.asset_management.domain.model.AssetInfo

fun AssetInfo.toAssetFile() = AssetFile(
    path = path,
    checksum = checksum,
    size = size
)


fun AssetFile.toAssetInfo() = AssetInfo(
    path = path,
    checksum = checksum,
    size = size
)
fun AssetInfoDto.toAssetInfo() = AssetInfo(
    path = path,
    checksum = checksum,
    size = size
)
fun AssetInfoDto.toAssetFile() = AssetFile(
    path = path,
    checksum = checksum,
    size = size
)
