/*
 * Shows the view model's latest error: null hides the error view and shows the message, while an
 * error hides the message and shows text chosen by its kind.
 */
package org.calterio.danak.feature.asset_management.presentation

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import org.calterio.danak.BuildConfig
import org.calterio.danak.R

internal suspend fun AssetManagementFragment.observeError() {
    viewModel.error.collectLatest {
        if (it == null) {
            errorView.visibility = View.GONE
            messageView.visibility = View.VISIBLE
        } else {
            // Failed shows its own message or, without one, a generic install error; the mismatch
            // text gets the app's version name.
            errorView.text = when (it) {
                AssetManagementViewModel.Error.Stopped -> getString(R.string.assets_installation_stopped)
                AssetManagementViewModel.Error.OfflineZipFileMismatched -> getString(
                    R.string.error_offline_zip_file_mismatch,
                    BuildConfig.VERSION_NAME
                )
                is AssetManagementViewModel.Error.Failed ->
                    it.errorMessage ?: getString(R.string.error_install_assets)
            }
            // INVISIBLE, unlike GONE, keeps the message view's space in the layout.
            messageView.visibility = View.INVISIBLE
            errorView.visibility = View.VISIBLE
        }
    }
}
