/*
 * Shows or hides the menu's previous grid button for a single visibility value that the caller
 * passes in.
 */
package org.calterio.danak.feature.explore.presentation

internal class ExplorePreviousButtonVisibilityHandler(
    private val fragment: ExploreFragment,
) {
    suspend fun handle(isVisible: Boolean) {
        if (isVisible) fragment.menu.showPreviousGridButton() else fragment.menu.hidePreviousGridButton()
    }
}
