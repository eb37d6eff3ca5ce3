/*
 * Builds the navigation requests that the study screen hands to a navigation controller. The
 * review-screen action is a private data class whose arguments getter packs its two values into a
 * Bundle. Every other factory forwards its parameters to NavGraphDirections. Callers reach these
 * only through the companion, since the outer class cannot be instantiated.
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

class StudyFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal sessionData and withPresenter compare equal;
   * withPresenter is false when a caller omits it.
   */
  private data class ActionStudyFragmentToReviewFragment(
    val sessionData: SessionData,
    val withPresenter: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_studyFragment_to_reviewFragment

    /**
     * A new Bundle is built on each read, so changes made to one returned Bundle do not show up in
     * later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared SessionData class, not the runtime object, so every call
        // takes the same branch; Parcelable is tried first, so a type implementing both interfaces
        // is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
          result.putParcelable("sessionData", this.sessionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          result.putSerializable("sessionData", this.sessionData as Serializable)
        } else {
          // Reached only if SessionData implements neither interface, and then the exception is
          // thrown when arguments is read, not when the action is created.
          throw UnsupportedOperationException(SessionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key strings are the names the values are stored under, so whatever reads this Bundle
        // must use the same ones.
        result.putBoolean("withPresenter", this.withPresenter)
        return result
      }
  }

  companion object {
    public fun actionStudyFragmentToReviewFragment(sessionData: SessionData,
        withPresenter: Boolean = false): NavDirections = ActionStudyFragmentToReviewFragment(sessionData,
        withPresenter)

    /**
     * The global factories below pass every parameter, defaults such as initialPageNumber 1 or
     * starColor -1 included, unchanged to NavGraphDirections, which builds the resulting
     * arguments.
     */
    public fun actionGlobalMediaManager(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalMediaManager(sessionData)

    public fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAboutUsFragment(sessionData)

    public fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalAssetManagementFragment(sessionData)

    public fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalBatteryFragment(sessionData)

    public fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1):
        NavDirections = NavGraphDirections.actionGlobalExploreFragment(sessionData,
        initialPageNumber)

    public fun actionGlobalInAppUpdateFragment(): NavDirections =
        NavGraphDirections.actionGlobalInAppUpdateFragment()

    public fun actionGlobalInDatabaseSaveListsAndUnitsFragment(): NavDirections =
        NavGraphDirections.actionGlobalInDatabaseSaveListsAndUnitsFragment()

    public fun actionGlobalListManagementFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalListManagementFragment(sessionData)

    public fun actionGlobalNightFragment(sessionData: SessionData): NavDirections =
        NavGraphDirections.actionGlobalNightFragment(sessionData)

    public fun actionGlobalSettingsFragment(
      sessionData: SessionData,
      availablePasswords: Array<String>,
      restartAfterExitNightMode: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalSettingsFragment(sessionData,
        availablePasswords, restartAfterExitNightMode)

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
  }
}
