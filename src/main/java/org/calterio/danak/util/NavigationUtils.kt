package org.calterio.danak.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates only when the current destination (or one of its parent graphs, for global actions)
 * has the action. A second tap that arrives after the first navigation, or an event from a screen
 * that is no longer current, is then ignored instead of throwing IllegalArgumentException.
 */
fun NavController.navigateSafely(direction: NavDirections) {
    if (currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction)
    }
}

// Same JVM signature as the extension above, hence its own JVM name.
@JvmName("navigateSafelyWith")
fun navigateSafely(navController: NavController, direction: NavDirections) {
    navController.navigateSafely(direction)
}

/**
 * The NavController of the activity's NavHostFragment with this id. Fragments that sit inside a
 * nested host reach the activity's graph through it, where findNavController() would give the
 * nested one.
 */
fun Fragment.findNavControllerById(@IdRes id: Int): NavController {
    val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(id) as NavHostFragment
    return navHostFragment.navController
}
