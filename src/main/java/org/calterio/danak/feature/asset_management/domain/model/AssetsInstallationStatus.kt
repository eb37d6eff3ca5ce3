/*
 * Asset installation progress; percentage defaults from the two sizes, so 50 installed of 200
 * total gives 25.
 */
package org.calterio.danak.feature.asset_management.domain.model

data class AssetsInstallationStatus(
	val totalAssetsSize: Long = 0,
	val installedAssetsSize: Long = 0,
	val percentage: Float = installedAssetsSize * 100f / totalAssetsSize
)
