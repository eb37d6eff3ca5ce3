/*
 * Builds the navigation actions that leave the startup screen. Two private NavDirections types
 * carry its own actions to the home and review destinations, and the companion object is the only
 * way to get them. Each action pairs a fixed action id from R with a Bundle that is rebuilt on
 * every read of arguments, storing the session data as Parcelable or Serializable depending on
 * which interface SessionData's class implements. The other companion functions pass their
 * arguments straight to NavGraphDirections, so global actions can also be reached through this
 * class.
 */
package org.calterio.danak.feature.startup.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.calterio.danak.NavGraphDirections
import org.calterio.danak.R
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

/**
 * The private constructor means no instance can be made, so callers go through the companion
 * functions.
 */
class StartupFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal session data are equal.
   */
  private data class ActionStartupFragmentToHomeFragment(
    public val sessionData: SessionData,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_startupFragment_to_homeFragment

    public override val arguments: Bundle
      /**
       * The static type does not prove these casts hold, so the warning is silenced. The
       * isAssignableFrom guard makes each cast run only when SessionData really implements that
       * interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a SessionData that implements both interfaces is stored
        // with putParcelable. If it implements neither, the exception is thrown only when
        // arguments is read, not when the action is created.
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

  /**
   * withPresenter defaults to false, so actionStartupFragmentToReviewFragment(data) stores false
   * under "withPresenter".
   */
  private data class ActionStartupFragmentToReviewFragment(
    public val sessionData: SessionData,
    public val withPresenter: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_startupFragment_to_reviewFragment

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
        // The flag is always stored, even when it is the default false.
        result.putBoolean("withPresenter", this.withPresenter)
        return result
      }
  }

  public companion object {
    public fun actionStartupFragmentToHomeFragment(sessionData: SessionData): NavDirections =
        ActionStartupFragmentToHomeFragment(sessionData)

    public fun actionStartupFragmentToReviewFragment(sessionData: SessionData,
        withPresenter: Boolean = false): NavDirections = ActionStartupFragmentToReviewFragment(sessionData,
        withPresenter)

    /**
     * Called without a page number, this passes 1 as initialPageNumber.
     */
    public fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1):
        NavDirections = NavGraphDirections.actionGlobalExploreFragment(sessionData, initialPageNumber)

    public fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    /**
     * Called with only the first three arguments, this passes true, -1, true and -1 for the
     * remaining parameters, in declaration order.
     */
    public fun actionGlobalUnitFragment(
      unitId: String,
      sessionData: SessionData,
      openType: OpenType,
      isBackButtonVisible: Boolean = true,
      starColor: Int = -1,
      withStar: Boolean = true,
      unitStepInList: Int = -1,
    ): NavDirections = NavGraphDirections.actionGlobalUnitFragment(unitId, sessionData, openType,
        isBackButtonVisible, starColor, withStar, unitStepInList)

    public fun actionGlobalNightFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalNightFragment(sessionData)

    public fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    public fun actionGlobalUserManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalUserManagementFragment(sessionData)

    /**
     * availablePasswords is passed on as the same array reference, and restartAfterExitNightMode
     * defaults to false.
     */
    public fun actionGlobalSettingsFragment(
      sessionData: SessionData,
      availablePasswords: Array<String>,
      restartAfterExitNightMode: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalSettingsFragment(sessionData, availablePasswords,
        restartAfterExitNightMode)

    public fun actionGlobalListManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalListManagementFragment(sessionData)

    public fun actionGlobalMediaManager(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalMediaManager(sessionData)

    public fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    /**
     * This action and the next one take no session data.
     */
    public fun actionGlobalInAppUpdateFragment(): NavDirections =
        NavGraphDirections.actionGlobalInAppUpdateFragment()

    public fun actionGlobalInDatabaseSaveListsAndUnitsFragment(): NavDirections =
        NavGraphDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()
  }
}
