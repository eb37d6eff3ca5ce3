package org.calterio.danak.feature.explore.presentation

import android.os.Bundle

/**
 * The "playzone_request_key" result: back from the play zone, the menu greets the child again.
 */
internal class PlayZoneRequestResultListener(
    private val fragment: ExploreFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) =
        fragment.backButtonResultListener()(requestKey, bundle)
}
