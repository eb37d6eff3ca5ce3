/*
 * Gives the screen that saves lists and units to the database one call for each global navigation
 * action. Each call passes its arguments unchanged to the matching NavGraphDirections method and
 * returns that result. The class holds no state and cannot be instantiated, so callers use the
 * companion methods directly. Defaults declared here are filled in before the call is forwarded,
 * so a caller of this class gets them whatever NavGraphDirections itself declares.
 */
package org.calterio.danak.feature.list_management.presentation

import org.calterio.danak.NavGraphDirections
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

/**
 * The private constructor leaves the class as nothing more than a holder for its companion
 * methods.
 */
class InDatabaseSaveListsAndUnitsFragmentDirections private constructor() {

    companion object {
        fun actionGlobalAboutUsFragment(sessionData: SessionData) =
            NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

        fun actionGlobalAssetManagementFragment(sessionData: SessionData) =
            NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

        fun actionGlobalBatteryFragment(sessionData: SessionData) =
            NavGraphDirections.actionGlobalBatteryFragment(sessionData)

        /**
         * If the caller omits initialPageNumber, 1 is sent.
         */
        fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1) =
            NavGraphDirections.actionGlobalExploreFragment(sessionData, initialPageNumber)

        /**
         * This action and the next take no arguments, so they need no SessionData.
         */
        fun actionGlobalInAppUpdateFragment() =
            NavGraphDirections.actionGlobalInAppUpdateFragment()

        fun actionGlobalInDatabaseSaveListsAndUnitsFragment() =
            NavGraphDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()

        fun actionGlobalListManagementFragment(sessionData: SessionData) =
            NavGraphDirections.actionGlobalListManagementFragment(sessionData)

        fun actionGlobalMediaManager(sessionData: SessionData) =
            NavGraphDirections.actionGlobalMediaManager(sessionData)

        fun actionGlobalNightFragment(sessionData: SessionData) =
            NavGraphDirections.actionGlobalNightFragment(sessionData)

        /**
         * restartAfterExitNightMode is false unless the caller passes true; availablePasswords has
         * no default and must be supplied.
         */
        fun actionGlobalSettingsFragment(
            sessionData: SessionData,
            availablePasswords: Array<String>,
            restartAfterExitNightMode: Boolean = false,
        ) = NavGraphDirections.actionGlobalSettingsFragment(sessionData, availablePasswords, restartAfterExitNightMode)

        /**
         * When only the three required arguments are given, the call sends isBackButtonVisible
         * true, starColor -0x1 (the Int -1), withStar true and unitStepInList -1.
         */
        fun actionGlobalUnitFragment(
            unitId: String,
            sessionData: SessionData,
            openType: OpenType,
            isBackButtonVisible: Boolean = true,
            starColor: Int = -0x1,
            withStar: Boolean = true,
            unitStepInList: Int = -1,
        ) = NavGraphDirections.actionGlobalUnitFragment(
            unitId,
            sessionData,
            openType,
            isBackButtonVisible,
            starColor,
            withStar,
            unitStepInList,
        )

        fun actionGlobalUserManagementFragment(sessionData: SessionData) =
            NavGraphDirections.actionGlobalUserManagementFragment(sessionData)
    }
}
