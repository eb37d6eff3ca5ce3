/*
 * Holds the single required SessionData argument for the about-us screen and converts it to and
 * from a Bundle or a SavedStateHandle. Each direction picks the storage form by checking at
 * runtime whether SessionData is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. Both factory methods throw
 * IllegalArgumentException when the key is missing or holds null. Callers therefore get either a
 * complete instance or an exception.
 */
package org.calterio.danak.feature.about_us.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.calterio.danak.core.SessionData

data class AboutUsFragmentArgs(
  val sessionData: SessionData
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that is both Parcelable and Serializable is stored as
    // Parcelable.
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
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): AboutUsFragmentArgs {
      // Sets the class loader before reading so the Bundle can rebuild the stored object using
      // this app's classes.
      bundle.classLoader = AboutUsFragmentArgs::class.java.classLoader
      val __sessionData : SessionData?
      if (bundle.containsKey("sessionData")) {
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          // Bundle.get is deprecated, hence the suppression above. It returns whichever form was
          // stored, which is then cast back to SessionData.
          __sessionData = bundle.get("sessionData") as SessionData?
        } else {
          throw UnsupportedOperationException(SessionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, the same as a missing key.
        if (__sessionData == null) {
          throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
      }
      return AboutUsFragmentArgs(__sessionData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AboutUsFragmentArgs {
      val __sessionData : SessionData?
      if (savedStateHandle.contains("sessionData")) {
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          // Reads the value the same way toSavedStateHandle stored it. Unlike fromBundle, no class
          // loader is set first.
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
      return AboutUsFragmentArgs(__sessionData)
    }
  }
}
