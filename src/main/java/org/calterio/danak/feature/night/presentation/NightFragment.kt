/*
 * Shows an injected OpenGL view as a night screen and drives it through the injected controller.
 * Pause stops the controller and view, takes a shared lock and unregisters the view model's tick
 * receiver; resume reverses each step. On view creation it watches the view model's events to
 * return to the startup screen once it is day. It also hooks controller callbacks that open the
 * menu and route a secret-area click to settings with the exit password.
 */
package org.calterio.danak.feature.night.presentation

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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.feature.study.presentation.StudyFragmentDirections
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.calterio.danak.util.navigateSafely
import org.meltelio.controller.OBMainViewController
import org.meltelio.onecourse.menu.DisallowHourMenu
import org.meltelio.opengl.OBGLView
import org.meltelio.utils.ConfigManager
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject

@AndroidEntryPoint
class NightFragment: Hilt_NightFragment() {

    @Inject
    lateinit var glSurfaceView: OBGLView
    @Inject
    lateinit var mainViewController: OBMainViewController
    @Inject
    lateinit var suspendLock: ReentrantLock
    /**
     * Scoped to the activity, so the receiver and event stream outlive this fragment.
     */
    internal val viewModel: NightViewModel by activityViewModels()
    private val telemetryViewModel: TelemetryViewModel by viewModels()
    private val args: NightFragmentArgs by navArgs()

    private val menu = DisallowHourMenu()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Publishes the injected controller as the static instance before the view is returned.
        OBMainViewController.setInstance(mainViewController)
        return glSurfaceView
    }

    override fun onPause() {
        super.onPause()
        mainViewController.onPause()
        glSurfaceView.onPause()
        // Held from here until the next onResume; each extra lock raises the hold count.
        suspendLock.lock()
        requireActivity().unregisterReceiver(viewModel.timeReceiver)
    }

    override fun onResume() {
        super.onResume()
        telemetryViewModel.reportScreenResume(NightFragment::class.java.simpleName)
        mainViewController.onResume()
        glSurfaceView.onResume()

        // On the first resume the lock is not held, so unlock throws IllegalMonitorStateException,
        // which is caught and printed.
        try {
            suspendLock.unlock()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ACTION_TIME_TICK arrives each minute and only reaches receivers registered at runtime
        // like this.
        requireActivity().registerReceiver(viewModel.timeReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while STARTED and restarts on each return to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collectLatest {
                    if (it == NightViewModel.UiEvents.ItIsDayTime) {
                        // Pops back to startupFragment, keeping it on the stack.
                        findNavController().popBackStack(R.id.startupFragment, false)
                    }
                }
            }
        }

        mainViewController.setOnPrepareListener {
            // The non-null assertion throws if the session has no active list.
            menu.open(0, "presenterName=${args.sessionData.activeList!!.presenterName}")
            mainViewController.setBottomLeftLabelVisibility(false)
        }

        mainViewController.setOnSectionStartListener {
            // The listener is attached only once a section has started.
            menu.secretDialog.setOnSecretAreaClickListener {
                findNavController().navigateSafely(StudyFragmentDirections.actionGlobalSettingsFragment(
                    args.sessionData, arrayOf(ConfigManager.getInstance().exitNightModePassword), true))
            }
            menu.sayItsGettingLate()
        }
    }
}
