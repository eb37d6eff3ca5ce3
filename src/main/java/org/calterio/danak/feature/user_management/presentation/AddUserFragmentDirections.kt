/*
 * Gives the add-user screen the app-wide navigation actions. Each function forwards its arguments
 * unchanged to NavGraphDirections and returns whatever that returns, so callers here get the same
 * action object they would get there. The private constructor means the companion object is the
 * only entry point, and the default values take effect only when a caller leaves an argument out.
 */
package org.calterio.danak.feature.user_management.presentation

import android.graphics.Color
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

class AddUserFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAboutUsFragment(sessionData: SessionData) =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    fun actionGlobalAssetManagementFragment(sessionData: SessionData) =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    fun actionGlobalBatteryFragment(sessionData: SessionData) =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    /**
     * Leaving out initialPageNumber forwards page 1.
     */
    fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1) =
        NavGraphDirections.actionGlobalExploreFragment(sessionData, initialPageNumber)

    /**
     * This action and the next one take no arguments, so they can be built without any
     * SessionData.
     */
    fun actionGlobalInAppUpdateFragment() = NavGraphDirections.actionGlobalInAppUpdateFragment()

    fun actionGlobalInDatabaseSaveListsAndUnitsFragment() =
        NavGraphDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()

    fun actionGlobalListManagementFragment(sessionData: SessionData) =
        NavGraphDirections.actionGlobalListManagementFragment(sessionData)

    fun actionGlobalMediaManager(sessionData: SessionData) =
        NavGraphDirections.actionGlobalMediaManager(sessionData)

    fun actionGlobalNightFragment(sessionData: SessionData) =
        NavGraphDirections.actionGlobalNightFragment(sessionData)

    /**
     * restartAfterExitNightMode is forwarded as false unless the caller passes true.
     */
    fun actionGlobalSettingsFragment(
      sessionData: SessionData,
      availablePasswords: Array<String>,
      restartAfterExitNightMode: Boolean = false
    ) = NavGraphDirections.actionGlobalSettingsFragment(
        sessionData,
        availablePasswords,
        restartAfterExitNightMode)

    /**
     * Only unitId, sessionData and openType are required. If the rest are left out, the call
     * forwards a visible back button, a white star that is shown, and unitStepInList of -1.
     */
    fun actionGlobalUnitFragment(
      unitId: String,
      sessionData: SessionData,
      openType: OpenType,
      isBackButtonVisible: Boolean = true,
      starColor: Int = Color.WHITE,
      withStar: Boolean = true,
      unitStepInList: Int = -1
    ) = NavGraphDirections.actionGlobalUnitFragment(
        unitId,
        sessionData,
        openType,
        isBackButtonVisible,
        starColor,
        withStar,
        unitStepInList)

    fun actionGlobalUserManagementFragment(sessionData: SessionData) =
        NavGraphDirections.actionGlobalUserManagementFragment(sessionData)
  }
}
