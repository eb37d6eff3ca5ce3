/*
 * Lets the list management screen reach every global navigation destination. Each call is
 * delegated, with its arguments unchanged, to NavGraphDirections, and its result is returned. The
 * class keeps nothing between calls and offers no instance, only companion methods. Optional
 * parameters carry their own defaults, which are applied here before forwarding, so they decide
 * what NavGraphDirections receives when a caller leaves them out.
 */
package org.calterio.danak.feature.list_management.presentation

import org.calterio.danak.NavGraphDirections
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

/**
 * No instances can be made: the private constructor leaves the companion as the only entry point.
 */
class ListManagementFragmentDirections private constructor() {

    companion object {
        fun actionGlobalAboutUsFragment(sessionData: SessionData) =
            NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

        fun actionGlobalAssetManagementFragment(sessionData: SessionData) =
            NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

        fun actionGlobalBatteryFragment(sessionData: SessionData) =
            NavGraphDirections.actionGlobalBatteryFragment(sessionData)

        /**
         * A caller that leaves out initialPageNumber opens page 1.
         */
        fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1) =
            NavGraphDirections.actionGlobalExploreFragment(sessionData, initialPageNumber)

        /**
         * The in-app update action and the database-save action need no arguments.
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
         * Only restartAfterExitNightMode has a default, which is false; sessionData and
         * availablePasswords are required.
         */
        fun actionGlobalSettingsFragment(
            sessionData: SessionData,
            availablePasswords: Array<String>,
            restartAfterExitNightMode: Boolean = false,
        ) = NavGraphDirections.actionGlobalSettingsFragment(sessionData, availablePasswords, restartAfterExitNightMode)

        /**
         * The defaults give isBackButtonVisible true, starColor -0x1 (that is, -1), withStar true
         * and unitStepInList -1; unitId, sessionData and openType are required.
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
