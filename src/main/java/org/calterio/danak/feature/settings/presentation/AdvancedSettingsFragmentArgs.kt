/*
 * Holds the one required SessionData argument of the advanced-settings screen and converts it to
 * and from a Bundle or a SavedStateHandle. When writing, Parcelable is tried before Serializable
 * based on SessionData's class, and a type that is neither throws UnsupportedOperationException.
 * Both readers reject a missing key or a null value with IllegalArgumentException, so a built
 * instance always holds a non-null SessionData.
 */
package org.calterio.danak.feature.settings.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.MainThread
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import org.calterio.danak.core.SessionData

data class AdvancedSettingsFragmentArgs(
  val sessionData: SessionData
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the value, so every call takes the same branch. A
    // class that is both Parcelable and Serializable is stored as Parcelable.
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
   * Mirrors toBundle but writes into a new SavedStateHandle under the same "sessionData" key that
   * fromSavedStateHandle reads.
   */
  @MainThread
  public fun toSavedStateHandle(): SavedStateHandle {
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AdvancedSettingsFragmentArgs {
      // Sets this class's loader on the bundle before reading, so a stored Parcelable can be
      // rebuilt as SessionData.
      bundle.setClassLoader(AdvancedSettingsFragmentArgs::class.java.classLoader)
      val __sessionData : SessionData?
      if (bundle.containsKey("sessionData")) {
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          __sessionData = bundle.get("sessionData") as SessionData?
        } else {
          throw UnsupportedOperationException(SessionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two cases give different error messages.
        if (__sessionData == null) {
          throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
      }
      return AdvancedSettingsFragmentArgs(__sessionData)
    }

    /**
     * Applies the same checks and error cases as fromBundle, but reads the value through the
     * handle's typed get and does not touch a class loader.
     */
    @JvmStatic
    @MainThread
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdvancedSettingsFragmentArgs {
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
      return AdvancedSettingsFragmentArgs(__sessionData)
    }
  }
}
