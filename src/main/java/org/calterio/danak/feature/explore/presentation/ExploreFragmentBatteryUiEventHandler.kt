/*
 * Navigates to the battery screen, passing the current session data, when the battery view model
 * reports a very low level; other events are ignored.
 */
package org.calterio.danak.feature.explore.presentation

import androidx.navigation.fragment.findNavController
import org.calterio.danak.feature.battery.presentation.BatteryViewModel
import org.calterio.danak.util.navigateSafely

internal fun ExploreFragment.handleBatteryUiEvent(events: BatteryViewModel.UiEvents) {
    if (events == BatteryViewModel.UiEvents.BatteryLevelIsVeryLow) {
        val action = ExploreFragmentDirections.actionGlobalBatteryFragment(args.sessionData)
        findNavController().navigateSafely(action)
    }
}
