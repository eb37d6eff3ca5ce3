/*
 * Shows a prompt that lets the user either download and install a newer APK or postpone the
 * update. While the view is at least STARTED, the fragment watches two view-model streams. The
 * first is a progress value that switches the screen between the prompt and a download bar. The
 * second carries one-off events that either open the system installer or report a failure. Tapping
 * update first checks that the app may install packages, and then asks the view model to prepare
 * the file. The failure, installer and postpone paths all return to the startup destination and
 * keep it on the stack.
 */
package org.calterio.danak.feature.in_app_update.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel

@AndroidEntryPoint
class InAppUpdateFragment : Hilt_InAppUpdateFragment() {
    internal val viewModel by viewModels<InAppUpdateViewModel>()
    private val telemetryViewModel: TelemetryViewModel by viewModels()
    /**
     * Receives the result of the unknown-app-sources settings screen. The download only starts
     * when that screen returns RESULT_OK. Otherwise nothing happens and the prompt stays visible.
     * It is registered as a field so it exists before the fragment is created, which the Activity
     * Result API requires.
     */
    private val unknownAppSourceDialog = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.prepareApkFile()
    }

    // region[Installation]   -----------------------------------------------------------------------------------------
    internal fun installApk(apkFile: File) {
        // Passes the APK to the package installer as a content URI built by FileProvider, because
        // a raw file URI cannot be shared with another app on newer Android versions.
        val promptInstall =
            Intent(Intent.ACTION_VIEW).setDataAndType(
                FileProvider.getUriForFile(requireActivity(), "org.kcis.savadd.child_fa.provider", apkFile),
                "application/vnd.android.package-archive"
            ).apply {
                // The read-permission flag lets the installer open the content URI. The new-task
                // flag starts the installer in its own task.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        startActivity(promptInstall)
    }
    // endregion

    // region[Lifecycle]   --------------------------------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_update_app, container, false)

    override fun onResume() {
        super.onResume()
        // Reports the screen name on every resume, so coming back from the settings screen also
        // counts as a resume.
        telemetryViewModel.reportScreenResume(this.javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<MaterialTextView>(R.id.title)
        val progressBar = view.findViewById<ProgressBar>(R.id.download_apk_progress)
        val updateNow = view.findViewById<MaterialButton>(R.id.update_now)
        val remindTomorrow = view.findViewById<MaterialButton>(R.id.remind_tomorrow)


        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels both collectors when the view stops and restarts them when it starts again,
            // so views are never updated while hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // -1 means no download is running yet
                    viewModel.downloadingApkFileProgress.collectLatest { progress ->
                        when (progress) {
                            -1 -> {
                                title.setText(R.string.new_version_available_do_you_want_to_update)
                                updateNow.visibility = View.VISIBLE
                                remindTomorrow.visibility = View.VISIBLE
                                progressBar.visibility = View.GONE
                            }
                            else -> {
                                title.setText(R.string.downloading_apk_file)
                                updateNow.visibility = View.GONE
                                remindTomorrow.visibility = View.GONE
                                progressBar.visibility = View.VISIBLE
                                // Any value other than -1 is used directly as the bar position.
                                // For example, 40 fills 40 of the bar's maximum, which defaults to
                                // 100.
                                progressBar.progress = progress
                            }
                        }
                    }
                }
                launch {
                    viewModel.uiEvents.collectLatest { uiEvent ->
                        when (uiEvent) {
                            is InAppUpdateViewModel.UiEvents.ApkFileReadyToInstall -> {
                                installApk(uiEvent.apkFile)
                                // The inclusive flag is false, so startupFragment stays and
                                // everything above it, including this screen, is removed.
                                findNavController().popBackStack(R.id.startupFragment, false)
                            }
                            InAppUpdateViewModel.UiEvents.UpdateFailed -> {
                                Toast.makeText(requireContext(), getString(R.string.error_updating_app), Toast.LENGTH_SHORT)
                                    .show()
                                findNavController().popBackStack(R.id.startupFragment, false)
                            }
                        }
                    }
                }
            }
        }

        updateNow.setOnClickListener {

            // canRequestPackageInstalls exists only from API 26. On older versions the check is
            // skipped and preparation starts immediately.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !requireContext().packageManager.canRequestPackageInstalls())
                unknownAppSourceDialog.launch(
                    Intent().apply {
                        action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES
                        // The package URI opens this app's own entry in the unknown-sources
                        // settings screen rather than the general list.
                        data = Uri.parse(String.format("package:%s", requireContext().packageName))
                    }
                )
            else viewModel.prepareApkFile()

        }
        remindTomorrow.setOnClickListener {
            // Records the postponement in the view model before leaving the screen.
            viewModel.remindUpdateTomorrow()
            findNavController().popBackStack(R.id.startupFragment, false)
        }
    }
    // endregion
}
