/*
 * Builds the navigation actions that lead out of the user-management screen. The app-wide actions
 * are each forwarded unchanged to NavGraphDirections. Three local actions lead to the add, edit
 * and recover user screens. Add and recover wrap only an action id in ActionOnlyNavDirections and
 * carry no arguments. Edit uses a private NavDirections class that packs the user id into its
 * Bundle. The private constructor blocks instances, so everything is reached through the companion
 * object.
 */
package org.calterio.danak.feature.user_management.presentation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.R
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

class UserManagementFragmentDirections private constructor() {
  /**
   * Carries the chosen user's id. Because it is a data class, two instances with the same userId
   * compare equal.
   */
  private data class ActionUserManagementFragmentToEditUserFragment(
    val userId: Long
  ) : NavDirections {
    /**
     * The action id is fixed for this class, and only the arguments vary with userId.
     */
    override val actionId: Int = R.id.action_userManagementFragment_to_editUserFragment

    /**
     * A new Bundle is built on every access, so changes made to one returned Bundle do not appear
     * in the next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The id is stored as a long under "userId", so the receiving screen must read that key as
        // a long; for example, id 42 arrives as 42L.
        result.putLong("userId", this.userId)
        return result
      }
  }

  companion object {
    fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    /**
     * initialPageNumber falls back to 1 when it is omitted.
     */
    fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1):
        NavDirections = NavGraphDirections.actionGlobalExploreFragment(sessionData,
        initialPageNumber)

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

    fun actionGlobalSettingsFragment(
      sessionData: SessionData,
      availablePasswords: Array<String>,
      restartAfterExitNightMode: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalSettingsFragment(sessionData,
        availablePasswords, restartAfterExitNightMode)

    /**
     * When omitted, isBackButtonVisible is true, starColor is -1, withStar is true and
     * unitStepInList is -1, and all are passed on unchanged.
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

    /**
     * No arguments are attached; ActionOnlyNavDirections supplies only the action id.
     */
    fun actionUserManagementFragmentToAddUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userManagementFragment_to_addUserFragment)

    /**
     * userId is passed through as given with no check here, so 0 or a negative id is sent just the
     * same.
     */
    fun actionUserManagementFragmentToEditUserFragment(userId: Long): NavDirections =
        ActionUserManagementFragmentToEditUserFragment(userId)

    fun actionUserManagementFragmentToRecoverUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userManagementFragment_to_recoverUserFragment)
  }
}
