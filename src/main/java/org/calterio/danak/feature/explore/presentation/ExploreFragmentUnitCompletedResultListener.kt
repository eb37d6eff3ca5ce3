/*
 * Returns a result listener that animates the matching unit's star when the bundle flags
 * completion, then in every case resets the menu config, re-enables menu clicks and rebinds page
 * selection.
 */
package org.calterio.danak.feature.explore.presentation

import android.os.Bundle
import org.meltelio.utils.ConfigManager
import org.meltelio.utils.OBUtils

internal fun ExploreFragment.unitCompletedResultListener(
    events: ExploreViewModel.UiEvents,
): (String, Bundle) -> Unit = { _, bundle ->
    val unitCompleted = bundle.getBoolean("unitCompleted", false)
    if (unitCompleted) {
        val units = viewModel.units.value
        val index =
            units.indexOfFirst {
                // A unit matches on both id and step in list, and index is -1 if none match;
                // events must be ReadyForStartUnit or this cast throws.
                it.id == (events as ExploreViewModel.UiEvents.ReadyForStartUnit).unitId &&
                    it.stepInList == events.unitStepInList
            }
        menu.animateStarToSmallIcon(
            index,
            OBUtils.colorFromRGBString(ConfigManager.getInstance().defaultStarColor),
        )
    }
    ConfigManager.getInstance().updateConfigPaths("menu", true, "fa")
    menu.makeMenuClickable()
    pageNumberLabel.setOnItemClickListener { _, _, position, _ ->
        viewModel.newPageNumberSelected(position + 1)
    }
}
