package org.calterio.danak.feature.asset_management.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AssetManagementFragment.observeMessage() {
    // The view model holds a string resource id; the text is looked up here.
    viewModel.message.collectLatest {
        messageView.text = getString(it)
    }
}
