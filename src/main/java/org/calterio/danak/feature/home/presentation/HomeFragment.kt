/*
 * Hosts the injected OpenGL surface view in this screen's layout and ties it, the main view
 * controller and two broadcast receivers to the fragment's lifecycle. onResume and onPause start
 * and stop these as a pair, and a shared lock is held for the whole paused period. onViewCreated
 * wires a settings button, collects night, battery and home UI events to navigate elsewhere, and
 * installs controller callbacks that open the splash menu. Every navigation passes along the
 * session data from the navigation arguments.
 */
package org.calterio.danak.feature.home.presentation

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.feature.battery.presentation.BatteryViewModel
import org.calterio.danak.feature.night.presentation.NightViewModel
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.calterio.danak.util.navigateSafely
import org.meltelio.controller.OBMainViewController
import org.meltelio.onecourse.menu.SplashScreenMenu
import org.meltelio.opengl.OBGLView
import org.meltelio.utils.ConfigManager

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    @Inject
    lateinit var glSurfaceView: OBGLView

    @Inject
    lateinit var mainViewController: OBMainViewController

    @Inject
    lateinit var suspendLock: ReentrantLock

    /**
     * Activity-scoped, so fragments in the same activity share these instances; the telemetry and
     * home view models below belong to this fragment alone.
     */
    private val nightViewModel: NightViewModel by activityViewModels()
    private val batteryViewModel: BatteryViewModel by activityViewModels()
    private val telemetryViewModel: TelemetryViewModel by viewModels()

    private val viewModel: HomeViewModel by viewModels()

    private val args: HomeFragmentArgs by navArgs()

    private val menu = SplashScreenMenu()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers the injected controller as the static instance before the view is built, so
        // code reaching it through the class gets this one.
        OBMainViewController.setInstance(mainViewController)
        val view = inflater.inflate(R.layout.fragment_surface, container, false)
        // The injected surface may still sit in a layout from an earlier view of this fragment,
        // and addView throws for a view that already has a parent, so it is detached first.
        val parent = glSurfaceView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(glSurfaceView)
        }
        val frame = view.findViewById<FrameLayout>(R.id.frame_surface_view)
        frame.addView(glSurfaceView)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is torn down with the fragment, not with its view, so it survives view
        // recreation.
        mainViewController.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mainViewController.onPause()
        glSurfaceView.onPause()
        // Held while paused; released again in onResume
        suspendLock.lock()
        requireActivity().unregisterReceiver(nightViewModel.timeReceiver)
        requireActivity().unregisterReceiver(batteryViewModel.batteryReceiver)
    }

    override fun onResume() {
        super.onResume()
        telemetryViewModel.reportScreenResume(this.javaClass.simpleName)
        mainViewController.onResume()
        glSurfaceView.onResume()
        try {
            // ReentrantLock.unlock throws IllegalMonitorStateException when the calling thread
            // does not hold the lock, as on the first resume with no prior pause; the catch
            // absorbs that case.
            suspendLock.unlock()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Paired with the unregister calls in onPause, so the receivers only get broadcasts while
        // the fragment is resumed.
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
        val settingsBtn = view.findViewById<MaterialButton>(R.id.btn_settings)
        settingsBtn.outlineProvider = ViewOutlineProvider.BACKGROUND
        settingsBtn.clipToOutline = true
        // Both !! require the session to carry an active user; a null one throws
        // NullPointerException here.
        settingsBtn.text =
            getString(R.string.user_name, args.sessionData.activeUser!!.firstName, args.sessionData.activeUser!!.lastName)
        settingsBtn.setOnClickListener {
            // Passes the session plus a nine-element string array: four values read from
            // ConfigManager at click time, then five fixed strings.
            findNavController().navigateSafely(
                HomeFragmentDirections.actionGlobalSettingsFragment(args.sessionData, arrayOf(
                    ConfigManager.getInstance().reviewPassword,
                    ConfigManager.getInstance().exitNightModePassword,
                    ConfigManager.getInstance().listManagementPassword,
                    ConfigManager.getInstance().userManagementPassword,
                    "startUnit",
                    "explorer",
                    "progress",
                    "report",
                    "assets"
                ))
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED and are cancelled on stop, so
            // no navigation starts from a stopped view; collectLatest cancels handling of an event
            // once a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    nightViewModel.uiEvents.collectLatest {
                        if (it == NightViewModel.UiEvents.ItIsNightTime) {
                            findNavController().navigateSafely(
                                HomeFragmentDirections.actionGlobalNightFragment(args.sessionData)
                            )
                        }
                    }
                }
                launch {
                    batteryViewModel.uiEvents.collectLatest {
                        if (it == BatteryViewModel.UiEvents.BatteryLevelIsVeryLow) {
                            findNavController().navigateSafely(
                                HomeFragmentDirections.actionGlobalBatteryFragment(args.sessionData)
                            )
                        }
                    }
                }
                launch {
                    viewModel.uiEvents.collectLatest {
                        if (it is HomeViewModel.HomeUiEvents.UserReadyForStudy) {
                            findNavController().navigateSafely(
                                HomeFragmentDirections.actionHomeFragmentToStudyFragment(args.sessionData)
                            )
                        }
                    }
                }
            }
        }

        mainViewController.setOnPrepareListener {
            // Requires a non-null activeList and opens the menu at index 0 with its presenterName
            // as a key=value string.
            menu.open(0, "presenterName=" + args.sessionData.activeList!!.presenterName)
            mainViewController.setBottomLeftLabelVisibility(false)
        }

        // Each section start replaces the menu's click handler, sending taps to the view model's
        // big-button handler.
        mainViewController.setOnSectionStartListener {
            menu.setOnClickListener { viewModel.onBigButtonClick() }
            menu.sayTouchTheBigButton()
        }
    }
}
