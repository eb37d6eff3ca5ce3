/*
 * Builds the navigation actions offered from the explore screen, each returned as a NavDirections
 * ready to pass to a navigation controller. Only the move to the play zone has its own action
 * type, which pairs its action id with a Bundle holding sessionData. Every other factory forwards
 * its arguments unchanged to the matching global action in NavGraphDirections. The private
 * constructor leaves the companion's functions as the only entry point.
 */
package org.calterio.danak.feature.explore.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.R
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

public class ExploreFragmentDirections private constructor() {
  /**
   * Being a data class, two actions built from equal session data compare equal.
   */
  private data class ActionExploreFragmentToPlayZoneFragment(
    public val sessionData: SessionData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_exploreFragment_to_playZoneFragment

    /**
     * A new Bundle is built on each read, using the same Parcelable-first choice and "sessionData"
     * key as ExploreFragmentArgs.toBundle.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
        return result
      }
  }

  public companion object {
    /**
     * Callers only see NavDirections, so the concrete action type stays private to this class.
     */
    public fun actionExploreFragmentToPlayZoneFragment(sessionData: SessionData): NavDirections =
        ActionExploreFragmentToPlayZoneFragment(sessionData)

    public fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    public fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    public fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    /**
     * initialPageNumber defaults to 1, the same value ExploreFragmentArgs falls back to when the
     * key is missing.
     */
    public fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1):
        NavDirections = NavGraphDirections.actionGlobalExploreFragment(sessionData,
        initialPageNumber)

    /**
     * This action and the next take no arguments, while all the other factories require
     * sessionData.
     */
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
     * availablePasswords must be supplied, while restartAfterExitNightMode defaults to false.
     */
    public fun actionGlobalSettingsFragment(
      sessionData: SessionData,
      availablePasswords: Array<String>,
      restartAfterExitNightMode: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalSettingsFragment(sessionData, availablePasswords,
        restartAfterExitNightMode)

    /**
     * Only unitId, sessionData and openType are required; the four trailing parameters have
     * defaults, so callers may omit them or pass them by name.
     */
    public fun actionGlobalUnitFragment(
      unitId: String,
      sessionData: SessionData,
      openType: OpenType,
      isBackButtonVisible: Boolean = true,
      starColor: Int = -1,
      withStar: Boolean = true,
      unitStepInList: Int = -1
    ): NavDirections =
        NavGraphDirections.actionGlobalUnitFragment(unitId, sessionData, openType,
        isBackButtonVisible, starColor, withStar, unitStepInList)

    public fun actionGlobalUserManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalUserManagementFragment(sessionData)
  }
}
