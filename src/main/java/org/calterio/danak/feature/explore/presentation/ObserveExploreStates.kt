/*
 * Binds the explore view model's state flows to the fragment's views by launching one child
 * coroutine per flow in the receiver scope. The function returns once all are launched, and the
 * collectors run until that scope is cancelled.
 */
package org.calterio.danak.feature.explore.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R

internal suspend fun CoroutineScope.observeExploreStates(fragment: ExploreFragment) {
    launch { observeExploreState1(fragment) }
    launch { observeExploreState2(fragment) }
    launch { observeExploreState3(fragment) }
    launch { observeExploreState4(fragment) }
    launch { observeExploreState5(fragment) }
    launch { fragment.viewModel.previousPageButtonVisibility.collectLatest(observePreviousPageButtonVisibility(fragment)) }
    // Passing false keeps the dropdown from filtering its page choices by the newly shown number.
    launch { fragment.viewModel.pageNumber.collectLatest { fragment.pageNumberLabel.setText(it.toString(), false) } }
    launch {
        fragment.viewModel.pagesCount.collectLatest {
            // A null count leaves the previous choices and total label unchanged.
            if(it == null) return@collectLatest
            // Page choices are numbered from 1
            fragment.pageNumberLabel.setSimpleItems(
                Array(size = it.toInt()) {
                    (it + 1).toString()
                }
            )
            fragment.fromTotalPagesLabel.text = fragment.getString(R.string.from_total_pages, it)
        }
    }
    launch { fragment.viewModel.nextSearchResultButtonEnabledness.collectLatest { fragment.nextResultButton.isEnabled = it } }
    launch { observeExploreState10(fragment) }
}
