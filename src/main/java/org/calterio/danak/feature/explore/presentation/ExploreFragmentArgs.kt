/*
 * Carries the explore screen's two navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "sessionData" and "initialPageNumber". toBundle and
 * toSavedStateHandle write both keys, and fromBundle and fromSavedStateHandle read them back.
 * Reading requires sessionData and falls back to page 1 when the page key is absent. Both
 * directions pick Parcelable or Serializable storage by checking SessionData's class at run time,
 * so a SessionData that is neither makes every conversion throw UnsupportedOperationException.
 */
package org.calterio.danak.feature.explore.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.calterio.danak.core.SessionData

data class ExploreFragmentArgs(
  val sessionData: SessionData,
  val initialPageNumber: Int = 1
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a SessionData implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
      result.putParcelable("sessionData", this.sessionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
      result.putSerializable("sessionData", this.sessionData as Serializable)
    } else {
      throw UnsupportedOperationException(SessionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The page number is always written, even when it equals the default of 1.
    result.putInt("initialPageNumber", this.initialPageNumber)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Same Parcelable-first choice as toBundle, so both containers hold sessionData in the same
    // form.
    if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
      result.set("sessionData", this.sessionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
      result.set("sessionData", this.sessionData as Serializable)
    } else {
      throw UnsupportedOperationException(SessionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("initialPageNumber", this.initialPageNumber)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExploreFragmentArgs {
      // Setting the class loader before reading lets the bundle rebuild SessionData using this
      // app's classes.
      bundle.setClassLoader(ExploreFragmentArgs::class.java.getClassLoader())
      val __sessionData : SessionData?
      if (bundle.containsKey("sessionData")) {
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          // The value is read untyped and cast, so one line serves both Parcelable and
          // Serializable storage.
          __sessionData = bundle.get("sessionData") as SessionData?
        } else {
          throw UnsupportedOperationException(SessionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key, only with a different
        // message.
        if (__sessionData == null) {
          throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
      }
      val __initialPageNumber : Int
      // getInt is only called when the key exists; otherwise the page is 1, matching the
      // constructor default.
      if (bundle.containsKey("initialPageNumber")) {
        __initialPageNumber = bundle.getInt("initialPageNumber")
      } else {
        __initialPageNumber = 1
      }
      return ExploreFragmentArgs(__sessionData, __initialPageNumber)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExploreFragmentArgs {
      val __sessionData : SessionData?
      if (savedStateHandle.contains("sessionData")) {
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          // Read untyped and cast, as in fromBundle, so either storage form is accepted.
          __sessionData = savedStateHandle.get<Any?>("sessionData") as SessionData?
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
      // Unlike fromBundle, a stored null page number throws here, while an absent key still gives
      // 1.
      val __initialPageNumber : Int?
      if (savedStateHandle.contains("initialPageNumber")) {
        __initialPageNumber = savedStateHandle.get<Int?>("initialPageNumber")
        if (__initialPageNumber == null) {
          throw IllegalArgumentException("Argument \"initialPageNumber\" of type integer does not support null values")
        }
      } else {
        __initialPageNumber = 1
      }
      return ExploreFragmentArgs(__sessionData, __initialPageNumber)
    }
  }
}
