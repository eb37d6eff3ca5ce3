package org.calterio.danak.feature.startup.data.repository

import java.util.Locale

import javax.inject.Inject

import org.calterio.danak.BuildConfig
import org.calterio.danak.core.asset.AssetUtils.isFileExistsInExternalFilesDirectory
import org.calterio.danak.core.cache.AssetsExtraDataManager
import org.calterio.danak.feature.startup.domain.model.AssetsDeliveryType
import org.calterio.danak.feature.startup.domain.model.AssetsDeliveryType.DEV
import org.calterio.danak.feature.startup.domain.model.AssetsDeliveryType.DEVICE_STORAGE
import org.calterio.danak.feature.startup.domain.model.AssetsDeliveryType.HTTP2
import org.calterio.danak.feature.startup.domain.repository.AssetManagementRepository

class LocalAssetManagementRepository @Inject constructor(
    private val assetsExtraDataManager: AssetsExtraDataManager
) : AssetManagementRepository {
    override fun areAssetsReady(): Boolean {
        // Ready only when required assets are known, nothing is left to fetch or remove, and the
        // last install matched this version. An empty required list means not ready.
        return assetsExtraDataManager.requiredAssets.isNotEmpty()
                && assetsExtraDataManager.neededAssets.isEmpty()
                && assetsExtraDataManager.unneededAssets.isEmpty()
                && assetsExtraDataManager.lastInstalledVersionCode == BuildConfig.VERSION_CODE
    }

    /**
     * HTTP2 is always offered and comes first. DEVICE_STORAGE is offered only when <version code>.zip exists
     * in external files.
     */
    override val availableAssetsDeliveryTypes: List<AssetsDeliveryType> get() {
        val types = mutableListOf<AssetsDeliveryType>()
        types.add(HTTP2)
        if ("Child".lowercase(Locale.ROOT).contains("dev"))
            types.add(DEV)
        if (isFileExistsInExternalFilesDirectory("${BuildConfig.VERSION_CODE}.zip"))
            types.add(DEVICE_STORAGE)
        return types.toList()
    }
}
