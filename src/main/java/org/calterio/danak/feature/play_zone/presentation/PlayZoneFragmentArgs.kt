/*
 * Carries the one required sessionData argument of the play-zone screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "sessionData". The two writers store the value
 * as Parcelable when SessionData implements Parcelable, otherwise as Serializable, and otherwise
 * throw. The two readers apply the same type check and reject a missing key or a null value. A
 * round trip works only while all four methods use the same key string.
 */
package org.calterio.danak.feature.play_zone.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.calterio.danak.core.SessionData

data class PlayZoneFragmentArgs(
    val sessionData: SessionData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class SessionData, not on the instance, so every call
        // takes the same branch; Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
            result.putParcelable("sessionData", this.sessionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
            result.putSerializable("sessionData", this.sessionData as Serializable)
        } else {
            // Reached only if SessionData implements neither interface, so the failure shows on
            // the first write, not on a later read.
            throw UnsupportedOperationException(SessionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle branch for branch, so either container holds the value under the same key
     * and with the same kind.
     */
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
        fun fromBundle(bundle: Bundle): PlayZoneFragmentArgs {
            // The class loader is set before any read so unparcelling can resolve SessionData's
            // class through this class's loader.
            bundle.classLoader = PlayZoneFragmentArgs::class.java.classLoader
            val __sessionData : SessionData?
            if (bundle.containsKey("sessionData")) {
                if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) || Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
                    // The stored value is cast, so a value of another type under this key fails
                    // here with a ClassCastException.
                    __sessionData = bundle.get("sessionData") as SessionData?
                } else {
                    throw UnsupportedOperationException(SessionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from an absent key,
                // which is handled below.
                if (__sessionData == null) {
                    throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
            }
            return PlayZoneFragmentArgs(__sessionData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayZoneFragmentArgs {
            val __sessionData : SessionData?
            if (savedStateHandle.contains("sessionData")) {
                if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) || Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
                    __sessionData = savedStateHandle.get<SessionData?>("sessionData")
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
            return PlayZoneFragmentArgs(__sessionData)
        }
    }
}
