/*
 * Builds the navigation requests for the app's global actions, each pairing an action id with a
 * Bundle of typed arguments. Callers use the companion factory methods, which hand back plain
 * NavDirections and hide the private data classes behind them. Each data class keeps its arguments
 * as fields and only turns them into a Bundle when the arguments getter is read. A SessionData
 * value goes into the Bundle as Parcelable or Serializable, depending on which interface its class
 * implements. Two actions carry no arguments and use the library's ActionOnlyNavDirections
 * instead.
 */
package org.calterio.danak

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

/**
 * The private constructor leaves the outer class with no instances; it only groups the direction
 * types and the companion factories.
 */
class NavGraphDirections private constructor() {
    /**
     * Carries one argument, sessionData, for the about-us action; its fields are set once at
     * construction and never change.
     */
    private data class ActionGlobalAboutUsFragment(
        public val sessionData: SessionData
    ) : NavDirections {
        /**
         * Navigation looks up the destination of this global action by this id.
         */
        public override val actionId: Int = R.id.action_global_aboutUsFragment

        /**
         * The getter builds a new Bundle on every read, so editing a returned Bundle does not
         * change the direction or later reads.
         */
        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The test is on the declared SessionData class, not on the runtime object, so it
                // takes the same branch on every call; the cast after it can only fail if the
                // value is not a SessionData. Parcelable is tried first, so a class that
                // implements both is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
                    result.putParcelable("sessionData", this.sessionData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
                    result.putSerializable("sessionData", this.sessionData as Serializable)
                } else {
                    // Thrown on every read of arguments, not at construction, when SessionData
                    // implements neither interface, so building the direction succeeds and the
                    // failure appears only once navigation asks for the Bundle.
                    throw UnsupportedOperationException(SessionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same single sessionData argument and the same storage rules as the about-us direction, but
     * for the asset-management action id.
     */
    private data class ActionGlobalAssetManagementFragment(
        public val sessionData: SessionData
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_assetManagementFragment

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

    /**
     * Carries only sessionData for the battery action, stored under the key "sessionData" like
     * every other SessionData here.
     */
    private data class ActionGlobalBatteryFragment(
        public val sessionData: SessionData
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_batteryFragment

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

    /**
     * initialPageNumber defaults to 1 both here and in the factory, so a call such as
     * actionGlobalExploreFragment(data) yields a page number of 1 in the Bundle.
     */
    private data class ActionGlobalExploreFragment(
        public val sessionData: SessionData,
        public val initialPageNumber: Int = 1
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_exploreFragment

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
                // The page number is always written, even when it is the default, so the receiving
                // side finds the key present with 1 rather than missing.
                result.putInt("initialPageNumber", this.initialPageNumber)
                return result
            }
    }

    /**
     * Holds sessionData for the list-management action and serialises it by the same
     * Parcelable-then-Serializable rule.
     */
    private data class ActionGlobalListManagementFragment(
        public val sessionData: SessionData
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_listManagementFragment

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

    /**
     * The class name leaves out the Fragment suffix the others have; its action id comes from
     * R.id.action_global_mediaManager in the same way.
     */
    private data class ActionGlobalMediaManager(
        public val sessionData: SessionData
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_mediaManager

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

    /**
     * Passes only sessionData to the night action's destination.
     */
    private data class ActionGlobalNightFragment(
        public val sessionData: SessionData
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_nightFragment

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

    /**
     * Besides sessionData, carries a String array and a Boolean whose default false matches the
     * factory's default.
     */
    private data class ActionGlobalSettingsFragment(
        public val sessionData: SessionData,
        public val availablePasswords: Array<String>,
        public val restartAfterExitNightMode: Boolean = false
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_settingsFragment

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
                // The array goes in through putStringArray as the field holds it; an empty array
                // is stored as empty, not left out.
                result.putStringArray("availablePasswords", this.availablePasswords)
                // Written on every call, so with the default the receiver reads false from a key
                // that is present.
                result.putBoolean("restartAfterExitNightMode", this.restartAfterExitNightMode)
                return result
            }
    }

    /**
     * The only direction with two objects that need the Parcelable or Serializable check,
     * sessionData and openType; the other five fields are a String, two Booleans and two Ints with
     * defaults true, -1, true and -1.
     */
    private data class ActionGlobalUnitFragment(
        public val unitId: String,
        public val sessionData: SessionData,
        public val openType: OpenType,
        public val isBackButtonVisible: Boolean = true,
        public val starColor: Int = -1,
        public val withStar: Boolean = true,
        public val unitStepInList: Int = -1
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_unitFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // Keys are written in a different order than the constructor parameters; a Bundle
                // is read by key, so order does not affect what the receiver gets.
                result.putString("unitId", this.unitId)
                result.putBoolean("isBackButtonVisible", this.isBackButtonVisible)
                result.putInt("starColor", this.starColor)
                result.putBoolean("withStar", this.withStar)
                // sessionData is checked and stored first, so if SessionData fails the check the
                // exception comes before openType is looked at.
                if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
                    result.putParcelable("sessionData", this.sessionData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
                    result.putSerializable("sessionData", this.sessionData as Serializable)
                } else {
                    throw UnsupportedOperationException(SessionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same class-level choice for OpenType: putParcelable if OpenType implements
                // Parcelable, otherwise putSerializable, which an enum satisfies, otherwise an
                // exception naming OpenType.
                if (Parcelable::class.java.isAssignableFrom(OpenType::class.java)) {
                    result.putParcelable("openType", this.openType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenType::class.java)) {
                    result.putSerializable("openType", this.openType as Serializable)
                } else {
                    throw UnsupportedOperationException(OpenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Written even at its default, so a caller that omits unitStepInList produces a
                // Bundle with -1 under this key.
                result.putInt("unitStepInList", this.unitStepInList)
                return result
            }
    }

    /**
     * Last of the single-argument directions, sending sessionData to the user-management action's
     * destination.
     */
    private data class ActionGlobalUserManagementFragment(
        public val sessionData: SessionData
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_userManagementFragment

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

    /**
     * Each factory returns the NavDirections interface, so callers cannot reach the private data
     * classes or their fields and only see actionId and arguments.
     */
    public companion object {
        public fun actionGlobalAboutUsFragment(sessionData: SessionData): NavDirections =
                ActionGlobalAboutUsFragment(sessionData)

        public fun actionGlobalAssetManagementFragment(sessionData: SessionData): NavDirections =
                ActionGlobalAssetManagementFragment(sessionData)

        public fun actionGlobalBatteryFragment(sessionData: SessionData): NavDirections =
                ActionGlobalBatteryFragment(sessionData)

        /**
         * The default is stated here as well as in the class; both say 1, and a caller that passes
         * a value skips them both.
         */
        public fun actionGlobalExploreFragment(sessionData: SessionData, initialPageNumber: Int = 1):
                NavDirections = ActionGlobalExploreFragment(sessionData, initialPageNumber)

        /**
         * Uses ActionOnlyNavDirections because this action takes no arguments; its arguments
         * Bundle is empty.
         */
        public fun actionGlobalInAppUpdateFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_inAppUpdateFragment)

        /**
         * Also argument-free, so it only carries the action id.
         */
        public fun actionGlobalInDatabaseSaveListsAndUnitsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_inDatabaseSaveListsAndUnitsFragment)

        public fun actionGlobalListManagementFragment(sessionData: SessionData): NavDirections =
                ActionGlobalListManagementFragment(sessionData)

        public fun actionGlobalMediaManager(sessionData: SessionData): NavDirections =
                ActionGlobalMediaManager(sessionData)

        public fun actionGlobalNightFragment(sessionData: SessionData): NavDirections =
                ActionGlobalNightFragment(sessionData)

        /**
         * availablePasswords has no default and must always be given; restartAfterExitNightMode
         * can be left out and is then false.
         */
        public fun actionGlobalSettingsFragment(
            sessionData: SessionData,
            availablePasswords: Array<String>,
            restartAfterExitNightMode: Boolean = false
        ): NavDirections = ActionGlobalSettingsFragment(sessionData, availablePasswords,
                restartAfterExitNightMode)

        /**
         * unitId, sessionData and openType are required; leaving the rest out gives
         * isBackButtonVisible true, starColor -1, withStar true and unitStepInList -1, the same
         * defaults as the data class.
         */
        public fun actionGlobalUnitFragment(
            unitId: String,
            sessionData: SessionData,
            openType: OpenType,
            isBackButtonVisible: Boolean = true,
            starColor: Int = -1,
            withStar: Boolean = true,
            unitStepInList: Int = -1
        ): NavDirections = ActionGlobalUnitFragment(unitId, sessionData, openType,
                isBackButtonVisible, starColor, withStar, unitStepInList)

        /**
         * Like the other single-argument factories, it wraps sessionData without checking it; the
         * Parcelable or Serializable check happens only later, when arguments is read.
         */
        public fun actionGlobalUserManagementFragment(sessionData: SessionData): NavDirections =
                ActionGlobalUserManagementFragment(sessionData)
    }
}
