/*
 * Gives the library screen its navigation actions, each of which is shared across the whole graph.
 * Every function only forwards its arguments, unchanged and in order, to the NavGraphDirections
 * function of the same name and returns the NavDirections it builds. Parameters with defaults keep
 * the same default values here, so callers may leave them out.
 */
package org.calterio.danak.feature.library.presentation

import androidx.navigation.NavDirections
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class LibraryFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    /**
     * initialPageNumber is 1 unless the caller passes another value.
     */
    fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1):
        NavDirections = NavGraphDirections.actionGlobalExploreFragment(sessionData,
        initialPageNumber)

    /**
     * Needs no SessionData, unlike most other actions here.
     */
    fun actionGlobalInAppUpdateFragment(): NavDirections =
        NavGraphDirections.actionGlobalInAppUpdateFragment()

    /**
     * Also takes no arguments, so the destination gets nothing from this screen.
     */
    fun actionGlobalInDatabaseSaveListsAndUnitsFragment(): NavDirections =
        NavGraphDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()

    fun actionGlobalListManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalListManagementFragment(sessionData)

    fun actionGlobalMediaManager(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalMediaManager(sessionData)

    fun actionGlobalNightFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalNightFragment(sessionData)

    /**
     * availablePasswords must be given, while restartAfterExitNightMode is false unless set.
     */
    fun actionGlobalSettingsFragment(
      sessionData: SessionData,
      availablePasswords: Array<String>,
      restartAfterExitNightMode: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalSettingsFragment(sessionData,
        availablePasswords, restartAfterExitNightMode)

    /**
     * Without explicit values, isBackButtonVisible and withStar are true, and starColor and
     * unitStepInList are both -1.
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

    /**
     * Same pattern as the other actions, forwarding only sessionData.
     */
    fun actionGlobalUserManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalUserManagementFragment(sessionData)
  }
}
