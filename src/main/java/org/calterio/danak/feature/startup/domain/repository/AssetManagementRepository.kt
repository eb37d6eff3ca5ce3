/*
 * Reports which asset delivery types are available and whether the assets are ready.
 */
package org.calterio.danak.feature.startup.domain.repository

import org.calterio.danak.feature.startup.domain.model.AssetsDeliveryType

interface AssetManagementRepository {

    val availableAssetsDeliveryTypes: List<AssetsDeliveryType>

    fun areAssetsReady(): Boolean

}
