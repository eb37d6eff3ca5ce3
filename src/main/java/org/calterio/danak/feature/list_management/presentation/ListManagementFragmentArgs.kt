/*
 * Carries the one required argument of the list management screen, a SessionData, and converts it
 * to and from a Bundle or a SavedStateHandle under the key "sessionData". On writing, a runtime
 * check decides whether SessionData is Parcelable or Serializable, and the value is stored with
 * the matching call. On reading, the key must be present and must not hold null, otherwise
 * IllegalArgumentException is thrown. If SessionData is neither type,
 * UnsupportedOperationException is thrown, so each writer and its reader must agree on the key to
 * round-trip.
 */
package org.calterio.danak.feature.list_management.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.calterio.danak.core.SessionData

data class ListManagementFragmentArgs(
    val sessionData: SessionData
) : NavArgs {
    /**
     * Each cast below runs only after isAssignableFrom has confirmed that SessionData's class
     * implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a SessionData that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
            result.putParcelable("sessionData", this.sessionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
            result.putSerializable("sessionData", this.sessionData as Serializable)
        } else {
            // The test is on the class, not the instance, so either every call reaches this throw
            // or none does.
            throw UnsupportedOperationException(SessionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
            result.set("sessionData", this.sessionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
            result.set("sessionData", this.sessionData as Serializable)
        } else {
            throw UnsupportedOperationException(SessionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListManagementFragmentArgs {
            // The Bundle uses its class loader to unparcel stored values, so that loader is set to
            // this class's loader before anything is read.
            bundle.classLoader = ListManagementFragmentArgs::class.java.classLoader
            val __sessionData : SessionData?
            if (bundle.containsKey("sessionData")) {
                if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
                    // The cast throws ClassCastException if a value of some other type was stored
                    // under the key.
                    __sessionData = bundle.get("sessionData") as SessionData?
                } else {
                    throw UnsupportedOperationException(SessionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present while holding null; that case is rejected here instead of
                // reaching the non-null property.
                if (__sessionData == null) {
                    throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionData\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ListManagementFragmentArgs(__sessionData)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ListManagementFragmentArgs {
            val __sessionData : SessionData?
            if (savedStateHandle.contains("sessionData")) {
                if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
                    __sessionData = savedStateHandle.get<SessionData?>("sessionData")
                } else {
                    throw UnsupportedOperationException(SessionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same rule as in fromBundle: a key that is present but holds null fails.
                if (__sessionData == null) {
                    throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionData\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ListManagementFragmentArgs(__sessionData)
        }
    }
}
