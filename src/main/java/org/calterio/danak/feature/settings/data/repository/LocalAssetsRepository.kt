/*
 * Implements AssetsRepository by passing each call unchanged to the injected
 * AssetsExtraDataManager, adding no logic of its own.
 */
package org.calterio.danak.feature.settings.data.repository

import org.calterio.danak.core.cache.AssetsExtraDataManager
import org.calterio.danak.feature.settings.domain.repository.AssetsRepository
import javax.inject.Inject

class LocalAssetsRepository @Inject constructor(
    private val assetsExtraDataManager: AssetsExtraDataManager
) : AssetsRepository {

    override fun removeRequiredAssetsInfo() {
        assetsExtraDataManager.removeAllAssetsFromRequiredAssets()
    }

    /**
     * The version code is forwarded as given, with no range check.
     */
    override fun setLastRetrievedAssetsInfoVersionCode(versionCode: Int) {
        assetsExtraDataManager.setLastRetrievedAssetsInfoVersionCode(versionCode)
    }
}
