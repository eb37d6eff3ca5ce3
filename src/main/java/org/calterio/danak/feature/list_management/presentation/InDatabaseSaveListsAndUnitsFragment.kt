/*
 * Screen that runs the view model's database update once per view model and waits for its
 * completion event while the view is started. It then pops back to the startup destination. Each
 * resume is reported to telemetry under the class name.
 */
package org.calterio.danak.feature.list_management.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel

@AndroidEntryPoint
class InDatabaseSaveListsAndUnitsFragment : Hilt_InDatabaseSaveListsAndUnitsFragment() {

    /**
     * Scoped to this fragment through viewModels(), so it outlives view recreation and
     * configuration changes; updateStarted is kept there.
     */
    private val viewModel: InDatabaseSaveListsAndUnitsViewModel by viewModels()

    private val telemetryViewModel: TelemetryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_in_database_save_lists_and_units, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The simple class name serves as the screen label sent to telemetry.
        telemetryViewModel.reportScreenResume(InDatabaseSaveListsAndUnitsFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // repeatOnLifecycle stops collecting when the view falls below STARTED and starts again on
        // return, so navigation is not attempted while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an earlier event when a newer one arrives.
                viewModel.uiEvents.collectLatest { event ->
                    when (event) {
                        // The database now holds the installed lists, so startup goes on.
                        InDatabaseSaveListsAndUnitsViewModel.UiEvents.UpdateCompleted ->
                            findNavController().popBackStack(R.id.startupFragment, false)
                    }
                }
            }
        }

        // A recreated view finds the update already running in the view model; a view model made
        // anew after the process was ended has not started it.
        if (savedInstanceState == null || !viewModel.updateStarted) {
            viewModel.updateDatabase()
        }
    }
}
