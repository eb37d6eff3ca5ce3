/*
 * Keeps the fragment's progress view in step with the view model's total and installed asset
 * sizes, showing the formatted progress text or hiding the view.
 */
package org.calterio.danak.feature.asset_management.presentation

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import org.calterio.danak.R

internal suspend fun AssetManagementFragment.observeInstallationProgress() {
    // Emits whenever either size changes, pairing the new value with the other's latest value.
    viewModel.totalAssetsSize.combine(
        viewModel.installedAssetsSize
    ) { total, installed ->
        // No progress text while the total size is still unknown
        if (total == 0L) null else getString(R.string.installation_progress, installed, total)
    }.collectLatest { progressText ->
        if (progressText != null) {
            progressView.visibility = View.VISIBLE
            progressView.text = progressText
        } else progressView.visibility = View.INVISIBLE
    }
}
