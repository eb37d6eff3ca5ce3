/*
 * Keeps the menu's next grid button in step with the view model's next-page visibility flow,
 * showing it for true and hiding it for false.
 */
package org.calterio.danak.feature.explore.presentation

import kotlinx.coroutines.flow.collectLatest

internal class ExploreNextButtonVisibilityCollector(
    private val fragment: ExploreFragment,
) {
    suspend fun collect() {
        fragment.viewModel.nextPageButtonVisibility
            .collectLatest { isVisible ->
                if (isVisible) fragment.menu.showNextGridButton() else fragment.menu.hideNextGridButton()
            }
    }
}
