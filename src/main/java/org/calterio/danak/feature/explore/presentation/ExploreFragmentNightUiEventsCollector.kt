/*
 * Suspends while collecting night UI events, passing each to handleNightUiEvent.
 */
package org.calterio.danak.feature.explore.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ExploreFragment.collectNightUiEvents() {
    nightViewModel.uiEvents.collectLatest { events ->
        handleNightUiEvent(events)
    }
}
