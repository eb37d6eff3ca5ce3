/*
 * Suspends while collecting the view model's previous-result enabled flag and mirroring each value
 * onto the button.
 */
package org.calterio.danak.feature.explore.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ExploreFragment.collectPreviousButtonEnabledness() {
    viewModel.previousSearchResultButtonEnabledness.collectLatest { enabled ->
        handlePreviousButtonEnabled(enabled)
    }
}
