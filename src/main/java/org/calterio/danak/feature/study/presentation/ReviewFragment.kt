/*
 * Embeds a shared OpenGL view in a review screen and drives a grid menu from review events emitted
 * by ReviewViewModel. Lifecycle callbacks pause and resume the controller and the GL view, lock
 * and unlock a shared lock, and register or unregister the time-tick and battery receivers owned
 * by activity-scoped view models. onViewCreated collects night, battery and review events while
 * the view is STARTED and navigates to the night, battery, unit or play zone screens. The unit and
 * play zone screens report back through fragment result listeners keyed by request strings.
 * startReview is called from the controller's section-start callback.
 */
package org.calterio.danak.feature.study.presentation

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.core.unit.OpenType
import org.calterio.danak.feature.battery.presentation.BatteryViewModel
import org.calterio.danak.feature.night.presentation.NightViewModel
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.calterio.danak.util.navigateSafely
import org.meltelio.controller.OBMainViewController
import org.meltelio.onecourse.menu.GridMenu
import org.meltelio.opengl.OBGLView
import org.meltelio.utils.ConfigManager

@AndroidEntryPoint
class ReviewFragment : Hilt_ReviewFragment() {

    /**
     * Onto the frame in each new layout; it may still have a parent, so onCreateView detaches it
     * first.
     */
    @Inject lateinit var glSurfaceView: OBGLView
    @Inject lateinit var mainViewController: OBMainViewController
    /**
     * Locked in onPause and unlocked in onResume; each lock call raises the hold count, so every
     * pause needs a matching resume to release it.
     */
    @Inject lateinit var suspendLock: ReentrantLock
    /**
     * Activity-scoped, so this receiver and its event flow are shared with any other fragment of
     * the same activity.
     */
    private val nightViewModel: NightViewModel by activityViewModels()
    private val batteryViewModel: BatteryViewModel by activityViewModels()
    private val telemetryViewModel: TelemetryViewModel by viewModels()
    private val viewModel: ReviewViewModel by viewModels()
    private val args: ReviewFragmentArgs by navArgs()
    /**
     * One menu per fragment instance, filled and animated only by the event handlers and
     * controller callbacks below.
     */
    private val menu = GridMenu()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Makes the injected controller the class-wide instance before the layout is inflated.
        OBMainViewController.setInstance(mainViewController)
        val view = inflater.inflate(R.layout.fragment_surface, container, false)

        // Add the GLSurfaceView to the layout
        val containerView = view.findViewById<FrameLayout>(R.id.frame_surface_view)
        // A View can have only one parent; addView would throw IllegalStateException if the old
        // parent were kept.
        val parent = glSurfaceView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(glSurfaceView)
        }
        containerView.addView(glSurfaceView)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy rather than onDestroyView, so the controller outlives view recreation
        // within the same fragment.
        mainViewController.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mainViewController.onPause()
        glSurfaceView.onPause()
        // Taken after the controller and GL view are paused, and held until the next onResume.
        suspendLock.lock()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onResume having registered both receivers.
        requireActivity().unregisterReceiver(nightViewModel.timeReceiver)
        requireActivity().unregisterReceiver(batteryViewModel.batteryReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The runtime simple class name is reported as the screen name.
        val fragmentName = this::class.java.simpleName
        telemetryViewModel.reportScreenResume(fragmentName)

        mainViewController.onResume()
        glSurfaceView.onResume()
        // ReentrantLock.unlock throws IllegalMonitorStateException when the thread holds no lock,
        // as on the first resume before any pause; that case is logged and ignored.
        try {
            suspendLock.unlock()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, once a minute.
        requireActivity().registerReceiver(
            nightViewModel.timeReceiver, IntentFilter(Intent.ACTION_TIME_TICK)
        )
        requireActivity().registerReceiver(
            batteryViewModel.batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val settingsButton = view.findViewById<MaterialButton>(R.id.btn_settings)
        settingsButton.outlineProvider = ViewOutlineProvider.BACKGROUND
        settingsButton.clipToOutline = true
        // Throws NullPointerException if the session has no active user.
        settingsButton.text = getString(
            R.string.user_name,
            args.sessionData.activeUser!!.firstName,
            args.sessionData.activeUser!!.lastName
        )
        settingsButton.setOnClickListener {
            // The settings screen gets the four configured passwords followed by three fixed
            // string entries.
            findNavController().navigateSafely(
                ReviewFragmentDirections.actionGlobalSettingsFragment(
                    args.sessionData,
                    availablePasswords = arrayOf(
                        ConfigManager.getInstance().returnFromReviewPassword,
                        ConfigManager.getInstance().exitNightModePassword,
                        ConfigManager.getInstance().listManagementPassword,
                        ConfigManager.getInstance().userManagementPassword,
                        "startUnit",
                        "explorer",
                        "progress",
                    ),
                )
            )
        }
        // repeatOnLifecycle cancels all three collectors when the view drops below STARTED and
        // restarts them on return; collectLatest cancels an unfinished handler when a newer event
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    nightViewModel.uiEvents.collectLatest { event ->
                        when (event) {
                            // Any other night event is ignored.
                            NightViewModel.UiEvents.ItIsNightTime -> {
                                findNavController().navigateSafely(
                                    ReviewFragmentDirections.actionGlobalNightFragment(
                                        args.sessionData
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                }
                launch {
                    batteryViewModel.uiEvents.collectLatest { event ->
                        when (event) {

                            BatteryViewModel.UiEvents.BatteryLevelIsVeryLow -> {
                                findNavController().navigateSafely(
                                    ReviewFragmentDirections.actionGlobalBatteryFragment(
                                        args.sessionData
                                    )
                                )
                            }

                            else -> {}
                        }
                    }
                }
                launch {
                    viewModel.uiEvents.collectLatest { event ->
                        when (event) {
                            is ReviewViewModel.UiEvents.ErrorStartingReview -> {}

                            is ReviewViewModel.UiEvents.ReadyForStartReviewWithPresenter -> {
                                // The star bar is sized to the colour count before the colours are
                                // applied, so each colour has a slot.
                                menu.resetStarBar(event.starColors.size)
                                menu.setStarBarColors(event.starColors)
                                menu.showStarBar()
                                menu.resetGrid(event.unitIcons)
                                menu.resetRectBar(event.totalLevelCount)
                                // The second argument is always true on this path; level count and
                                // colours come from the same event.
                                menu.sayWorkDayCompleted(
                                    event.isNewLevelReached,
                                    true,
                                    event.totalLevelCount,
                                    event.levelColors,
                                )
                            }

                            is ReviewViewModel.UiEvents.ReadyForStartReviewWithoutPresenter -> {
                                menu.resetGrid(event.unitIcons)
                                menu.showGrid()
                                menu.showPlayZoneBox()
                                menu.setIconsStarColor(event.reviewedUnitIndexes, event.starColors)
                            }

                            is ReviewViewModel.UiEvents.ReadyForStartUnit -> {
                                // Clears any stored result and the previous listener, so an
                                // earlier unit's result cannot reach this listener, which captures
                                // this event's unitId and step.
                                clearFragmentResult("unit_request_key")
                                clearFragmentResultListener("unit_request_key")
                                setFragmentResultListener("unit_request_key") { _, bundle ->
                                    val unitCompleted = bundle.getBoolean("unitCompleted", false)
                                    if (unitCompleted) {
                                        // Completion is recorded only when the flag is true; a
                                        // missing key reads as false.
                                        viewModel.completeReviewUnit(
                                            event.unitId,
                                            event.unitStepInList,
                                        )
                                    }
                                    // Config paths are reset to the menu and the menu made
                                    // clickable after every unit result, whether or not the unit
                                    // was completed.
                                    ConfigManager.getInstance()
                                        .updateConfigPaths("menu", true, "fa")
                                    menu.makeMenuClickable()
                                }
                                findNavController()
                                    .navigateSafely(
                                        ReviewFragmentDirections.actionGlobalUnitFragment(
                                            unitId = event.unitId,
                                            sessionData = args.sessionData,
                                            openType = OpenType.REVIEW,
                                            starColor = event.starColor,
                                            unitStepInList = event.unitStepInList,
                                        )
                                    )
                            }

                            is ReviewViewModel.UiEvents.ReviewUnitCompleted -> {
                                // Animates the star of the completed unit into its small icon,
                                // using the colour carried by the event.
                                menu.animateStarToSmallIcon(event.unitIndex, event.starColor)
                            }

                            ReviewViewModel.UiEvents.ReadyForOpenPlayZone -> {
                                // Only the stored result is cleared; setFragmentResultListener
                                // replaces any earlier listener for the same key.
                                clearFragmentResult("playzone_request_key")
                                setFragmentResultListener("playzone_request_key") { _, bundle ->
                                    val backButtonClicked = bundle.getBoolean("backButtonClicked", false)
                                    // The menu is reset and told of the return only when the play
                                    // zone reports a back-button exit.
                                    if (backButtonClicked) {
                                        ConfigManager.getInstance().updateConfigPaths("menu", true, "fa")
                                        menu.sayReturnedFromPlayZoneMenu()
                                    }
                                }
                                findNavController()
                                    .navigateSafely(ReviewFragmentDirections.actionReviewFragmentToPlayZoneFragment(args.sessionData))
                            }
                        }
                    }
                }
            }
        }
        // The menu is opened at index 0 with the presenter name passed as a key=value string;
        // throws NullPointerException if the session has no active list.
        mainViewController.setOnPrepareListener {
            menu.open(
                0,
                "presenterName=${args.sessionData.activeList!!.presenterName}"
            )
            mainViewController.setBottomLeftLabel(
                "${args.sessionData.activeUser!!.firstName} ${args.sessionData.activeUser!!.lastName}"
            )
            // The label text is set but kept hidden.
            mainViewController.setBottomLeftLabelVisibility(false)
        }
        // The icon and play zone click handlers are attached before startReview, so they are in
        // place when the review events fill the grid.
        mainViewController.setOnSectionStartListener {
            menu.setOnSmallIconClickListener { index -> viewModel.onUnitIconClick(index) }
            menu.setPlayZoneBoxClickListener { viewModel.onPlayZoneBoxClick() }
            viewModel.startReview()
        }
    }
}
