/*
 * Lists the navigation actions reachable from the play-zone screen, each returned as a
 * NavDirections that pairs an action id with an argument Bundle. Only the action to the library
 * screen is built here, by a private data class that packs sessionData the way
 * PlayZoneFragmentArgs.toBundle does. Every other method passes its arguments and defaults
 * unchanged to NavGraphDirections for the graph-wide actions. Callers use only the companion,
 * since the private constructor blocks instances.
 */
package org.calterio.danak.feature.play_zone.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.R
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

class PlayZoneFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal sessionData compare equal.
   */
  private data class ActionPlayZoneFragmentToLibraryFragment(
    public val sessionData: SessionData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_playZoneFragment_to_libraryFragment

    /**
     * A getter, not a stored value, so each read builds a new Bundle and repeats the
     * Parcelable-then-Serializable check.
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
     * A caller that omits initialPageNumber passes 1 on to NavGraphDirections.
     */
    public fun actionGlobalExploreFragment(sessionData: SessionData,
        initialPageNumber: Int = 1): NavDirections = NavGraphDirections

        .actionGlobalExploreFragment(sessionData, initialPageNumber)

    /**
     * restartAfterExitNightMode defaults to false, and availablePasswords is passed on as the same
     * array.
     */
    public fun actionGlobalSettingsFragment(
      sessionData: SessionData,
      availablePasswords: Array<String>,
      restartAfterExitNightMode: Boolean = false
    ): NavDirections = NavGraphDirections
        .actionGlobalSettingsFragment(sessionData, availablePasswords, restartAfterExitNightMode)

    /**
     * Omitted arguments become isBackButtonVisible = true, starColor = -1, withStar = true and
     * unitStepInList = -1 before the call is forwarded.
     */
    public fun actionGlobalUnitFragment(
      unitId: String,
      sessionData: SessionData,
      openType: OpenType,
      isBackButtonVisible: Boolean = true,
      starColor: Int = -1,
      withStar: Boolean = true,
      unitStepInList: Int = -1
    ): NavDirections = NavGraphDirections

        .actionGlobalUnitFragment(unitId, sessionData, openType, isBackButtonVisible, starColor,
        withStar, unitStepInList)

    public fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    public fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    public fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    /**
     * This action and the next take no arguments, so no sessionData is sent to those screens from
     * here.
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

    public fun actionGlobalUserManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalUserManagementFragment(sessionData)

    /**
     * Unlike the others, this action does not go through NavGraphDirections; callers receive the
     * private class only as NavDirections.
     */
    public fun actionPlayZoneFragmentToLibraryFragment(sessionData: SessionData): NavDirections =
        ActionPlayZoneFragmentToLibraryFragment(sessionData)
  }
}
