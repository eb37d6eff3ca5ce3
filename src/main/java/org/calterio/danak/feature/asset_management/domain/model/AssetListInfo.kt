/*
 * Pairs the assets still needed with those no longer needed, both as AssetInfo lists.
 */
package org.calterio.danak.feature.asset_management.domain.model

data class AssetListInfo(
    val neededAssets: List<AssetInfo>,
    val unneededAssets: List<AssetInfo>
)
