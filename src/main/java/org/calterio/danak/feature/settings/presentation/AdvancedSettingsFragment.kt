/*
 * Shows a screen of advanced-settings buttons and sends each tap to another destination. The
 * screen's arguments supply a SessionData, which every forward button passes unchanged to its
 * target. The back button only pops this fragment's own back stack. Forward moves go through the
 * controller found by the nav_host_fragment id and use global actions declared on
 * SettingsFragmentDirections.
 */
package org.calterio.danak.feature.settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import org.calterio.danak.R
import org.calterio.danak.util.findNavControllerById
import org.calterio.danak.util.navigateSafely

@AndroidEntryPoint
class AdvancedSettingsFragment : Hilt_AdvancedSettingsFragment() {

    /**
     * Read lazily from the fragment's arguments on first use, which happens only inside the click
     * handlers. If sessionData is missing, that first read throws instead of the screen failing
     * when it opens.
     */
    private val args by navArgs<AdvancedSettingsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_advanced_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val backButton = view.findViewById<AppCompatImageButton>(R.id.back_button)
        val btnUserManagementSettings = view.findViewById<MaterialButton>(R.id.btn_user_management_settings)
        val btnListManagementSettings = view.findViewById<MaterialButton>(R.id.btn_list_management_settings)
        val btnExplorer = view.findViewById<MaterialButton>(R.id.btn_explorer)
        val btnMediaManager = view.findViewById<MaterialButton>(R.id.btn_media_manager)

        backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        btnUserManagementSettings.setOnClickListener {
            // Looks the controller up by the host id rather than calling findNavController(), so
            // the move runs on that host's graph. The next three buttons follow the same pattern
            // and differ only in the action used.
            findNavControllerById(R.id.nav_host_fragment).navigateSafely(
                SettingsFragmentDirections.actionGlobalUserManagementFragment(args.sessionData)
            )
        }

        btnListManagementSettings.setOnClickListener {
            findNavControllerById(R.id.nav_host_fragment).navigateSafely(
                SettingsFragmentDirections.actionGlobalListManagementFragment(args.sessionData)
            )
        }

        btnExplorer.setOnClickListener {
            findNavControllerById(R.id.nav_host_fragment).navigateSafely(
                SettingsFragmentDirections.actionGlobalExploreFragment(args.sessionData)
            )
        }

        btnMediaManager.setOnClickListener {
            findNavControllerById(R.id.nav_host_fragment).navigateSafely(
                SettingsFragmentDirections.actionGlobalMediaManager(args.sessionData)
            )
        }
    }
}
