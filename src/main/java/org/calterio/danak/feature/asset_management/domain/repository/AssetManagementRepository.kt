/*
 * Declares what the asset use cases need: checking and registering an offline assets zip by URI,
 * listing delivery types, and reporting whether assets are ready.
 */
package org.calterio.danak.feature.asset_management.domain.repository

import java.net.URI
import org.calterio.danak.feature.asset_management.domain.model.AssetsDeliveryType

interface AssetManagementRepository {
        suspend fun isOfflineAssetsZipFileChecksumMatch(zipFileURI: URI): Boolean
        fun setOfflineAssetsZipFile(zipFileURI: URI)
        fun getAvailableAssetsDeliveryTypes(): List<AssetsDeliveryType>
        fun areAssetsReady(): Boolean
}
