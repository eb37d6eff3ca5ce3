/*
 * Embeds an injected OpenGL view in this screen, connects the search field, search options and
 * result buttons to ExploreViewModel, and drives a GridMenu through callbacks from the injected
 * main view controller. The GL view is detached from any earlier parent and added to this layout
 * each time the view is created. onPause and onResume pause and resume the controller and the GL
 * view, take and release the injected lock, and unregister and register two receivers owned by
 * activity-scoped view models. Grid callbacks are installed and the initial page is explored when
 * a section starts. View-model state is collected while the view is at least STARTED.
 */
package org.calterio.danak.feature.explore.presentation

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.feature.battery.presentation.BatteryViewModel
import org.calterio.danak.feature.night.presentation.NightViewModel
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.calterio.danak.util.navigateSafely
import org.meltelio.controller.OBMainViewController
import org.meltelio.onecourse.menu.GridMenu
import org.meltelio.opengl.OBGLView
import org.meltelio.utils.ConfigManager

@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment() {

    @Inject
    lateinit var mainViewController: OBMainViewController

    @Inject
    lateinit var glSurfaceView: OBGLView

    /**
     * Locked in onPause and unlocked in onResume, both on the main thread, so it stays held for as
     * long as the screen is paused.
     */
    @Inject
    lateinit var suspendLock: ReentrantLock

    /**
     * Activity-scoped, so these receivers outlive this fragment's view; this fragment registers
     * them only between onResume and onPause.
     */
    internal val nightViewModel: NightViewModel by activityViewModels()
    internal val batteryViewModel: BatteryViewModel by activityViewModels()
    private val telemetryViewModel: TelemetryViewModel by viewModels()
    internal val viewModel: ExploreViewModel by viewModels()
    /**
     * Assigned in onViewCreated, so reading these before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var fromTotalPagesLabel: MaterialTextView
    private lateinit var searchInputLayout: TextInputLayout
    internal lateinit var pageNumberLabel: MaterialAutoCompleteTextView
    internal lateinit var nextResultButton: MaterialButton
    internal lateinit var previousResultButton: MaterialButton
    private lateinit var searchOptions: RadioGroup
    internal val args: ExploreFragmentArgs by navArgs()
    internal val menu = GridMenu()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so OBMainViewController.setInstance holds this injected
        // controller whenever this screen is rebuilt.
        OBMainViewController.setInstance(mainViewController)
        val view = inflater.inflate(R.layout.fragment_explore, container, false)
        // The injected view can still be attached to the layout of an earlier view, and adding a
        // child that already has a parent throws IllegalStateException, so it is detached first.
        glSurfaceView.parent?.let {
            (it as ViewGroup).removeView(glSurfaceView)
        }
        val frameSurfaceView: FrameLayout = view.findViewById(R.id.frame_surface_view)
        frameSurfaceView.addView(glSurfaceView)
        return view
    }

    override fun onPause() {
        super.onPause()

        // Rendering and the controller are paused before the lock is taken.
        mainViewController.onPause()
        glSurfaceView.onPause()

        // ReentrantLock counts holds, so each lock here must be matched by one unlock in onResume.
        suspendLock.lock()

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; pairing with the registrations in onResume keeps each call valid.
        requireActivity().unregisterReceiver(nightViewModel.timeReceiver)
        requireActivity().unregisterReceiver(batteryViewModel.batteryReceiver)
    }

    override fun onResume() {
        super.onResume()

        telemetryViewModel.reportScreenResume(this.javaClass.simpleName)

        mainViewController.onResume()
        glSurfaceView.onResume()

        // onResume also runs on first display, before any onPause, when this thread holds no lock;
        // unlock then throws IllegalMonitorStateException, which is caught and printed.
        try {
            suspendLock.unlock()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ACTION_TIME_TICK is delivered once a minute, and only to receivers registered in code
        // like this one.
        requireActivity().registerReceiver(
            nightViewModel.timeReceiver,
            IntentFilter(Intent.ACTION_TIME_TICK)
        )

        // ACTION_BATTERY_CHANGED is sticky, so the receiver also gets the current battery state as
        // soon as it is registered.
        requireActivity().registerReceiver(
            batteryViewModel.batteryReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val btnSettings: MaterialButton = view.findViewById(R.id.btn_settings)
        btnSettings.outlineProvider = ViewOutlineProvider.BACKGROUND
        btnSettings.clipToOutline = true
        // The !! operators require the session to carry an active user and throw
        // NullPointerException otherwise.
        btnSettings.text =
            getString(R.string.user_name, args.sessionData.activeUser!!.firstName, args.sessionData.activeUser!!.lastName)
        btnSettings.setOnClickListener {
            // Passes the session together with four passwords read from ConfigManager, followed by
            // three fixed strings, in this order.
            findNavController().navigateSafely(
                ExploreFragmentDirections.actionGlobalSettingsFragment(
                    args.sessionData,
                    arrayOf(
                        ConfigManager.getInstance().returnFromReviewPassword,
                        ConfigManager.getInstance().exitNightModePassword,
                        ConfigManager.getInstance().listManagementPassword,
                        ConfigManager.getInstance().userManagementPassword,
                        "startUnit",
                        "explorer",
                        "progress"
                    )
                )
            )
        }

        fromTotalPagesLabel = view.findViewById(R.id.from_total_page_number_label)
        searchInputLayout = view.findViewById(R.id.til_search)
        pageNumberLabel = view.findViewById(R.id.et_page_number)
        nextResultButton = view.findViewById(R.id.btn_next_result)
        previousResultButton = view.findViewById(R.id.btn_previous_result)
        searchOptions = view.findViewById(R.id.search_options)

        // Returning false leaves the editor's default handling in place; search runs only for
        // IME_ACTION_SEARCH.
        searchInputLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.searchForUnits()
            }
            false
        }
        // Any exception while hiding the keyboard is swallowed, so the search below still runs.
        searchInputLayout.setStartIconOnClickListener {
            try {
                val inputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    requireActivity().currentFocus?.windowToken,
                    0
                )
            } catch (_: Exception) {
            }
            viewModel.searchForUnits()
        }

        searchInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit sends the full text to the view model; a search runs only on an explicit
            // action.
            override fun afterTextChanged(s: Editable?) {
                viewModel.setSearchQuery(s.toString())
            }
        })
        nextResultButton.setOnClickListener {
            viewModel.goToNextResult()
        }

        previousResultButton.setOnClickListener {
            viewModel.goToPreviousResult()
        }

        // Any other id, such as -1 when the group is cleared, returns from the lambda without
        // changing the option.
        searchOptions.setOnCheckedChangeListener { _, checkedId ->
            viewModel.setSearchOption(
                when (checkedId) {
                    R.id.rb_unit_id -> ExploreViewModel.SearchOption.SEARCH_BY_UNIT_ID
                    R.id.rb_unit_target -> ExploreViewModel.SearchOption.SEARCH_BY_UNIT_TARGET
                    else -> return@setOnCheckedChangeListener
                }
            )
        }
        // Tied to the view lifecycle, so collection stops on STOP, restarts on each return to
        // STARTED and ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectExploreState()
            }
        }
        // Opens the menu at 0, passing the active list's presenter name; the active list must be
        // non-null.
        mainViewController.setOnPrepareListener {
            menu.open(
                0,
                "presenterName=${args.sessionData.activeList!!.presenterName}"
            )
            // The label gets the user's full name but is then hidden.
            mainViewController.setBottomLeftLabel("${args.sessionData.activeUser!!.firstName} ${args.sessionData.activeUser!!.lastName}")
            mainViewController.setBottomLeftLabelVisibility(false)
        }
        // Runs on each section start and replaces the menu and dropdown listeners set by the
        // previous start.
        mainViewController.setOnSectionStartListener {

            menu.setOnSmallIconClickListener { unitRef ->
                viewModel.onUnitIconClick(unitRef)
            }
            menu.setPlayZoneBoxClickListener {
                viewModel.onPlayZoneBoxClick()
            }
            // The grid is hidden while the page changes and made clickable again afterwards; the
            // previous-button listener follows the same order.
            menu.setOnNextGridButtonClickListener {
                menu.hideGrid()
                viewModel.exploreNextPage()
                menu.makeMenuClickable()
            }
            menu.setOnPreviousGridButtonClickListener {
                menu.hideGrid()
                viewModel.explorePreviousPage()
                menu.makeMenuClickable()
            }

            // Dropdown positions start at 0 and page numbers at 1, so position 2 selects page 3.
            pageNumberLabel.setOnItemClickListener { _, _, position, _ ->
                viewModel.newPageNumberSelected(position + 1)
            }
            // Each section start explores the page number from the navigation arguments.
            viewModel.explorePage(args.initialPageNumber)
        }
    }
}
