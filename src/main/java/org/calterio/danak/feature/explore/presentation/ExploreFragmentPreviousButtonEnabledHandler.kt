/*
 * Sets whether the previous-result button can be pressed.
 */
package org.calterio.danak.feature.explore.presentation

internal fun ExploreFragment.handlePreviousButtonEnabled(enabled: Boolean) {
    previousResultButton.isEnabled = enabled
}
