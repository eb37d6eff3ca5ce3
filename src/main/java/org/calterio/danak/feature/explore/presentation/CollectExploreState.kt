package org.calterio.danak.feature.explore.presentation

import kotlinx.coroutines.coroutineScope

/**
 * Everything the screen observes, each in its own child coroutine (see observeExploreStates).
 * Returns only when the calling scope is cancelled, i.e. when the view drops below STARTED.
 */
internal suspend fun ExploreFragment.collectExploreState() = coroutineScope {
    observeExploreStates(this@collectExploreState)
}

internal suspend fun observeExploreState1(fragment: ExploreFragment) = fragment.collectNightUiEvents()

internal suspend fun observeExploreState2(fragment: ExploreFragment) = fragment.collectBatteryUiEvents()

internal suspend fun observeExploreState3(fragment: ExploreFragment) = ExploreUiEventCollector(fragment).collect()

internal suspend fun observeExploreState4(fragment: ExploreFragment) = ExploreUnitsCollector(fragment).collect()

internal suspend fun observeExploreState5(fragment: ExploreFragment) =
    ExploreNextButtonVisibilityCollector(fragment).collect()

internal suspend fun observeExploreState10(fragment: ExploreFragment) = fragment.collectPreviousButtonEnabledness()

/**
 * Shows or hides the grid's previous-page button as the page changes.
 */
internal fun observePreviousPageButtonVisibility(fragment: ExploreFragment): suspend (Boolean) -> Unit = { isVisible ->
    ExplorePreviousButtonVisibilityHandler(fragment).handle(isVisible)
}
