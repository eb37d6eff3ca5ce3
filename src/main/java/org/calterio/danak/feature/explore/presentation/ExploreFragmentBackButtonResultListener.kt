/*
 * Returns a fragment result listener that, only when the bundle's backButtonClicked flag is true,
 * resets the menu config and rebinds page selection.
 */
package org.calterio.danak.feature.explore.presentation

import android.os.Bundle
import org.meltelio.utils.ConfigManager

internal fun ExploreFragment.backButtonResultListener(): (String, Bundle) -> Unit = { _, bundle ->
    val backButtonClicked = bundle.getBoolean("backButtonClicked", false)
    if (backButtonClicked) {
        ConfigManager.getInstance().updateConfigPaths("menu", true, "fa")
        menu.sayReturnedFromPlayZoneMenu()
        // Item position 0 selects page 1.
        pageNumberLabel.setOnItemClickListener { _, _, position, _ ->
            viewModel.newPageNumberSelected(position + 1)
        }
    }
}
