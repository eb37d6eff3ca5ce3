/*
 * Holds the one required SessionData argument for the home screen and moves it into and out of a
 * Bundle or a SavedStateHandle under the key "sessionData". Each write checks at runtime whether
 * SessionData is Parcelable or Serializable, picks the matching store call, and throws
 * UnsupportedOperationException if it is neither. Each read throws IllegalArgumentException when
 * the key is absent or holds null, so every instance that is built carries a non-null value.
 */
package org.calterio.danak.feature.home.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.calterio.danak.core.SessionData

data class HomeFragmentArgs(
  val sessionData: SessionData
) : NavArgs {
  /**
   * Parcelable is tested before Serializable, so a SessionData implementing both is stored as a
   * Parcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    return result
  }

  /**
   * Uses the same key and type rules as toBundle, so fromSavedStateHandle can read the value back.
   */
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
    fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      // Pointing the bundle at this class's loader lets a Parcelable SessionData resolve to the
      // app's own class when the bundle is unparcelled.
      bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
      val __sessionData : SessionData?
      if (bundle.containsKey("sessionData")) {
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          // The type check only decides whether reading is allowed at all. The untyped get plus
          // cast reads the value back whether it was stored as Parcelable or as Serializable.
          __sessionData = bundle.get("sessionData") as SessionData?
        } else {
          throw UnsupportedOperationException(SessionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The cast is to a nullable type, so a stored null gets this far and is rejected here.
        if (__sessionData == null) {
          throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
      }
      return HomeFragmentArgs(__sessionData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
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
      return HomeFragmentArgs(__sessionData)
    }
  }
}
