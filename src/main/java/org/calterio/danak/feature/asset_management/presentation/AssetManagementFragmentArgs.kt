/*
 * Holds the one required SessionData argument for the asset management screen and moves it to and
 * from a Bundle or a SavedStateHandle under the key "sessionData". The two companion readers check
 * three things in the same order: the key is present, SessionData is Parcelable or Serializable,
 * and the stored value is not null. They throw on the first check that fails. The two writers
 * store the value under the same key, so each reader accepts what its matching writer produced.
 */
package org.calterio.danak.feature.asset_management.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.calterio.danak.core.SessionData

data class AssetManagementFragmentArgs(
    val sessionData: SessionData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssetManagementFragmentArgs {
            // The class loader is set before any read so that a stored Parcelable or Serializable
            // SessionData resolves to this app's class when the bundle is unpacked.
            bundle.setClassLoader(AssetManagementFragmentArgs::class.java.classLoader)
            // A missing key is an error because the argument has no default value, and the key
            // must match the one toBundle writes.
            if (!bundle.containsKey("sessionData")) {
                throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(SessionData::class.java) && !Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
                // The check is made on the class, not the value, so for a given SessionData
                // definition it either always passes or always fails.
                throw UnsupportedOperationException("${SessionData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The cast is to a nullable type so that a key present with a null value reaches
                // the explicit null check below instead of failing in the cast.
                val sessionData = bundle["sessionData"] as SessionData?
                if (sessionData == null) {
                    throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value.")
                } else {
                    return AssetManagementFragmentArgs(sessionData)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssetManagementFragmentArgs {
            if (!savedStateHandle.contains("sessionData")) {
                throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(SessionData::class.java) && !Serializable::class.java.isAssignableFrom(
                    SessionData::class.java
                )
            ) {
                throw UnsupportedOperationException("${SessionData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A stored null still passes the contains check above, so it is rejected here.
                val sessionData = savedStateHandle.get<SessionData>("sessionData")
                if (sessionData == null) {
                    throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value")
                } else {
                    return AssetManagementFragmentArgs(sessionData)
                }
            }
        }
    }

    /**
     * If SessionData implements both interfaces, Parcelable takes precedence. fromBundle reads
     * either form back under the same key.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
            bundle.putParcelable("sessionData", this.sessionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
            bundle.putSerializable("sessionData", this.sessionData as Serializable)
        } else {
            throw UnsupportedOperationException("${SessionData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return bundle
    }

    /**
     * A type that is neither Parcelable nor Serializable throws before anything is stored, so the
     * caller never receives a half-filled handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
            savedStateHandle["sessionData"] = this.sessionData
        } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
            savedStateHandle["sessionData"] = this.sessionData as Serializable
        } else {
            throw UnsupportedOperationException("${SessionData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return savedStateHandle
    }
}
