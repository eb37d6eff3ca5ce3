/*
 * Suspends while collecting battery UI events, passing each to handleBatteryUiEvent.
 */
package org.calterio.danak.feature.explore.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ExploreFragment.collectBatteryUiEvents() {
    batteryViewModel.uiEvents.collectLatest { events ->
        handleBatteryUiEvent(events)
    }
}
