package org.calterio.danak.feature.asset_management.presentation

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AssetManagementFragment.observeFact() {
    // The view model's fact slider changes the fact every 10 s while an installation runs.
    viewModel.fact.collectLatest {
        if (it == null) {
            factsView.visibility = View.INVISIBLE
        } else {
            factsView.visibility = View.VISIBLE
            factsView.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Needed for links in the HTML fact to respond to taps.
            factsView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
