/*
 * Exposes the app's global navigation actions under the about-us screen's name. Each call is
 * delegated unchanged to NavGraphDirections. The private constructor leaves the companion
 * functions as the only entry points, and each one returns a NavDirections describing the
 * destination and its arguments.
 */
package org.calterio.danak.feature.about_us.presentation

import android.graphics.Color
import androidx.navigation.NavDirections
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

public class AboutUsFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    public fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    public fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    /**
     * initialPageNumber defaults to 1 when the caller leaves it out.
     */
    public fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1):
        NavDirections = NavGraphDirections.actionGlobalExploreFragment(sessionData, initialPageNumber)

    /**
     * This action and the next take no arguments. Every other action here requires sessionData.
     */
    public fun actionGlobalInAppUpdateFragment(): NavDirections =
        NavGraphDirections.actionGlobalInAppUpdateFragment()

    public fun actionGlobalInDatabaseSaveListsAndUnitsFragment(): NavDirections =
        NavGraphDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()

    public fun actionGlobalListManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalListManagementFragment(sessionData)

    public fun actionGlobalMediaManager(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalMediaManager(sessionData)

    public fun actionGlobalNightFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalNightFragment(sessionData)

    /**
     * availablePasswords has no default and must always be passed. restartAfterExitNightMode
     * defaults to false.
     */
    public fun actionGlobalSettingsFragment(
        sessionData: SessionData,
        availablePasswords: Array<String>,
        restartAfterExitNightMode: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalSettingsFragment(sessionData, availablePasswords,
        restartAfterExitNightMode)

    /**
     * Only unitId, sessionData and openType are required. By default the back button is visible, a
     * white star is shown, and unitStepInList is -1.
     */
    public fun actionGlobalUnitFragment(
        unitId: String,
        sessionData: SessionData,
        openType: OpenType,
        isBackButtonVisible: Boolean = true,
        starColor: Int = Color.WHITE,
        withStar: Boolean = true,
        unitStepInList: Int = -1
    ): NavDirections = NavGraphDirections.actionGlobalUnitFragment(unitId, sessionData, openType,
        isBackButtonVisible, starColor, withStar, unitStepInList)

    public fun actionGlobalUserManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalUserManagementFragment(sessionData)
  }
}
