/*
 * Holds the night screen's single required navigation argument, sessionData, and converts it to
 * and from a Bundle or SavedStateHandle under the key "sessionData". Each conversion checks at
 * runtime whether SessionData is Parcelable or Serializable and stores it that way, throwing
 * UnsupportedOperationException if it is neither. Both readers throw IllegalArgumentException on a
 * missing key or a null value, so a built NightFragmentArgs always holds non-null session data.
 * Writers and readers must use the same key string for a round trip to succeed.
 */
package org.calterio.danak.feature.night.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.calterio.danak.core.SessionData

data class NightFragmentArgs(
  val sessionData: SessionData
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  @SuppressWarnings("deprecation")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a SessionData that implements both interfaces is stored with
    // putParcelable.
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

  @Suppress("CAST_NEVER_SUCCEEDS")
  @SuppressWarnings("deprecation")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Same Parcelable-first order as toBundle, so both containers store the value the same way.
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
    fun fromBundle(bundle: Bundle): NightFragmentArgs {
      // The bundle's class loader is set before reading so the stored SessionData class can be
      // resolved when the value is unmarshalled.
      bundle.classLoader = NightFragmentArgs::class.java.classLoader
      val __sessionData : SessionData?
      if (bundle.containsKey("sessionData")) {
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          // Bundle.get is untyped; casting to the nullable SessionData? lets a stored null through
          // to the explicit check below rather than failing in the cast.
          __sessionData = bundle.get("sessionData") as SessionData?
        } else {
          throw UnsupportedOperationException(SessionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected separately from a missing key, with a different
        // message.
        if (__sessionData == null) {
          throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
      }
      return NightFragmentArgs(__sessionData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NightFragmentArgs {
      // Unlike fromBundle, no class loader is set here; the value is read with a typed get.
      val __sessionData : SessionData?
      if (savedStateHandle.contains("sessionData")) {
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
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
      return NightFragmentArgs(__sessionData)
    }
  }
}
