/*
 * Holds the one required argument of the library screen, a SessionData, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "sessionData". The writers check at runtime
 * whether SessionData implements Parcelable or Serializable and store the value through the
 * matching call. The readers accept either interface and cast the stored value back. Reading fails
 * with IllegalArgumentException when the key is absent or holds null, and any conversion fails
 * with UnsupportedOperationException when SessionData implements neither interface.
 */
package org.calterio.danak.feature.library.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.calterio.danak.core.SessionData

/**
 * As a data class, equals, hashCode and copy all work on the single sessionData field.
 */
data class LibraryFragmentArgs(
    val sessionData: SessionData
) : NavArgs {
    /**
     * The cast is reached only after isAssignableFrom has confirmed the interface at runtime, so
     * the warning about a cast that can never succeed is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a SessionData that implements both interfaces is written
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
            result.putParcelable("sessionData", this.sessionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
            result.putSerializable("sessionData", this.sessionData as Serializable)
        } else {
            // Thrown on every call if SessionData implements neither interface, because the Bundle
            // has no typed put for it.
            throw UnsupportedOperationException(SessionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
            // Same Parcelable-first choice as toBundle, so both writers store the value the same
            // way for a given SessionData.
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
        fun fromBundle(bundle: Bundle): LibraryFragmentArgs {
            // The class loader is set before any read so the Bundle can rebuild SessionData from
            // its parcel using this app's classes.
            bundle.setClassLoader(LibraryFragmentArgs::class.java.classLoader)
            val __sessionData : SessionData?
            if (bundle.containsKey("sessionData")) {
                if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
                    // get returns an untyped value, so a key holding some other type fails here
                    // with ClassCastException instead of one of the exceptions below.
                    __sessionData = bundle.get("sessionData") as SessionData?
                } else {
                    throw UnsupportedOperationException(SessionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected because sessionData is non-null.
                if (__sessionData == null) {
                    throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a Bundle without the key cannot produce arguments.
                throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
            }
            return LibraryFragmentArgs(__sessionData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LibraryFragmentArgs {
            val __sessionData : SessionData?
            if (savedStateHandle.contains("sessionData")) {
                if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
                    // Unlike fromBundle, no class loader is set before this read.
                    __sessionData = savedStateHandle.get<SessionData?>("sessionData")
                } else {
                    throw UnsupportedOperationException(SessionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same null rejection as fromBundle, so both readers fail the same way on null.
                if (__sessionData == null) {
                    throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
            }
            return LibraryFragmentArgs(__sessionData)
        }
    }
}
