/*
 * Sets the retry view's enabled state from each value of the view model's retry flag.
 */
package org.calterio.danak.feature.asset_management.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AssetManagementFragment.observeRetryEnabled() {
    viewModel.isRetryOnlineInstallationButtonEnabled.collectLatest { enabled ->
        retryView.isEnabled = enabled
    }
}
