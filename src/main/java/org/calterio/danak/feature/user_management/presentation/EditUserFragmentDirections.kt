/*
 * Gives the edit-user screen the same app-wide navigation actions as the add-user screen. Every
 * function forwards its arguments unchanged to NavGraphDirections and returns what that call
 * returns. The private constructor means the companion object is the only entry point, and the
 * parameter defaults apply only when a caller omits those arguments.
 */
package org.calterio.danak.feature.user_management.presentation

import android.graphics.Color
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

class EditUserFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAboutUsFragment(sessionData: SessionData) =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    fun actionGlobalAssetManagementFragment(sessionData: SessionData) =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    fun actionGlobalBatteryFragment(sessionData: SessionData) =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    /**
     * A call without initialPageNumber forwards page 1.
     */
    fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1) =
        NavGraphDirections.actionGlobalExploreFragment(sessionData, initialPageNumber)

    /**
     * This action and the next one need no SessionData or other arguments.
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
     * Unless the caller passes true, restartAfterExitNightMode reaches NavGraphDirections as
     * false.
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
     * Only unitId, sessionData and openType must be given. Omitted arguments forward a visible
     * back button, a white star that is shown, and unitStepInList of -1.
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
