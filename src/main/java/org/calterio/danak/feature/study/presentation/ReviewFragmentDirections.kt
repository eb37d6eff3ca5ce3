/*
 * Builds the NavDirections for each navigation action reachable from the review screen. Most
 * companion functions forward their arguments and defaults unchanged to the matching
 * NavGraphDirections factory for a global destination. Only the play-zone action is built locally,
 * from a private class that pairs its action ID with a Bundle holding the session data. The
 * private constructor means the class is used only through its companion factories.
 */
package org.calterio.danak.feature.study.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.R
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

class ReviewFragmentDirections private constructor() {
  /**
   * Callers can reach this class only through actionReviewFragmentToPlayZoneFragment, which
   * returns it as plain NavDirections. As a data class, two instances are equal when their
   * sessionData values are equal.
   */
  private data class ActionReviewFragmentToPlayZoneFragment(
    val sessionData: SessionData
  ) : NavDirections {
    /**
     * The resource ID the navigation controller resolves to the play-zone destination.
     */
    override val actionId: Int = R.id.action_reviewFragment_to_playZoneFragment

    /**
     * A new Bundle is built on every read. It uses the same key and type order as
     * ReviewFragmentArgs.toBundle.
     */
    override val arguments: Bundle
      /**
       * Silences the cast warning, because each cast below runs only after isAssignableFrom has
       * confirmed that SessionData has that interface.
       */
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
        return result
      }
  }

  companion object {
    /**
     * If initialPageNumber is left out, 1 is forwarded; for example,
     * actionGlobalExploreFragment(data) passes (data, 1).
     */
    fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1):
        NavDirections = NavGraphDirections.actionGlobalExploreFragment(sessionData, initialPageNumber)

    fun actionGlobalSettingsFragment(
      sessionData: SessionData,
      availablePasswords: Array<String>,
      restartAfterExitNightMode: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalSettingsFragment(sessionData, availablePasswords,
        restartAfterExitNightMode)

    /**
     * The defaults are true for isBackButtonVisible and withStar and -1 for starColor and
     * unitStepInList. All seven arguments are forwarded in the order they are declared.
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

    fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    /**
     * This factory and the next one take no session data, so their directions carry no arguments
     * from this screen.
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

    fun actionGlobalUserManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalUserManagementFragment(sessionData)

    /**
     * This is the only factory here that does not delegate to NavGraphDirections.
     */
    fun actionReviewFragmentToPlayZoneFragment(sessionData: SessionData): NavDirections =
        ActionReviewFragmentToPlayZoneFragment(sessionData)
  }
}
