/*
 * Hosts a unit inside an injected OpenGL view that is driven by an injected main view controller.
 * When the controller's prepare callback fires, the fragment asks the view model to prepare the
 * unit. Events collected from the view model then update the config paths and push the unit's view
 * controller. The controller's back and section-finished callbacks report telemetry, post a
 * fragment result under "unit_request_key" and navigate up. onPause takes a shared ReentrantLock
 * and onResume releases it, so the lock stays held while the fragment is paused.
 */
package org.calterio.danak.feature.unit.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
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
import org.calterio.danak.R
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.meltelio.controller.OBMainViewController
import org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsManager
import org.meltelio.opengl.OBGLView
import org.meltelio.utils.ConfigManager
import org.meltelio.utils.OBUtils

@AndroidEntryPoint
class UnitFragment : Hilt_UnitFragment() {
    private val viewModel: UnitViewModel by viewModels()
    private val telemetryViewModel: TelemetryViewModel by viewModels()

    @Inject
    lateinit var diagnosticsManager: OC_DiagnosticsManager
    @Inject
    lateinit var mainViewController: OBMainViewController
    @Inject
    lateinit var glSurfaceView: OBGLView
    @Inject
    lateinit var suspendLock: ReentrantLock
    private val args: UnitFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers the injected controller through OBMainViewController's static setter before
        // the view is returned, each time the view is created.
        OBMainViewController.setInstance(mainViewController)
        glSurfaceView.keepScreenOn = true
        // The injected GL view is returned as the fragment's whole view; no layout is inflated.
        return glSurfaceView
    }

    override fun onDestroy() {
        super.onDestroy()
        // ReentrantLock counts holds per thread, and each onPause adds one. This loop drops every
        // hold the current thread owns, so none is left after destruction; holds owned by other
        // threads are untouched.
        while (suspendLock.isHeldByCurrentThread) {
            suspendLock.unlock()
        }
        mainViewController.onDestroy()
        diagnosticsManager.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mainViewController.onPause()
        glSurfaceView.onPause()
        // The lock is taken after the controller and view are paused. Any other thread that calls
        // lock on this shared instance waits until onResume unlocks it.
        suspendLock.lock()
    }

    override fun onResume() {
        super.onResume()
        telemetryViewModel.reportScreenResume(UnitFragment::class.java.simpleName) // Report unit/screen view
        mainViewController.onResume()
        glSurfaceView.onResume()
        try {
            // On the first resume there is no prior onPause, so the current thread holds nothing
            // and unlock throws IllegalMonitorStateException; the catch absorbs it.
            suspendLock.unlock()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view is at least STARTED. collectLatest cancels
            // handling of an event still in progress when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collectLatest { events ->
                    when (events) {
                        is UnitViewModel.UiEvents.ReadyToStartUnit -> {
                            ConfigManager.getInstance().updateConfigPaths(
                                events.unit.config,
                                false,
                                "fa"
                            )
                            mainViewController.pushViewControllerWithNameConfig(
                                events.unit.target,
                                events.unit.config,
                                true,
                                false,
                                events.unit.params
                            )
                        }

                        is UnitViewModel.UiEvents.ReadyToStartDiagnosticsUnit -> {
                            // The diagnostics path also registers the injected manager and gives
                            // it the passed units, before the same path update and push as the
                            // plain unit path.
                            OC_DiagnosticsManager.setInstance(diagnosticsManager)
                            diagnosticsManager.setPassedUnits(events.unitsData)

                            ConfigManager.getInstance().updateConfigPaths(
                                events.unit.config,
                                false,
                                "fa"
                            )
                            mainViewController.pushViewControllerWithNameConfig(
                                events.unit.target,
                                events.unit.config,
                                true,
                                false,
                                events.unit.params
                            )
                        }
                    }
                }
            }
        }

        mainViewController.setOnBackButtonClickListener { _, _ ->
            telemetryViewModel.reportBackButtonClick(UnitFragment::class.java.simpleName)
            setFragmentResult("unit_request_key", bundleOf("backButtonClicked" to true))
            // Navigation is launched on the view's lifecycle scope, so it does not run once that
            // scope has been cancelled by view destruction.
            viewLifecycleOwner.lifecycleScope.launch {
                findNavController().navigateUp()
            }
        }

        mainViewController.setOnSectionFinListener {
            telemetryViewModel.reportUnitFinished(UnitFragment::class.java.simpleName) // Report unit completion
            // A starColor of -1 selects the configured default colour, parsed from its RGB string;
            // any other value is used as the colour itself. An exception from parsing or from
            // displaying the award is printed and swallowed, so the result is still posted and
            // navigation still happens.
            if (args.withStar) {
                try {
                    val starColorValue =  if (args.starColor == -1) {
                        OBUtils.colorFromRGBString(ConfigManager.getInstance().defaultStarColor)
                    } else {
                        args.starColor
                    }
                    it.displayAward2(starColorValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            setFragmentResult("unit_request_key", bundleOf("unitCompleted" to true))

            viewLifecycleOwner.lifecycleScope.launch {
                findNavController().navigateUp()
            }
        }

        // Works like the plain finish listener, but the controller arrives as a parameter and the
        // result bundle comes from the caller.
        mainViewController.setOnSectionFinWithAdditionalDataListener { controller, data ->
            telemetryViewModel.reportUnitFinished(UnitFragment::class.java.simpleName) // Report unit completion
            if (args.withStar) {
                try {
                    val starColorValue =  if (args.starColor == -1) {
                        OBUtils.colorFromRGBString(ConfigManager.getInstance().defaultStarColor)
                    } else {
                        args.starColor
                    }

                    controller.displayAward2(starColorValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The caller's bundle is modified in place, so the parent receives the caller's extra
            // data together with the "unitCompleted" flag.
            data.putBoolean("unitCompleted", true)
            setFragmentResult("unit_request_key", data)

            viewLifecycleOwner.lifecycleScope.launch {
                findNavController().navigateUp()
            }
        }

        mainViewController.setOnPrepareListener {
            mainViewController.showHideButtons(0)
            if (!args.isBackButtonVisible) {
                // These flags are set only when the back button should not be shown.
                mainViewController.setButtonFlags(2)
            }
            mainViewController.setTopLabel(getString(R.string.unit_information, args.unitId))
            // An unitStepInList of -1 means "no step" and is passed on as null; any other value is
            // passed unchanged.
            viewModel.prepareUnit(
                args.unitId,
                if (args.unitStepInList == -1) null else args.unitStepInList
            )
        }
    }
}
