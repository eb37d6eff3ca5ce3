/*
 * Gives the asset management screen its navigation actions, and every one of them forwards to
 * NavGraphDirections with its arguments in the same order and unchanged. Each action therefore
 * returns the same NavDirections as the graph-wide action. The private constructor leaves the
 * companion as the only way in. Defaults declared here apply when a caller omits an argument, and
 * they are then passed on explicitly, so any default on the NavGraphDirections side is never
 * reached through these methods.
 */
package org.calterio.danak.feature.asset_management.presentation

import androidx.navigation.NavDirections
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

class AssetManagementFragmentDirections private constructor() {
    companion object {
        /**
         * When omitted, restartAfterExitNightMode is false. The availablePasswords array is passed
         * as the same reference, not copied.
         */
        fun actionGlobalSettingsFragment(sessionData: SessionData, availablePasswords: Array<String>, restartAfterExitNightMode: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalSettingsFragment(sessionData, availablePasswords, restartAfterExitNightMode)
        }

        fun actionGlobalNightFragment(sessionData: SessionData): NavDirections {
            return NavGraphDirections.actionGlobalNightFragment(sessionData)
        }

        fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections {
            return NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)
        }

        fun actionGlobalListManagementFragment(sessionData: SessionData): NavDirections {
            return NavGraphDirections.actionGlobalListManagementFragment(sessionData)
        }

        fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections {
            return NavGraphDirections.actionGlobalBatteryFragment(sessionData)
        }

        /**
         * Only this action and the in-database save action take no SessionData.
         */
        fun actionGlobalInAppUpdateFragment(): NavDirections {
            return NavGraphDirections.actionGlobalInAppUpdateFragment()
        }

        fun actionGlobalUserManagementFragment(sessionData: SessionData): NavDirections {
            return NavGraphDirections.actionGlobalUserManagementFragment(sessionData)
        }

        fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections {
            return NavGraphDirections.actionGlobalAboutUsFragment(sessionData)
        }

        /**
         * When omitted, the back button is visible, withStar is true, and starColor and
         * unitStepInList are -1. A parameter added or reordered here must also change in the
         * forwarded call, because arguments are matched by position.
         */
        fun actionGlobalUnitFragment(unitId: String, sessionData: SessionData, openType: OpenType, isBackButtonVisible: Boolean = true, starColor: Int = -1, withStar: Boolean = true, unitStepInList: Int = -1): NavDirections {
            return NavGraphDirections.actionGlobalUnitFragment(unitId, sessionData, openType, isBackButtonVisible, starColor, withStar, unitStepInList)
        }

        /**
         * When omitted, initialPageNumber is 1.
         */
        fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1): NavDirections {
            return NavGraphDirections.actionGlobalExploreFragment(sessionData, initialPageNumber)
        }

        fun actionGlobalMediaManager(sessionData: SessionData): NavDirections {
            return NavGraphDirections.actionGlobalMediaManager(sessionData)
        }

        fun actionGlobalInDatabaseSaveListsAndUnitsFragment(): NavDirections {
            return NavGraphDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()
        }
    }
}
