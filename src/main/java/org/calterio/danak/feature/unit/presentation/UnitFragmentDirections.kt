/*
 * Gives UnitFragment code its own entry point to every global navigation action. Each function
 * passes its arguments unchanged to the NavGraphDirections function of the same name and returns
 * the NavDirections that function builds. Because the arguments are always passed explicitly, the
 * defaults declared here are the ones callers of this class get.
 */
package org.calterio.danak.feature.unit.presentation

import androidx.navigation.NavDirections
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

/**
 * The private constructor prevents instances, so the functions are reached only through the
 * companion, as in UnitFragmentDirections.actionGlobalAboutUsFragment(data).
 */
public class UnitFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalInAppUpdateFragment(): NavDirections =
        NavGraphDirections.actionGlobalInAppUpdateFragment()

    public fun actionGlobalInDatabaseSaveListsAndUnitsFragment(): NavDirections =
        NavGraphDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()

    /**
     * initialPageNumber is always forwarded, so a caller that omits it sends 1 no matter what
     * default NavGraphDirections declares.
     */
    public fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1):
        NavDirections = NavGraphDirections.actionGlobalExploreFragment(sessionData, initialPageNumber)

    public fun actionGlobalMediaManager(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalMediaManager(sessionData)

    public fun actionGlobalUserManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalUserManagementFragment(sessionData)

    /**
     * restartAfterExitNightMode defaults to false here, and that value is forwarded when the
     * caller leaves it out.
     */
    public fun actionGlobalSettingsFragment(
        sessionData: SessionData,
        availablePasswords: Array<String>,
        restartAfterExitNightMode: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalSettingsFragment(
        sessionData,
        availablePasswords,
        restartAfterExitNightMode
    )

    /**
     * Takes the same parameters, in the same order and with the same defaults, as the
     * UnitFragmentArgs constructor. A call giving only unitId, sessionData and openType therefore
     * sends true, -1, true and -1, the same values UnitFragmentArgs uses for keys that are absent.
     */
    public fun actionGlobalUnitFragment(
        unitId: String,
        sessionData: SessionData,
        openType: OpenType,
        isBackButtonVisible: Boolean = true,
        starColor: Int = -1,
        withStar: Boolean = true,
        unitStepInList: Int = -1
    ): NavDirections = NavGraphDirections.actionGlobalUnitFragment(
        unitId,
        sessionData,
        openType,
        isBackButtonVisible,
        starColor,
        withStar,
        unitStepInList
    )

    public fun actionGlobalNightFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalNightFragment(sessionData)

    public fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    public fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    public fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    public fun actionGlobalListManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalListManagementFragment(sessionData)
  }
}
