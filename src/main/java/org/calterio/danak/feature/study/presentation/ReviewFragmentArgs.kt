/*
 * Converts the review screen's two navigation arguments between this data class and the Bundle or
 * SavedStateHandle forms that navigation passes around: a required SessionData and a withPresenter
 * flag that defaults to false. The two writers store them under the keys "sessionData" and
 * "withPresenter", and the two readers look up exactly those keys, so all four methods must keep
 * the same names. A reader throws IllegalArgumentException when sessionData is missing or null,
 * but a missing flag falls back to false. Every path throws UnsupportedOperationException if
 * SessionData implements neither Parcelable nor Serializable.
 */
package org.calterio.danak.feature.study.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.calterio.danak.core.SessionData

data class ReviewFragmentArgs(
  val sessionData: SessionData,
  val withPresenter: Boolean = false
) : NavArgs {
  /**
   * The branch depends on SessionData's class, not on the instance, so every call takes the same
   * path. Parcelable is checked first, so a type that implements both interfaces is stored with
   * putParcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
      result.putParcelable("sessionData", this.sessionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
      result.putSerializable("sessionData", this.sessionData as Serializable)
    } else {
      throw UnsupportedOperationException(SessionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flag is written even when false, so a reader sees the key present and reads the stored
    // value rather than its default.
    result.putBoolean("withPresenter", this.withPresenter)
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-before-Serializable order as toBundle, so
   * fromSavedStateHandle can read the result back.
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
    result.set("withPresenter", this.withPresenter)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewFragmentArgs {
      // The class loader is set before any value is read, so a SessionData parcel can be rebuilt
      // with this app's classes.
      bundle.setClassLoader(ReviewFragmentArgs::class.java.classLoader)
      val __sessionData : SessionData?
      if (bundle.containsKey("sessionData")) {
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          // A value of another type under this key fails this cast with ClassCastException rather
          // than with the argument errors below.
          __sessionData = bundle.get("sessionData") as SessionData?
        } else {
          throw UnsupportedOperationException(SessionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected here, with a message that differs
        // from the missing-key case below.
        if (__sessionData == null) {
          throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
      }
      val __withPresenter : Boolean
      // For example, a bundle that holds only sessionData yields withPresenter = false, which
      // matches the constructor default.
      if (bundle.containsKey("withPresenter")) {
        __withPresenter = bundle.getBoolean("withPresenter")
      } else {
        __withPresenter = false
      }
      return ReviewFragmentArgs(__sessionData, __withPresenter)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewFragmentArgs {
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
      val __withPresenter : Boolean?
      if (savedStateHandle.contains("withPresenter")) {
        __withPresenter = savedStateHandle["withPresenter"]
        // Unlike the Bundle path, a stored null flag throws here instead of turning into false.
        if (__withPresenter == null) {
          throw
              IllegalArgumentException("Argument \"withPresenter\" of type boolean does not support null values")
        }
      } else {
        __withPresenter = false
      }
      return ReviewFragmentArgs(__sessionData, __withPresenter)
    }
  }
}
