/*
 * Runs a settings screen that shows the active user, the active list with its progress and the
 * version and device ids, and asks a question whose typed answer goes to SettingsViewModel. The
 * view model replies only through its uiEvents flow. The fragment turns each event into an error
 * on the answer field, a progress update, a navigation step carrying the session data, or a
 * night-mode exit. Question and device info are collected as flows, and when either holds null the
 * fragment asks the view model to load it. All collection runs only while the view is at least
 * STARTED.
 */
package org.calterio.danak.feature.settings.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.BuildConfig
import org.calterio.danak.R
import org.calterio.danak.core.unit.OpenType
import org.calterio.danak.feature.night.presentation.NightViewModel
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.calterio.danak.util.findNavControllerById
import org.calterio.danak.util.navigateSafely

@AndroidEntryPoint
class SimpleSettingsFragment : Hilt_SimpleSettingsFragment() {

    /**
     * Holds sessionData, whose activeUser and activeList must be non-null for onViewCreated, and
     * restartAfterExitNightMode, which decides whether leaving night mode returns to the startup
     * screen.
     */
    private val args: SimpleSettingsFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so its flows outlive configuration changes but are dropped when the
     * fragment leaves the back stack.
     */
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Activity-scoped, so disabling night mode here changes the same instance that other fragments
     * of the activity read.
     */
    private val nightViewModel: NightViewModel by activityViewModels()
    private val telemetryViewModel: TelemetryViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_simple_settings, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reports the runtime class's simple name on every resume, so coming back from another
        // screen or from the background counts as a new visit.
        telemetryViewModel.reportScreenResume(this::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activeUserNameTextView: MaterialTextView = view.findViewById(R.id.tw_active_user_name)
        val activeListNameTextView: MaterialTextView = view.findViewById(R.id.tw_active_list_name)
        val activeListProgressBar: LinearProgressIndicator = view.findViewById(R.id.lpi_list_progress)
        val activeListProgressTextView: MaterialTextView = view.findViewById(R.id.tw_list_progress)
        val advancedSettingsAnswerInputLayout: TextInputLayout =
            view.findViewById(R.id.til_advanced_settings_answer)
        val advancedSettingsAnswerEditText = view.findViewById<TextInputEditText>(
            R.id.et_advanced_settings_answer
        )
        val advancedSettingsSubmitButton = view.findViewById<MaterialButton>(R.id.bt_settings_submit)
        val infoTextView = view.findViewById<MaterialTextView>(R.id.txt_info)
        // Setting the views selected lets a marquee ellipsize set in the layout scroll long names
        // and info text.
        activeUserNameTextView.isSelected = true
        infoTextView.isSelected = true

        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors below run in parallel, are cancelled when the view stops and
            // are relaunched on start, so no event is handled while the screen is in the
            // background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // collectLatest would cancel a handler if a newer event arrived, but none of
                    // the branches suspend, so each event is handled in full.
                    viewModel.uiEvents.collectLatest { events ->
                        when (events) {
                            SettingsViewModel.SettingsUiEvents.ExitNightModePasswordEntered -> {
                                // Goes through the activity-scoped view model before the toast so
                                // the mode is off before any navigation below.
                                nightViewModel.disableNightMode()
                                Toast.makeText(requireContext(), getString(R.string.time_limit_disabled), Toast.LENGTH_LONG).show()
                                if (args.restartAfterExitNightMode) {
                                    // With inclusive set to false, every destination above
                                    // startupFragment is removed and startupFragment itself stays
                                    // on top.
                                    findNavControllerById(R.id.nav_host_fragment).popBackStack(
                                        R.id.startupFragment,
                                        false
                                    )
                                }
                            }
                            is SettingsViewModel.SettingsUiEvents.ExplorerError -> {
                                // The error stays on the input layout until a later event sets
                                // another one.
                                advancedSettingsAnswerInputLayout.error =
                                    getString(events.errorMessageId)
                            }
                            is SettingsViewModel.SettingsUiEvents.ExplorerPasswordEntered -> {
                                // Opens the explorer at the page number carried by the event, on
                                // the controller of the nav_host_fragment container.
                                findNavControllerById(
                                    R.id.nav_host_fragment
                                ).navigateSafely(
                                    SettingsFragmentDirections.actionGlobalExploreFragment(
                                        args.sessionData,
                                        events.pageNumber
                                    )
                                )
                            }
                            SettingsViewModel.SettingsUiEvents.ListManagementPasswordEntered -> {
                                findNavControllerById(
                                    R.id.nav_host_fragment
                                ).navigateSafely(
                                    SettingsFragmentDirections.actionGlobalListManagementFragment(
                                        args.sessionData
                                    )
                                )
                            }
                            is SettingsViewModel.SettingsUiEvents.ProgressError -> {
                                advancedSettingsAnswerInputLayout.error =
                                    getString(events.errorMessageId)
                            }
                            SettingsViewModel.SettingsUiEvents.ProgressUpdated -> {
                                // After a progress update the stack unwinds to the startup screen,
                                // as in the night-mode exit.
                                findNavControllerById(R.id.nav_host_fragment).popBackStack(
                                    R.id.startupFragment,
                                    false
                                )
                            }
                            SettingsViewModel.SettingsUiEvents.ReturnFromReviewPasswordEntered -> {
                                findNavControllerById(
                                    R.id.nav_host_fragment
                                ).navigateSafely(
                                    SettingsFragmentDirections.actionSettingsFragmentToHomeFragment(
                                        args.sessionData
                                    )
                                )
                            }
                            SettingsViewModel.SettingsUiEvents.ReviewPasswordEntered -> {
                                // The second argument is passed as false for this review entry
                                // point.
                                findNavControllerById(
                                    R.id.nav_host_fragment
                                ).navigateSafely(
                                    SettingsFragmentDirections.actionSettingsFragmentToReviewFragment(
                                        args.sessionData,
                                        false
                                    )
                                )
                            }
                            // Unlike the other error events, this one carries no message id and
                            // always shows the fixed unit-not-found text.
                            SettingsViewModel.SettingsUiEvents.StartUnitErrorUnitNotFound -> {
                                advancedSettingsAnswerInputLayout.error =
                                    resources.getString(R.string.error_unit_not_found)
                            }
                            is SettingsViewModel.SettingsUiEvents.StartUnitPasswordEntered -> {
                                // OpenType.PASSWORD tells the unit screen it was opened through a
                                // password rather than normal flow.
                                findNavControllerById(
                                    R.id.nav_host_fragment
                                ).navigateSafely(
                                    SettingsFragmentDirections.actionGlobalUnitFragment(
                                        events.unitId,
                                        args.sessionData,
                                        OpenType.PASSWORD
                                    )
                                )
                            }
                            SettingsViewModel.SettingsUiEvents.UserManagementPasswordEntered -> {
                                findNavControllerById(
                                    R.id.nav_host_fragment
                                ).navigateSafely(
                                    SettingsFragmentDirections.actionGlobalUserManagementFragment(
                                        args.sessionData
                                    )
                                )
                            }
                            SettingsViewModel.SettingsUiEvents.RefreshDatabaseEntered -> {
                                findNavControllerById(
                                    R.id.nav_host_fragment
                                ).navigateSafely(
                                    SettingsFragmentDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()
                                )
                            }
                            SettingsViewModel.SettingsUiEvents.ReportPasswordEntered -> {
                                // The service is started before leaving, so the report keeps
                                // running after navigateUp removes this screen.
                                requireContext().startService(
                                    Intent(requireContext(), ReportProgressService::class.java)
                                )
                                findNavControllerById(R.id.nav_host_fragment).navigateUp()
                            }

                            SettingsViewModel.SettingsUiEvents.ErrorWrongAnswer -> {
                                advancedSettingsAnswerInputLayout.error =
                                    resources.getString(R.string.error_wrong_answer)
                            }
                            is SettingsViewModel.SettingsUiEvents.UserProgressInActiveListRetrieved -> {
                                // max is set before progress because the bar clamps progress to
                                // the current max; for 5 of 20 units, max becomes 20, progress 5,
                                // and the text is formatted with 5 and 20.
                                activeListProgressBar.max = events.listProgress.totalUnitsCount
                                activeListProgressBar.progress = events.listProgress.completedUnitsCount
                                activeListProgressTextView.text = getString(
                                    R.string.completion,
                                    events.listProgress.completedUnitsCount,
                                    events.listProgress.totalUnitsCount
                                )
                            }
                            SettingsViewModel.SettingsUiEvents.RightAdvancedSettingsAnswerEntered -> {
                                // Uses this fragment's own navigation controller and
                                // SimpleSettingsFragmentDirections, unlike the other branches,
                                // which use the nav_host_fragment controller.
                                findNavController().navigateSafely(
                                    SimpleSettingsFragmentDirections.actionSimpleSettingsFragmentToAdvancedSettingsFragment(
                                        args.sessionData
                                    )
                                )
                            }
                            SettingsViewModel.SettingsUiEvents.AssetsPasswordEntered -> {
                                findNavControllerById(
                                    R.id.nav_host_fragment
                                ).navigateSafely(
                                    SettingsFragmentDirections.actionGlobalAssetManagementFragment(
                                        args.sessionData
                                    )
                                )
                            }
                        }
                    }
                }

                launch {
                    // A null question triggers selection from the resource array; the chosen
                    // question is expected back on this flow and then becomes the field's hint.
                    viewModel.advancedSettingsQuestion.collectLatest { advancedSettingsQuestion ->
                        if (advancedSettingsQuestion != null)
                            advancedSettingsAnswerInputLayout.hint = advancedSettingsQuestion.question
                        else {
                            // The whole array of question strings is handed over, and the choice
                            // among them is left to the view model.
                            val settingsQuestions = resources.getStringArray(R.array.settings_questions)
                            viewModel.determineAdvancedSettingsQuestion(settingsQuestions)
                        }
                    }
                }

                launch {
                    viewModel.deviceInfo.collectLatest { deviceInfo ->
                        if (deviceInfo != null) {
                            // Each id that is null on its own is shown as the undefined text,
                            // while the version name always comes from BuildConfig.
                            infoTextView.text = getString(
                                R.string.info,
                                BuildConfig.VERSION_NAME,
                                deviceInfo.let {
                                    it.deviceUniversalId ?: getString(R.string.undefined)
                                },
                                deviceInfo.let {
                                    it.deviceInternalId ?: getString(R.string.undefined)
                                }
                            )
                        } else {
                            // Placeholders are shown right away, and retrieveDeviceInfo is
                            // expected to push a non-null value that redraws the text through the
                            // branch above.
                            infoTextView.text = getString(
                                R.string.info,
                                BuildConfig.VERSION_NAME,
                                getString(R.string.undefined),
                                getString(R.string.undefined)
                            )
                            viewModel.retrieveDeviceInfo()
                        }
                    }
                }
            }
        }


        // Called once per view creation, outside the lifecycle loop; its result returns only as a
        // UserProgressInActiveListRetrieved event handled by the collector above.
        viewModel.retrieveUserProgress()

        // The not-null assertions throw if the navigation arguments lack an active user or an
        // active list, so every route here must supply both.
        activeUserNameTextView.text = getString(
            R.string.user_name,
            args.sessionData.activeUser!!.firstName,
            args.sessionData.activeUser!!.lastName,
        )
        activeListNameTextView.text = args.sessionData.activeList!!.persianName

        advancedSettingsSubmitButton.setOnClickListener {
            // The raw text is sent untrimmed; whether it was right, wrong or a password comes back
            // as one of the events handled above.
            viewModel.submitUserInput(advancedSettingsAnswerEditText.text.toString())
        }
    }

}
