/*
 * Installation is in exactly one of three states: in progress with sizes, completed, or failed
 * with its error.
 */
package org.calterio.danak.feature.asset_management.domain.model

sealed class AssetsInstallationState {
    /**
     * Unless passed, percentage is installed over total times 100, so 50 of 200 gives 25.0.
     */
    data class Installing(
        val totalAssetsSize: Long = 0,
        val installedAssetsSize: Long = 0,
        val percentage: Float = installedAssetsSize * 100f / totalAssetsSize
    ) : AssetsInstallationState()

    object Completed : AssetsInstallationState()

    data class Failed(
        val throwable: Throwable
    ) : AssetsInstallationState()
}
