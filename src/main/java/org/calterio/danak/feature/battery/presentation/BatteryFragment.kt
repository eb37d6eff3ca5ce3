package org.calterio.danak.feature.battery.presentation

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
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
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.meltelio.controller.OBMainViewController
import org.meltelio.onecourse.menu.LowBatteryMenu
import org.meltelio.opengl.OBGLView

@AndroidEntryPoint
class BatteryFragment : Hilt_BatteryFragment() {

    @Inject
    lateinit var suspendLock: ReentrantLock
    @Inject
    lateinit var glSurfaceView: OBGLView
    @Inject
    lateinit var mainViewController: OBMainViewController

    /**
     * Activity-scoped, the same instance whose very-low event brought the app here.
     */
    private val viewModel: BatteryViewModel by activityViewModels()
    private val telemetryViewModel: TelemetryViewModel by viewModels()
    private val args: BatteryFragmentArgs by navArgs()

    private val menu = LowBatteryMenu()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        OBMainViewController.setInstance(mainViewController)
        return glSurfaceView
    }

    override fun onDestroy() {
        super.onDestroy()
        mainViewController.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mainViewController.onPause()
        glSurfaceView.onPause()
        // Held while paused; released again in onResume
        suspendLock.lock()
        requireActivity().unregisterReceiver(viewModel.batteryReceiver)
    }

    override fun onResume() {
        super.onResume()
        telemetryViewModel.reportScreenResume(this.javaClass.simpleName)
        mainViewController.onResume()
        glSurfaceView.onResume()
        // On the first resume this thread does not hold the lock, so unlock throws and is caught.
        try {
            suspendLock.unlock()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // ACTION_BATTERY_CHANGED is sticky, so the current level arrives as soon as this registers.
        requireActivity().registerReceiver(viewModel.batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collectLatest {
                    if (it == BatteryViewModel.UiEvents.BatteryChargedEnough) {
                        // Back to the screen that was left for this one.
                        findNavController().popBackStack()
                    }
                }
            }
        }

        mainViewController.setOnPrepareListener {
            // The presenter of the session's list asks for charging; the default one without a list.
            menu.open(0, "presenterName=${args.sessionData.activeList?.presenterName ?: "DEFAULT"}")
            mainViewController.setBottomLeftLabelVisibility(false)
        }

        mainViewController.setOnSectionStartListener {
            // The menu's objects exist only once the section has started, so the charging state is
            // followed from here on: plugged in shows the charging animation, unplugged asks again.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.isCharging.collectLatest { isCharging ->
                        if (isCharging) menu.showChargingAnimation() else menu.presenterAskForCharging()
                    }
                }
            }
        }
    }
}
