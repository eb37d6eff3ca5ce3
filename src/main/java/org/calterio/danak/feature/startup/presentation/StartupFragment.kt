/*
 * Shows a wallpaper-only startup screen, makes sure the app's runtime permissions are granted,
 * then asks StartupViewModel to load session data and start the progress-report and in-app-update
 * workers. StartupViewModel answers through its uiEvents flow, and each event is turned into a
 * navigation action to the matching screen. If the user denies any permission, a toast is shown,
 * the app's system settings page is opened and the hosting activity is finished. Every resume is
 * reported to TelemetryViewModel under this class's simple name.
 */
package org.calterio.danak.feature.startup.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.feature.night.presentation.NightViewModel
import org.calterio.danak.feature.startup.presentation.StartupViewModel.UiEvents
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.calterio.danak.util.navigateSafely
import org.meltelio.utils.OBLogger

@AndroidEntryPoint
class StartupFragment : Hilt_StartupFragment() {
    /**
     * Activity-scoped, so the night-mode flag read here is the one shared with the activity's
     * other fragments.
     */
    private val nightViewModel by activityViewModels<NightViewModel>()
    private val telemetryViewModel by viewModels<TelemetryViewModel>()
    private val viewModel by viewModels<StartupViewModel>()

    /**
     * Requested as one batch; POST_NOTIFICATIONS is only included on Android 13 (TIRAMISU) and
     * later, where it became a runtime permission.
     */
    private val allPermissions: Array<String> = buildList {
        add(Manifest.permission.ACCESS_WIFI_STATE)
        add(Manifest.permission.CHANGE_WIFI_STATE)
        add(Manifest.permission.RECORD_AUDIO)
        add(Manifest.permission.CAMERA)
        add(Manifest.permission.INTERNET)
        add(Manifest.permission.ACCESS_NETWORK_STATE)
        add(Manifest.permission.ACCESS_WIFI_STATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) add(Manifest.permission.POST_NOTIFICATIONS)
    }.toTypedArray()

    // Checks and logs every permission, without stopping at the first missing one
    private fun isAllPermissionGranted(): Boolean {
        // Starts true and is only ever cleared, so if CAMERA is the one missing, the loop still
        // logs the later entries and the method returns false.
        var allGranted = true
        for (permission in allPermissions) {
            val granted = selfPermissionGranted(permission) == PackageManager.PERMISSION_GRANTED
            OBLogger.log("MainActivity.Permission " + (if (granted) "" else "NOT ") + "granted: " + permission)
            allGranted = allGranted && granted
        }
        return allGranted
    }

    /**
     * Android M is API level 23.
     */
    private fun isSDKCompatible(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    // Runtime permissions only exist from Android M on; earlier versions count as granted
    private fun selfPermissionGranted(permission: String): Int =
        if (isSDKCompatible()) ContextCompat.checkSelfPermission(requireContext(), permission)
        else PackageManager.PERMISSION_GRANTED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View(activity).apply {
        background = AppCompatResources.getDrawable(requireContext(), R.drawable.wallpaper)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning to this fragment from another screen, not
        // only on first display.
        telemetryViewModel.reportScreenResume(javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it comes back,
            // so no navigation is attempted while the fragment is stopped; collectLatest cancels
            // handling of an older event when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collectLatest { event -> navigateThroughUiEvent(event) }
            }
        }
        val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // all() is true on an empty map, so a result with no entries takes the granted branch.
            if (it.values.all { isGranted -> isGranted }) {
                viewModel.retrieveSessionData(nightViewModel.isNightModeEnable)
                viewModel.startProgressReportWorker()
                viewModel.startInAppUpdateWorker()
            } else {
                Toast.makeText(requireContext(), getString(R.string.permissions_needed), Toast.LENGTH_LONG).show()
                // Opens this app's own details page in system settings, built from its package
                // name, then finishes the activity so this screen does not stay behind the
                // settings page.
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    this.data = Uri.fromParts("package", requireContext().packageName, null)
                    startActivity(this)
                    requireActivity().finish()
                }
            }
        }
        // Same three calls as the granted branch of the launcher, so startup proceeds identically
        // whether the permissions were already held or have just been granted.
        if (isAllPermissionGranted()) {
            viewModel.retrieveSessionData(nightViewModel.isNightModeEnable)
            viewModel.startProgressReportWorker()
            viewModel.startInAppUpdateWorker()
        } else {
            launcher.launch(allPermissions)
        }
    }

    /**
     * The when is used as an expression with no else branch, so it must cover every UiEvents case;
     * a new event type will not compile until it gets a direction here. Most directions carry the
     * event's sessionData to the next screen, while DatabaseNeedsUpdating and NewUpdateIsAvailable
     * pass no arguments.
     */
    private fun navigateThroughUiEvent(event: UiEvents) {
        val direction = when (event) {
            is UiEvents.AssetsNotComplete ->
                StartupFragmentDirections.actionGlobalAssetManagementFragment(event.sessionData)

            is UiEvents.DatabaseNeedsUpdating ->
                StartupFragmentDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()

            is UiEvents.ActiveUserNotFound ->
                StartupFragmentDirections.actionGlobalUserManagementFragment(event.sessionData)

            is UiEvents.ActiveListNotFound ->
                StartupFragmentDirections.actionGlobalListManagementFragment(event.sessionData)

            is UiEvents.ItIsNightTime ->
                StartupFragmentDirections.actionGlobalNightFragment(event.sessionData)

            is UiEvents.StudyWorkDayIsComplete ->
                StartupFragmentDirections.actionStartupFragmentToReviewFragment(event.sessionData)

            is UiEvents.StudyWorkDayIsNotComplete ->
                StartupFragmentDirections.actionStartupFragmentToHomeFragment(event.sessionData)

            is UiEvents.NewUpdateIsAvailable ->
                StartupFragmentDirections.actionGlobalInAppUpdateFragment()

            is UiEvents.AboutUsDoesNotAlreadyShown ->
                StartupFragmentDirections.actionGlobalAboutUsFragment(event.sessionData)
        }

        findNavController().navigateSafely(direction)
    }

}
