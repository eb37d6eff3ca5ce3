/*
 * Holds the seven arguments for the UnitFragment destination and converts them to and from a
 * Bundle and a SavedStateHandle. The two writers store each field under a key equal to its
 * property name, and the two companion readers look up those same keys, so a key string changed in
 * one method must be changed in all four. unitId, sessionData and openType are required: reading
 * them throws IllegalArgumentException when the key is missing or holds null. The other four fall
 * back to the constructor defaults (true, -1, true, -1) when absent. SessionData and OpenType are
 * stored as Parcelable or as Serializable, depending on which interface their class implements.
 */
package org.calterio.danak.feature.unit.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.unit.OpenType

/**
 *
 * A generated navigation args for the [org.calterio.danak.feature.unit.presentation.UnitFragment].
 */
public data class UnitFragmentArgs(
    public val unitId: String,
    public val sessionData: SessionData,
    public val openType: OpenType,
    public val isBackButtonVisible: Boolean = true,
    public val starColor: Int = -1,
    public val withStar: Boolean = true,
    public val unitStepInList: Int = -1
) : NavArgs {
    /**
     * Writes every field, including the ones still at their defaults, so fromBundle on the result
     * gets back equal args. The Parcelable test comes first, so a type implementing both
     * interfaces is written with putParcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("unitId", this.unitId)
        result.putBoolean("isBackButtonVisible", this.isBackButtonVisible)
        result.putInt("starColor", this.starColor)
        result.putBoolean("withStar", this.withStar)
        // The test is on the declared class, not on the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
            result.putParcelable("sessionData", this.sessionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
            result.putSerializable("sessionData", this.sessionData as Serializable)
        } else {
            // Thrown before the Bundle is returned, so the caller never receives a Bundle that
            // lacks sessionData or openType.
            throw UnsupportedOperationException(SessionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OpenType::class.java)) {
            result.putParcelable("openType", this.openType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenType::class.java)) {
            result.putSerializable("openType", this.openType as Serializable)
        } else {
            throw UnsupportedOperationException(OpenType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("unitStepInList", this.unitStepInList)
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-before-Serializable order as toBundle, so
     * fromSavedStateHandle can read the result back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("unitId", this.unitId)
        result.set("isBackButtonVisible", this.isBackButtonVisible)
        result.set("starColor", this.starColor)
        result.set("withStar", this.withStar)
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
            result.set("sessionData", this.sessionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
            result.set("sessionData", this.sessionData as Serializable)
        } else {
            throw UnsupportedOperationException(SessionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OpenType::class.java)) {
            result.set("openType", this.openType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenType::class.java)) {
            result.set("openType", this.openType as Serializable)
        } else {
            throw UnsupportedOperationException(OpenType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("unitStepInList", this.unitStepInList)
        return result
    }

    public companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle): UnitFragmentArgs {
            // Points the Bundle at the app's class loader, so the Parcelable or Serializable
            // values of app classes such as SessionData can be rebuilt when they are read.
            bundle.setClassLoader(UnitFragmentArgs::class.java.classLoader)
            // getString returns null both for a missing key and for a stored null, so containsKey
            // is checked first to report the two cases with different messages.
            val __unitId : String?
            if (bundle.containsKey("unitId")) {
                __unitId = bundle.getString("unitId")
                if (__unitId == null) {
                    throw IllegalArgumentException("Argument \"unitId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unitId\" is missing and does not have an android:defaultValue")
            }
            // Optional keys that are absent get the constructor defaults; for example, a Bundle
            // with no starColor yields starColor = -1.
            val __isBackButtonVisible : Boolean
            if (bundle.containsKey("isBackButtonVisible")) {
                __isBackButtonVisible = bundle.getBoolean("isBackButtonVisible")
            } else {
                __isBackButtonVisible = true
            }
            val __starColor : Int
            if (bundle.containsKey("starColor")) {
                __starColor = bundle.getInt("starColor")
            } else {
                __starColor = -1
            }
            val __withStar : Boolean
            if (bundle.containsKey("withStar")) {
                __withStar = bundle.getBoolean("withStar")
            } else {
                __withStar = true
            }
            val __sessionData : SessionData?
            if (bundle.containsKey("sessionData")) {
                // Guards the cast below: only a Parcelable or Serializable type can be stored in
                // the Bundle at all. bundle.get is the deprecated untyped getter, hence the
                // DEPRECATION suppression.
                if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
                    // A stored value of some other non-null type makes this cast throw
                    // ClassCastException rather than IllegalArgumentException.
                    __sessionData = bundle.get("sessionData") as SessionData?
                } else {
                    throw UnsupportedOperationException(SessionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sessionData == null) {
                    throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
            }
            val __openType : OpenType?
            if (bundle.containsKey("openType")) {
                if (Parcelable::class.java.isAssignableFrom(OpenType::class.java) ||
                        Serializable::class.java.isAssignableFrom(OpenType::class.java)) {
                    __openType = bundle.get("openType") as OpenType?
                } else {
                    throw UnsupportedOperationException(OpenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openType == null) {
                    throw IllegalArgumentException("Argument \"openType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"openType\" is missing and does not have an android:defaultValue")
            }
            val __unitStepInList : Int
            if (bundle.containsKey("unitStepInList")) {
                __unitStepInList = bundle.getInt("unitStepInList")
            } else {
                __unitStepInList = -1
            }
            // The arguments are passed in constructor order, which puts sessionData and openType
            // second and third rather than in the order they were read.
            return UnitFragmentArgs(__unitId, __sessionData, __openType, __isBackButtonVisible,
                    __starColor, __withStar, __unitStepInList)
        }

        /**
         * Follows the same steps as fromBundle, with one difference: primitives are read as
         * nullable wrappers, so a Boolean or Int key that holds null is rejected with an error
         * instead of being read as false or 0.
         */
        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UnitFragmentArgs {
            val __unitId : String?
            if (savedStateHandle.contains("unitId")) {
                __unitId = savedStateHandle["unitId"]
                if (__unitId == null) {
                    throw IllegalArgumentException("Argument \"unitId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unitId\" is missing and does not have an android:defaultValue")
            }
            val __isBackButtonVisible : Boolean?
            if (savedStateHandle.contains("isBackButtonVisible")) {
                // Present but null is an error for this non-null Boolean; only a missing key falls
                // back to the default of true.
                __isBackButtonVisible = savedStateHandle["isBackButtonVisible"]
                if (__isBackButtonVisible == null) {
                    throw IllegalArgumentException("Argument \"isBackButtonVisible\" of type boolean does not support null values")
                }
            } else {
                __isBackButtonVisible = true
            }
            val __starColor : Int?
            if (savedStateHandle.contains("starColor")) {
                // For example, a handle that maps starColor to null throws here, while a handle
                // with no starColor key yields -1.
                __starColor = savedStateHandle["starColor"]
                if (__starColor == null) {
                    throw IllegalArgumentException("Argument \"starColor\" of type integer does not support null values")
                }
            } else {
                __starColor = -1
            }
            val __withStar : Boolean?
            if (savedStateHandle.contains("withStar")) {
                __withStar = savedStateHandle["withStar"]
                if (__withStar == null) {
                    throw IllegalArgumentException("Argument \"withStar\" of type boolean does not support null values")
                }
            } else {
                __withStar = true
            }
            val __sessionData : SessionData?
            if (savedStateHandle.contains("sessionData")) {
                if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
                    // No class-loader step is needed here; the value is read back through the same
                    // Parcelable-or-Serializable check as in fromBundle.
                    __sessionData = savedStateHandle["sessionData"]
                } else {
                    throw UnsupportedOperationException(SessionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sessionData == null) {
                    throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
            }
            val __openType : OpenType?
            if (savedStateHandle.contains("openType")) {
                if (Parcelable::class.java.isAssignableFrom(OpenType::class.java) ||
                        Serializable::class.java.isAssignableFrom(OpenType::class.java)) {
                    __openType = savedStateHandle["openType"]
                } else {
                    throw UnsupportedOperationException(OpenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openType == null) {
                    throw IllegalArgumentException("Argument \"openType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"openType\" is missing and does not have an android:defaultValue")
            }
            val __unitStepInList : Int?
            if (savedStateHandle.contains("unitStepInList")) {
                __unitStepInList = savedStateHandle["unitStepInList"]
                // Same rule as the other primitives: a stored null is rejected, and an absent key
                // falls back to -1.
                if (__unitStepInList == null) {
                    throw IllegalArgumentException("Argument \"unitStepInList\" of type integer does not support null values")
                }
            } else {
                __unitStepInList = -1
            }
            // Passed in constructor order, as in fromBundle.
            return UnitFragmentArgs(__unitId, __sessionData, __openType, __isBackButtonVisible,
                    __starColor, __withStar, __unitStepInList)
        }
    }
}
