/*
 * Hosts an injected OpenGL view as the fragment's entire UI and connects an injected main view
 * controller and a play zone menu to several view models. onCreateView makes the controller the
 * shared instance and returns the GL view. onResume and onPause resume or pause the controller and
 * GL view, release or take a lock, and register or unregister the night and battery broadcast
 * receivers. onViewCreated collects three event flows while the view is STARTED: it navigates to
 * the night or battery screen, or drives the menu. It also sets controller listeners that open the
 * menu and route menu clicks to the view model, while the library and unit screens report back
 * through fragment result keys.
 */
package org.calterio.danak.feature.play_zone.presentation

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.core.unit.OpenType
import org.calterio.danak.feature.battery.presentation.BatteryViewModel
import org.calterio.danak.feature.night.presentation.NightViewModel
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.calterio.danak.util.navigateSafely
import org.meltelio.controller.OBMainViewController
import org.meltelio.onecourse.menu.PlayZoneMenu
import org.meltelio.opengl.OBGLView
import org.meltelio.utils.ConfigManager

@AndroidEntryPoint
class PlayZoneFragment : Hilt_PlayZoneFragment() {

    /**
     * Held while the fragment is paused: onPause locks it and onResume unlocks it. On the first
     * onResume with no earlier onPause, the current thread does not hold the lock, so unlock
     * throws IllegalMonitorStateException, which the catch below absorbs.
     */
    @Inject
    lateinit var suspendLock: ReentrantLock
    @Inject
    lateinit var mainViewController: OBMainViewController
    @Inject
    lateinit var glSurfaceView: OBGLView
    /**
     * Scoped to the activity, so these instances and their receivers are shared with other
     * fragments of the same activity.
     */
    private val nightViewModel: NightViewModel by activityViewModels()
    private val batteryViewModel: BatteryViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the two view models above.
     */
    private val telemetryViewModel: TelemetryViewModel by viewModels()
    private val viewModel: PlayZoneViewModel by viewModels()
    private val args: PlayZoneFragmentArgs by navArgs()

    /**
     * Created once per fragment instance, so it survives view recreation and keeps its listeners
     * and button state.
     */
    private val menu = PlayZoneMenu()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers the injected controller as the static instance before the GL view is attached
        // and begins using it.
        OBMainViewController.setInstance(mainViewController)
        return glSurfaceView
    }

    override fun onPause() {
        super.onPause()
        mainViewController.onPause()
        glSurfaceView.onPause()
        // Taken only after the controller and GL view have paused. Because the lock is reentrant,
        // repeated pauses on the same thread raise its hold count.
        suspendLock.lock()

        // Mirrors the registrations in onResume. Each receiver must be registered when this runs,
        // or unregisterReceiver throws.
        requireActivity().unregisterReceiver(this.nightViewModel.timeReceiver)
        requireActivity().unregisterReceiver(this.batteryViewModel.batteryReceiver)
    }

    override fun onResume() {
        super.onResume()
        telemetryViewModel.reportScreenResume(this.javaClass.simpleName)
        mainViewController.onResume()
        glSurfaceView.onResume()
        try {
            suspendLock.unlock()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ACTION_TIME_TICK is delivered once a minute and only to receivers registered at runtime
        // like this one.
        requireActivity().registerReceiver(this.nightViewModel.timeReceiver,
            IntentFilter(Intent.ACTION_TIME_TICK)
        )
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the latest battery state as soon
        // as it is registered.
        requireActivity().registerReceiver(this.batteryViewModel.batteryReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels all three collectors when the view drops below STARTED and restarts them on
            // return, so no navigation or menu call runs while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Time
                launch {
                    nightViewModel.uiEvents.collectLatest { event ->
                        if (event == NightViewModel.UiEvents.ItIsNightTime) {
                            // Navigate to The night screen
                            findNavController().navigateSafely(
                                PlayZoneFragmentDirections
                                    .actionGlobalNightFragment(args.sessionData)
                            )
                        }
                    }
                }

                // Battery
                launch {
                    batteryViewModel.uiEvents.collectLatest { event ->
                        if (event == BatteryViewModel.UiEvents.BatteryLevelIsVeryLow) {
                            // Navigate to The battery screen
                            findNavController().navigateSafely(
                                PlayZoneFragmentDirections
                                    .actionGlobalBatteryFragment(args.sessionData)
                            )
                        }
                    }
                }

                // Play Zone
                launch {
                    // collectLatest cancels the handling of an earlier event when a newer one
                    // arrives. Each branch below only calls the menu, registers a listener or
                    // navigates.
                    viewModel.uiEvents.collectLatest { event ->
                        when (event) {
                            is PlayZoneViewModel.PlayZoneUiEvents.ReadyToStart -> {
                                // Builds the buttons before loading thumbnails, then plays the
                                // introduction.
                                menu.createCircleButtons(event.unitIcons)
                                menu.loadMediaThumbnails(event.mediaThumbnails,
                                    event.mediaBorderColors)
                                menu.sayIntroduction()
                            }

                            is PlayZoneViewModel.PlayZoneUiEvents.ReadyForOpenLibrary -> {
                                // Drops any stored result so a stale back click from an earlier
                                // visit is not delivered as soon as the listener is set.
                                clearFragmentResult("library_request_key")
                                setFragmentResultListener(
                                    "library_request_key"
                                ) { _: String, bundle: Bundle ->
                                    val backButtonClicked =
                                        bundle.getBoolean("backButtonClicked", false)
                                    if (backButtonClicked) {
                                        // Restores the menu configuration before the controller
                                        // resumes and the buttons are reset.
                                        ConfigManager.getInstance().updateConfigPaths(
                                            "menu",
                                            true,
                                            "fa"
                                        )
                                        mainViewController.onResume()
                                        menu.resetCircleButtonStatus()
                                    }
                                }

                                // Navigate to the Library screen
                                findNavController().navigateSafely(
                                    PlayZoneFragmentDirections
                                        .actionPlayZoneFragmentToLibraryFragment(args.sessionData)
                                )
                            }

                            is PlayZoneViewModel.PlayZoneUiEvents.ReadyForStartUnit -> {
                                // Clears both the stored result and the earlier listener before
                                // registering a fresh one for this unit run.
                                clearFragmentResult("unit_request_key")
                                clearFragmentResultListener("unit_request_key")
                                setFragmentResultListener(
                                    "unit_request_key"
                                ) { _: String, bundle: Bundle ->
                                    val backButtonClicked =
                                        bundle.getBoolean("backButtonClicked", false)
                                    val unitCompleted = bundle.getBoolean("unitCompleted", false)
                                    val mediaData = bundle.getString("mediaData", null)
                                    // Either return path restores the menu, but only completion
                                    // can also save media.
                                    if (backButtonClicked || unitCompleted) {
                                        ConfigManager.getInstance().updateConfigPaths(
                                            "menu",
                                            true,
                                            "fa"
                                        )
                                        mainViewController.onResume()
                                        menu.resetCircleButtonStatus()
                                    }

                                    // For example, with unitCompleted true and mediaData missing,
                                    // the menu is reset and nothing is saved.
                                    if (unitCompleted && mediaData != null) {
                                        viewModel.saveNewMedia(mediaData)
                                    }
                                }

                                // Navigate to the Unit screen
                                findNavController().navigateSafely(
                                    PlayZoneFragmentDirections
                                        .actionGlobalUnitFragment(
                                            event.unitId,
                                            args.sessionData,
                                            OpenType.PLAYZONE,
                                            false,
                                            0,
                                            false,
                                            0)
                                )
                            }

                            is PlayZoneViewModel.PlayZoneUiEvents.ReadyForPlayMedia -> {
                                // The index and detail come straight from the view model event.
                                menu.playMedia(event.mediaType, event.mediaDetail, event.mediaIndex)
                            }

                            is PlayZoneViewModel.PlayZoneUiEvents.NewMediaSaved -> {
                                // Animates in the thumbnail and border color for media that the
                                // view model has just saved.
                                menu.animateMediaThumbnailOn(event.thumbnail, event.borderColor)
                            }

                            is PlayZoneViewModel.PlayZoneUiEvents.MediaDeleted -> {
                                // Removes the thumbnail at the index given by the view model's
                                // deletion event.
                                menu.deleteMediaThumbnail(event.mediaIndex)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Setup listeners
         */
        mainViewController.setOnPrepareListener {
            // Opens the menu at 0 with a path that turns on intro and first and appends the
            // presenter name. activeList must be non-null or this throws a NullPointerException.
            menu.open(
                0,
                "menu_playzone/intro=true/first=true" + "/presenterName=" + args.sessionData.activeList!!.presenterName
            )
            // Hides the bottom-left label each time the controller prepares.
            mainViewController.setBottomLeftLabelVisibility(false)
        }

        mainViewController.setOnBackButtonClickListener { _, _ ->
            telemetryViewModel.reportBackButtonClick(this.javaClass.simpleName) // analytics
            // Tells the parent screen about the back press under its own key, using the same
            // backButtonClicked flag this fragment reads from its child screens.
            setFragmentResult(
                "playzone_request_key", bundleOf(
                    Pair("backButtonClicked", true)
                )
            )
            // Runs the navigation in the view's lifecycle scope on the main thread, so it is
            // dropped if the view is already gone.
            viewLifecycleOwner.lifecycleScope.launch {
                findNavController().navigateUp()
            }
        }

        // Acts only when the play zone menu is on top, so starting any other section leaves the
        // menu listeners and the play zone untouched.
        mainViewController.setOnSectionStartListener { section ->
            if (mainViewController.topController() is PlayZoneMenu) {
                menu.setOnCircleButtonClickEventListener { position ->
                    viewModel.onUnitButtonClick(position)
                }
                menu.setOnMediaThumbnailClickEventListener { position ->
                    viewModel.onMediaThumbnailClick(position)
                }
                menu.setOnMediaDeleteButtonClickEventListener { index ->
                    viewModel.deleteMedia(index)
                }
                // Called after the three click listeners are set, so clicks from the started play
                // zone reach the view model.
                viewModel.startPlayZone()
            }
        }

        // Every section pop resets the circle buttons, whatever section was removed.
        mainViewController.setOnSectionPopListener { _, _ ->
            menu.resetCircleButtonStatus()
        }
    }
}
