/*
 * Sets the stop view's enabled state from each value of the view model's stop-button flag.
 */
package org.calterio.danak.feature.asset_management.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AssetManagementFragment.observeStopEnabled() {
    viewModel.isStopButtonEnabled.collectLatest { isStopButtonEnabled ->
        stopView.isEnabled = isStopButtonEnabled
    }
}
