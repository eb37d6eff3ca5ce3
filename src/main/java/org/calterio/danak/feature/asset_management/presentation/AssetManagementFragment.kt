/*
 * Runs the asset installation screen. On view creation it binds its views, then starts collectors
 * that run only while the view is at least STARTED. It wires the buttons to the view model, passes
 * it the facts from resources and starts installation. Progress values become either a determinate
 * bar with percentage text or an indeterminate bar. A success event pops back to the startup
 * destination, and the offline button opens a zip picker whose Uri goes to the view model.
 */
package org.calterio.danak.feature.asset_management.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import kotlin.math.roundToInt

@AndroidEntryPoint
class AssetManagementFragment : Hilt_AssetManagementFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes while the
     * fragment stays alive.
     */
    internal val viewModel: AssetManagementViewModel by viewModels()

    private val telemetryViewModel: TelemetryViewModel by viewModels()

    // <editor-fold desc="View References">

    internal lateinit var messageView: MaterialTextView
    /**
     * These views are assigned in onViewCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var errorView: MaterialTextView
    internal lateinit var factsView: MaterialTextView
    private lateinit var percentageView: MaterialTextView
    internal lateinit var progressView: MaterialTextView
    private lateinit var progressBar: ProgressBar
    internal lateinit var retryView: AppCompatButton
    internal lateinit var stopView: AppCompatButton
    internal lateinit var offlineInstallationView: AppCompatButton

    // </editor-fold>

    private val zipFilePickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        // Use the Uri when it's passed to the callback
        if (uri != null) {
            // The OpenDocument contract yields null when the picker is dismissed, so cancelling
            // starts nothing.
            viewModel.startOfflineInstallation(uri)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_asset_management, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The class's simple name serves as the screen name, reported on every resume.
        val screenName = AssetManagementFragment::class.java.simpleName
        telemetryViewModel.reportScreenResume(screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        messageView = view.findViewById(R.id.message_textview)
        errorView = view.findViewById(R.id.error_textview)
        percentageView = view.findViewById(R.id.percentage_textview)
        progressView = view.findViewById(R.id.progress_textview)
        progressBar = view.findViewById(R.id.download_progressbar)
        retryView = view.findViewById(R.id.retry_button)
        stopView = view.findViewById(R.id.stop_button)
        offlineInstallationView = view.findViewById(R.id.offline_installation_button)
        factsView = view.findViewById(R.id.facts_textview)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and relaunched when it
            // returns; joinAll keeps this block suspended while they run.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                listOf(
                    launch { collectUiEvents() },
                    launch { collectInstallationProgress() },
                    launch { observeInstallationProgress() },
                    launch { observeRetryEnabled() },
                    launch { observeStopEnabled() },
                    launch { observeOfflineEnabled() },
                    launch { observeMessage() },
                    launch { observeError() },
                    launch { observeFact() },
                ).joinAll()
            }
        }

        retryView.setOnClickListener {
            viewModel.startOnlineInstallation()
        }

        stopView.setOnClickListener {
            viewModel.stopAssetsInstallation()
        }

        offlineInstallationView.setOnClickListener {
            zipFilePickerLauncher.launch(arrayOf("application/zip"))
        }

        // Facts reach the view model on each view creation, before installation is started below.
        val facts = resources.getStringArray(R.array.facts)
        viewModel.populateFacts(facts.asList())

        viewModel.startAssetsInstallation()
    }

    private suspend fun collectUiEvents() {
        viewModel.uiEvents.collectLatest { event ->
            when (event) {
                AssetManagementViewModel.UiEvents.AssetsInstallationFinishedSuccessfully -> {
                    // Passing false keeps the startup destination itself and pops everything above
                    // it.
                    findNavController().popBackStack(R.id.startupFragment, false)
                }

                else -> {
                    // ignore
                }
            }
        }
    }

    private suspend fun collectInstallationProgress() {
        // collectLatest cancels handling of an older value when a newer one arrives; the handling
        // here never suspends.
        viewModel.installationProgress.collectLatest { installationProgress ->
            // -1 signals that the progress is unknown
            if (installationProgress == -1f) {
                setIndeterminateProgress(true)
            } else {
                setProgress(installationProgress)
            }
        }
    }

    /**
     * The percentage text is hidden even when indeterminate is false; setProgress shows it again
     * afterward.
     */
    fun setIndeterminateProgress(indeterminate: Boolean) {
        progressBar.isIndeterminate = indeterminate
        percentageView.visibility = View.INVISIBLE
    }

    fun setProgress(progressPercentage: Float) {
        setIndeterminateProgress(false)
        // roundToInt throws on NaN, so NaN maps to 0; for example, 42.6 rounds to 43 on the bar,
        // while the text is formatted from the unrounded 42.6.
        progressBar.progress = if (progressPercentage.isNaN()) {
            0
        } else {
            progressPercentage.roundToInt()
        }
        percentageView.text = getString(R.string.percentage, progressPercentage)
        percentageView.visibility = View.VISIBLE
    }

}
