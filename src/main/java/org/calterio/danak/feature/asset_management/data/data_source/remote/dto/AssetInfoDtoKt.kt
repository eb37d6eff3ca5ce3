/*
 * Maps a remote asset DTO onto the domain AssetInfo by copying its checksum, path and size.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote.dto

import org.calterio.danak.feature.asset_management.domain.model.AssetInfo

fun AssetInfoDto.toAssetInfo(shouldDelete: Boolean) = AssetInfo(
    checksum = checksum,
    path = path,
    size = size,
)
