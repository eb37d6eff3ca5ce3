package org.calterio.danak.feature.explore.presentation

import android.os.Bundle

/**
 * The "unit_request_key" result of the unit opened for event: a completed unit gets its star on
 * the grid, and the menu takes taps again.
 */
internal class UnitRequestResultListener(
    private val fragment: ExploreFragment,
    private val event: ExploreViewModel.UiEvents.ReadyForStartUnit,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) =
        fragment.unitCompletedResultListener(event)(requestKey, bundle)
}
