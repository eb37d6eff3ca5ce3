package org.calterio.danak.feature.settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import org.calterio.danak.R

/**
 * Hosts settings_nav_graph (simple settings, then advanced settings). The nested graph's start
 * destination and SettingsViewModel read the same keys this fragment receives, so its own
 * arguments become the start destination's arguments.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    private val args: SettingsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host keeps its graph and back stack while only this view is recreated (back from
        // another screen). A new host, also one restored after the process ended, needs the graph
        // set in code again; a restored one then rebuilds its back stack from its saved state.
        val navController =
            (childFragmentManager.findFragmentById(R.id.settings_nav_host_fragment) as NavHostFragment).navController
        if (navController.currentBackStackEntry == null) {
            navController.setGraph(R.navigation.settings_nav_graph, args.toBundle())
        }
    }
}
