/*
 * Builds the navigation directions (an action id plus an argument Bundle) for every route out of
 * the settings screen. Callers use only the companion object, because the constructor is private.
 * Global actions are forwarded to NavGraphDirections, the two local actions are built by the
 * private data classes, and the settings-nav-graph action carries no arguments. Each data class
 * rebuilds its Bundle on every read of arguments, storing sessionData as Parcelable or
 * Serializable according to which interface SessionData implements.
 */
package org.calterio.danak.feature.settings.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.R
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

class SettingsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances holding equal sessionData are equal and hash alike.
   */
  private data class ActionSettingsFragmentToHomeFragment(
    public val sessionData: SessionData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settingsFragment_to_homeFragment

    /**
     * A fresh Bundle is built on each access. The interface check looks at the SessionData class,
     * not the instance, so every call takes the same branch. Parcelable is tested first, so a type
     * implementing both interfaces is stored as Parcelable.
     */
    public override val arguments: Bundle
      /**
       * The cast warning is silenced because the isAssignableFrom check just before each cast
       * decides whether the cast is reached.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
          result.putParcelable("sessionData", this.sessionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          result.putSerializable("sessionData", this.sessionData as Serializable)
        } else {
          // If SessionData implements neither interface, creating the direction still works. The
          // exception surfaces only when arguments is read.
          throw UnsupportedOperationException(SessionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSettingsFragmentToReviewFragment(
    public val sessionData: SessionData,
    public val withPresenter: Boolean = false
  ) : NavDirections {
    /**
     * Same sessionData handling as the home action, plus one flag.
     */
    public override val actionId: Int = R.id.action_settingsFragment_to_reviewFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
          result.putParcelable("sessionData", this.sessionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          result.putSerializable("sessionData", this.sessionData as Serializable)
        } else {
          throw UnsupportedOperationException(SessionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // withPresenter is always written, even when false, so the destination finds the key in
        // every case.
        result.putBoolean("withPresenter", this.withPresenter)
        return result
      }
  }

  public companion object {
    public fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    public fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    public fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    /**
     * When the caller omits initialPageNumber, 1 is forwarded.
     */
    public fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1):
        NavDirections = NavGraphDirections.actionGlobalExploreFragment(sessionData,
        initialPageNumber)

    public fun actionGlobalInAppUpdateFragment(): NavDirections =
        NavGraphDirections.actionGlobalInAppUpdateFragment()

    public fun actionGlobalInDatabaseSaveListsAndUnitsFragment(): NavDirections =
        NavGraphDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()

    public fun actionGlobalListManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalListManagementFragment(sessionData)

    public fun actionGlobalMediaManager(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalMediaManager(sessionData)

    public fun actionGlobalNightFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalNightFragment(sessionData)

    /**
     * availablePasswords has no default and must be supplied. restartAfterExitNightMode defaults
     * to false, matching the default read back in SimpleSettingsFragmentArgs.
     */
    public fun actionGlobalSettingsFragment(
      sessionData: SessionData,
      availablePasswords: Array<String>,
      restartAfterExitNightMode: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalSettingsFragment(sessionData,
        availablePasswords, restartAfterExitNightMode)

    /**
     * Only unitId, sessionData and openType are required. The other four defaults (true, -1, true,
     * -1) are forwarded unchanged when omitted.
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

    public fun actionGlobalUserManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalUserManagementFragment(sessionData)

    public fun actionSettingsFragmentToHomeFragment(sessionData: SessionData): NavDirections =
        ActionSettingsFragmentToHomeFragment(sessionData)

    public fun actionSettingsFragmentToReviewFragment(sessionData: SessionData, withPresenter: Boolean =
        false): NavDirections = ActionSettingsFragmentToReviewFragment(sessionData, withPresenter)

    /**
     * ActionOnlyNavDirections carries just the id, so the destination receives an empty argument
     * Bundle.
     */
    public fun actionSettingsFragmentToSettingsNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_settings_nav_graph)
  }
}
