/*
 * Shows the active user's lists in a horizontal recycler, sends start, start-over and continue
 * taps to the view model, and mirrors its loading flag and events. onViewCreated finds the views,
 * launches three collectors tied to the view lifecycle, fills in session data from the navigation
 * arguments, then wires the adapter callbacks and asks the view model to begin. An
 * ActiveListChanged event returns to the startup screen, and each resume reports the screen to
 * telemetry.
 */
package org.calterio.danak.feature.list_management.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.feature.list_management.presentation.ListManagementViewModel.ListManagementUiEvents.ActiveListChanged
import org.calterio.danak.feature.list_management.presentation.adapter.ListsRecyclerAdapter
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel

@AndroidEntryPoint
class ListManagementFragment : Hilt_ListManagementFragment() {
    private val args: ListManagementFragmentArgs by navArgs()
    private val viewModel: ListManagementViewModel by viewModels()
    private val telemetryViewModel: TelemetryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_list_management, container, false)
    }

    override fun onResume() {
        super.onResume()
        telemetryViewModel.reportScreenResume(javaClass.simpleName)
    }

    /**
     * Reads args.sessionData, so navigation must supply an activeUser; a null one throws at the !!
     * below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listsAdapter = ListsRecyclerAdapter()
        // Init UI elements
        val backButton = view.findViewById<AppCompatImageButton>(R.id.back_button)
        val userName = view.findViewById<MaterialTextView>(R.id.user_name)
        val recyclerView = view.findViewById<RecyclerView>(R.id.lists_recycler)
        val progress = view.findViewById<CircularProgressIndicator>(R.id.loading_progressbar)

        // State collectors
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED; they are cancelled when
            // it stops and relaunched when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.lists.collectLatest {
                        // A null value leaves the adapter's current list in place instead of
                        // clearing it.
                        it?.let {
                            listsAdapter.submitList(it)
                        }
                    }
                }
                launch {
                    viewModel.isLoading.collectLatest {
                        // Only one of progress and recycler is visible at a time; INVISIBLE keeps
                        // their layout space, so the screen does not shift.
                        if (it) {
                            recyclerView.visibility = View.INVISIBLE
                            progress.visibility = View.VISIBLE
                        } else {
                            progress.visibility = View.INVISIBLE
                            recyclerView.visibility = View.VISIBLE
                        }
                    }
                }
                launch {
                    viewModel.uiEvents.collectLatest {
                        when (it) {
                            // Pops back to startupFragment while keeping it (inclusive = false),
                            // which also drops any screens stacked between it and this one.
                            ActiveListChanged -> findNavController().popBackStack(R.id.startupFragment, false)
                        }
                    }
                }
            }
        }

        // Binding data
        backButton.visibility =
            if (args.sessionData.activeList != null) View.VISIBLE else View.INVISIBLE
        backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Filled through the R.string.user_name format, with first name as the first argument and
        // last name as the second.
        userName.text =
            getString(
                R.string.user_name,
                args.sessionData.activeUser!!.firstName,
                args.sessionData.activeUser!!.lastName,
            )

        // Lists recycler
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true)
        // The last argument (true) reverses the layout, so the first item sits at the right end of
        // the horizontal row.
        recyclerView.adapter = listsAdapter

        // Setting listsAdapter listeners
        listsAdapter.setOnStartListClickListener { viewModel.onStartClick(it) }
        listsAdapter.setOnStartOverListClickListener { viewModel.onStartOverClick(it) }
        listsAdapter.setOnContinueListClickListener { viewModel.onContinueClick(it) }
        // Called after the adapter callbacks are set, so each list item can forward taps as soon
        // as it is bound.
        viewModel.startListManagement()
    }
}
