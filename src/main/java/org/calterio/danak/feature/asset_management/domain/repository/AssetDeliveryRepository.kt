package org.calterio.danak.feature.asset_management.domain.repository

import kotlinx.coroutines.flow.Flow
import org.calterio.danak.feature.asset_management.domain.model.AssetInfo
import org.calterio.danak.feature.asset_management.domain.model.AssetListInfo
import org.calterio.danak.feature.asset_management.domain.model.AssetsDeliveryType
import org.calterio.danak.feature.asset_management.domain.model.AssetsInstallationState

interface AssetDeliveryRepository {
    val assetsDeliveryType: AssetsDeliveryType

    /**
     * Reads the asset list and splits it into the files still to install and the files to remove.
     */
    suspend fun retrieveAssetsInfo(): AssetListInfo

    suspend fun deleteAssets(unneededAssets: List<AssetInfo>)

    suspend fun installAssets(neededAssets: List<AssetInfo>): Flow<AssetsInstallationState>
}
