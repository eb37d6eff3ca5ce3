/*
 * Shows a library menu drawn on an injected GL view and sends the user on to unit, night or
 * battery screens. onCreateView makes the injected controller the shared instance and returns the
 * GL view as the whole fragment view. onViewCreated sets controller callbacks and collects three
 * view-model event streams while the view is at least started. The prepare callback opens the
 * menu; the section-start callback routes book clicks to the view model and starts the library,
 * and LibraryReady events fill the three levels of book icons. onPause and onResume mirror each
 * other: pausing the controller and view, taking the lock and dropping receivers, then the
 * reverse.
 */
package org.calterio.danak.feature.library.presentation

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
import org.meltelio.onecourse.menu.LibraryMenu
import org.meltelio.opengl.OBGLView
import org.meltelio.utils.ConfigManager

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment() {

    @Inject
    lateinit var glSurfaceView: OBGLView

    @Inject
    lateinit var mainViewController: OBMainViewController

    /**
     * Taken in onPause and released in onResume, so it is held for as long as the fragment is
     * paused.
     */
    @Inject
    lateinit var suspendLock: ReentrantLock

    private val nightViewModel: NightViewModel by activityViewModels()
    private val batteryViewModel: BatteryViewModel by activityViewModels()
    private val telemetryViewModel: TelemetryViewModel by viewModels()
    private val viewModel: LibraryViewModel by viewModels()

    private val args: LibraryFragmentArgs by navArgs()

    private val menu = LibraryMenu()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set as the shared controller instance each time a view is created, before the GL view is
        // returned as the root.
        OBMainViewController.setInstance(mainViewController)
        return glSurfaceView
    }

    override fun onPause() {
        super.onPause()
        mainViewController.onPause()
        glSurfaceView.onPause()
        // ReentrantLock counts holds, so every onPause adds one hold and every successful unlock
        // in onResume removes one.
        suspendLock.lock()
        // Both receivers are registered in onResume, so each unregistration here matches one
        // registration there.
        requireActivity().unregisterReceiver(nightViewModel.timeReceiver)
        requireActivity().unregisterReceiver(batteryViewModel.batteryReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Taken from the runtime class, so a subclass would report its own name.
        val className = "${this::class.java.simpleName}"
        telemetryViewModel.reportScreenResume(className)
        mainViewController.onResume()
        glSurfaceView.onResume()
        try {
            // unlock throws IllegalMonitorStateException when the calling thread holds no hold, as
            // on a first resume with no earlier pause; that case is caught and printed.
            suspendLock.unlock()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // ACTION_TIME_TICK arrives once a minute; ACTION_BATTERY_CHANGED is sticky, so the current
        // battery state is delivered as soon as it is registered.
        requireActivity().registerReceiver(
            nightViewModel.timeReceiver,
            IntentFilter(Intent.ACTION_TIME_TICK)
        )
        requireActivity().registerReceiver(
            batteryViewModel.batteryReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view stops and launched again when it starts, so
            // no navigation is attempted while it is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // collectLatest cancels handling of an earlier event when a newer one arrives;
                    // only ItIsNightTime navigates, and it passes the session data on.
                    nightViewModel.uiEvents.collectLatest { events ->
                        when (events) {
                            is NightViewModel.UiEvents.ItIsNightTime -> {
                                navigateSafely(
                                    navController = findNavController(),
                                    direction = LibraryFragmentDirections.actionGlobalNightFragment(
                                        args.sessionData
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                }

                launch {
                    batteryViewModel.uiEvents.collectLatest { events ->
                        when (events) {
                            is BatteryViewModel.UiEvents.BatteryLevelIsVeryLow -> {
                                navigateSafely(
                                    navController = findNavController(),
                                    direction = LibraryFragmentDirections.actionGlobalBatteryFragment(
                                        args.sessionData
                                    )
                                )

                            }
                            else -> {}
                        }
                    }
                }

                launch {
                    viewModel.uiEvents.collectLatest { events ->
                        when (events) {
                            is LibraryViewModel.LibraryUiEvents.LibraryReady -> {
                                // Each list goes with its level number, 1 to 3, in that order.
                                menu.createBookIcons(events.levelOneUnitIcons, 1);
                                menu.createBookIcons(events.levelTwoUnitIcons, 2);
                                menu.createBookIcons(events.levelThreeUnitIcons, 3);
                            }


                            is LibraryViewModel.LibraryUiEvents.ReadyForStartUnit -> {
                                // A result already stored under the key is dropped first, so the
                                // new listener only sees a result set after this navigation.
                                clearFragmentResult("unit_request_key")
                                clearFragmentResultListener("unit_request_key")
                                setFragmentResultListener("unit_request_key") { _, bundle ->
                                    val backButtonClicked = bundle.getBoolean("backButtonClicked", false)
                                    val unitCompleted = bundle.getBoolean("unitCompleted", false)
                                    // Both flags default to false, so a bundle with neither key
                                    // leaves the config paths unchanged.
                                    if (backButtonClicked || unitCompleted) {
                                        ConfigManager.getInstance().updateConfigPaths("menu", true,"fa");
                                    }
                                }
                                // The unit screen gets the clicked unit id, the session data and
                                // OpenType.LIBRARY.
                                navigateSafely(
                                    navController = findNavController(),
                                    direction = LibraryFragmentDirections.actionGlobalUnitFragment(
                                        unitId = events.unitId,
                                        sessionData = args.sessionData,
                                        openType = OpenType.LIBRARY
                                    )
                                )
                            }
                        }
                    }
                }

            }
        }


        mainViewController.setOnBackButtonClickListener { _, _ ->
            val className = "${this::class.java.simpleName}"
            telemetryViewModel.reportBackButtonClick(className)
            // The result is set before navigating up, so a listener on the previous screen can see
            // that the back button closed the library.
            setFragmentResult("library_request_key", bundleOf("backButtonClicked" to true))
            // lifecycleScope runs on the main dispatcher, so navigateUp happens on the main thread
            // whatever thread the controller calls back on.
            viewLifecycleOwner.lifecycleScope.launch {
                findNavController().navigateUp();
            }

        }
        mainViewController.setOnPrepareListener {
            // Opens the menu at 1 with "library" and hides the bottom-left label.
            menu.open(1, "library");
            mainViewController.setBottomLeftLabelVisibility(false);

        }

        // Each section start sets the book-click listener again, then starts the library; clicks
        // pass level and unit indexes to onUnitClick, and ReadyForStartUnit events, collected
        // above, carry the unit id used for navigation.
        mainViewController.setOnSectionStartListener { section ->

            menu.setOnBookIconClickEventListener { levelIndex, unitIndex ->
                viewModel.onUnitClick(levelIndex, unitIndex)
            };

            viewModel.startLibrary()
        }

    }

}
