/*
 * Exposes the app's global navigation actions from this screen by forwarding each call, with its
 * arguments and defaults, to NavGraphDirections. Each function returns the NavDirections built
 * there and adds no logic of its own. The private constructor leaves the companion as the only
 * entry point.
 */
package org.calterio.danak.feature.battery.presentation

import androidx.navigation.NavDirections
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

public class BatteryFragmentDirections private constructor() {
  public companion object {
    /**
     * restartAfterExitNightMode defaults to false, so callers passing only sessionData and
     * availablePasswords get false.
     */
    public fun actionGlobalSettingsFragment(
      sessionData: SessionData,
      availablePasswords: Array<String>,
      restartAfterExitNightMode: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalSettingsFragment(sessionData, availablePasswords,
        restartAfterExitNightMode)

    public fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    public fun actionGlobalListManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalListManagementFragment(sessionData)

    public fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    public fun actionGlobalUserManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalUserManagementFragment(sessionData)

    /**
     * This action and the next take no SessionData, unlike the others.
     */
    public fun actionGlobalInAppUpdateFragment(): NavDirections =
        NavGraphDirections.actionGlobalInAppUpdateFragment()

    public fun actionGlobalInDatabaseSaveListsAndUnitsFragment(): NavDirections =
        NavGraphDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()

    /**
     * initialPageNumber defaults to 1 when it is omitted.
     */
    public fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1):
        NavDirections = NavGraphDirections.actionGlobalExploreFragment(sessionData, initialPageNumber)

    public fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    public fun actionGlobalNightFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalNightFragment(sessionData)

    /**
     * When only unitId, sessionData and openType are passed, isBackButtonVisible and withStar
     * default to true, and starColor and unitStepInList default to -1.
     */
    public fun actionGlobalUnitFragment(
      unitId: String,
      sessionData: SessionData,
      openType: OpenType,
      isBackButtonVisible: Boolean = true,
      starColor: Int = -1,
      withStar: Boolean = true,
      unitStepInList: Int = -1
    ): NavDirections = NavGraphDirections.actionGlobalUnitFragment(unitId, sessionData, openType,
        isBackButtonVisible, starColor, withStar, unitStepInList)

    public fun actionGlobalMediaManager(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalMediaManager(sessionData)
  }
}
