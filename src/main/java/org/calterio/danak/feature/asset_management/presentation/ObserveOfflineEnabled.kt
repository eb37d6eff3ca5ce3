/*
 * Sets the offline installation view's enabled state from each value of the view model's
 * offline-installation flag.
 */
package org.calterio.danak.feature.asset_management.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AssetManagementFragment.observeOfflineEnabled() {
    viewModel.isOfflineInstallationButtonEnabled.collectLatest { installationButtonIsEnabled ->
        offlineInstallationView.isEnabled = installationButtonIsEnabled
    }
}
