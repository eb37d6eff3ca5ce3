/*
 * Turns the view model's UI events into navigation from the explore screen, either to a unit or to
 * the play zone. Each branch first resets the fragment result for its request key and registers a
 * listener, then navigates, so the result the destination sets later reaches the new listener.
 */
package org.calterio.danak.feature.explore.presentation

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import org.calterio.danak.core.unit.OpenType
import org.calterio.danak.util.navigateSafely

internal class ExploreUiEventCollector(
    private val fragment: ExploreFragment,
) {
    suspend fun collect() {
        fragment.viewModel.uiEvents.collectLatest { events ->
            when (events) {
                is ExploreViewModel.UiEvents.ReadyForStartUnit -> {
                    // Drops a result left from an earlier unit visit, which the new listener would
                    // otherwise receive at once.
                    fragment.clearFragmentResult("unit_request_key")
                    fragment.clearFragmentResultListener("unit_request_key")
                    // A new listener is made for each event and is given that event.
                    fragment.setFragmentResultListener(
                        "unit_request_key",
                        UnitRequestResultListener(
                            fragment = fragment,
                            event = events,
                        ),
                    )
                    fragment.findNavController().navigateSafely(
                        ExploreFragmentDirections.actionGlobalUnitFragment(
                            events.unitId,
                            fragment.args.sessionData,
                            OpenType.EXPLORE,
                            unitStepInList = events.unitStepInList,
                        ),
                    )
                }
                ExploreViewModel.UiEvents.ReadyForOpenPlayZone -> {
                    // Only the pending result is cleared here, because setting a listener for the
                    // same key replaces any earlier one.
                    fragment.clearFragmentResult("playzone_request_key")
                    fragment.setFragmentResultListener(
                        "playzone_request_key",
                        PlayZoneRequestResultListener(fragment = fragment),
                    )
                    fragment.findNavController().navigateSafely(
                        ExploreFragmentDirections
                            .actionExploreFragmentToPlayZoneFragment(fragment.args.sessionData),
                    )
                }
            }
        }
    }
}
