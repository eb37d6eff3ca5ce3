/*
 * Navigates to the night screen with the current session data when the night view model reports
 * night time; any other event does nothing.
 */
package org.calterio.danak.feature.explore.presentation

import androidx.navigation.fragment.findNavController
import org.calterio.danak.feature.night.presentation.NightViewModel
import org.calterio.danak.util.navigateSafely

internal fun ExploreFragment.handleNightUiEvent(events: NightViewModel.UiEvents) {
    if (events == NightViewModel.UiEvents.ItIsNightTime) {
        val action = ExploreFragmentDirections.actionGlobalNightFragment(args.sessionData)
        findNavController().navigateSafely(action)
    }
}
