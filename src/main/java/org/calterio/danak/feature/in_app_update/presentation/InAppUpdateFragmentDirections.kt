/*
 * Gives the in-app update screen its global navigation actions by forwarding each call, with its
 * arguments unchanged, to NavGraphDirections. Each function builds and returns a NavDirections
 * object and does not navigate by itself; the caller hands the result to a navigation controller.
 * The defaults declared in these signatures are what callers from this screen get when they leave
 * an argument out, so changing a default here changes behaviour only for callers that go through
 * this class.
 */
package org.calterio.danak.feature.in_app_update.presentation

import androidx.navigation.NavDirections
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

/**
 * The private constructor means the class is never instantiated, so everything is reached through
 * the companion object.
 */
class InAppUpdateFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    /**
     * Leaving initialPageNumber out sends 1, because this default is applied before the call
     * reaches NavGraphDirections.
     */
    fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1):
        NavDirections = NavGraphDirections.actionGlobalExploreFragment(sessionData, initialPageNumber)

    /**
     * This action and the next one take no SessionData.
     */
    fun actionGlobalInAppUpdateFragment(): NavDirections =
        NavGraphDirections.actionGlobalInAppUpdateFragment()

    fun actionGlobalInDatabaseSaveListsAndUnitsFragment(): NavDirections =
        NavGraphDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()

    fun actionGlobalListManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalListManagementFragment(sessionData)

    fun actionGlobalMediaManager(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalMediaManager(sessionData)

    fun actionGlobalNightFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalNightFragment(sessionData)

    /**
     * availablePasswords has no default and must always be supplied, while
     * restartAfterExitNightMode is false unless it is given.
     */
    fun actionGlobalSettingsFragment(
      sessionData: SessionData,
      availablePasswords: Array<kotlin.String>,
      restartAfterExitNightMode: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalSettingsFragment(sessionData,
        availablePasswords, restartAfterExitNightMode)

    /**
     * A call with only unitId, sessionData and openType sends isBackButtonVisible true, starColor
     * -1, withStar true and unitStepInList -1.
     */
    fun actionGlobalUnitFragment(
      unitId: String,
      sessionData: SessionData,
      openType: OpenType,
      isBackButtonVisible: Boolean = true,
      starColor: Int = -1,
      withStar: Boolean = true,
      unitStepInList: Int = -1
    ): NavDirections = NavGraphDirections.actionGlobalUnitFragment(unitId, sessionData, openType,
        isBackButtonVisible, starColor, withStar, unitStepInList)

    fun actionGlobalUserManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalUserManagementFragment(sessionData)
  }
}
