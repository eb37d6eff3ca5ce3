/*
 * Holds the three arguments of the simple settings screen and converts them to and from a Bundle
 * or a SavedStateHandle. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle. Each pair uses the same three keys, so a value written by one side is read
 * back by the other. sessionData and availablePasswords are required: reading throws
 * IllegalArgumentException when either key is missing or holds null. restartAfterExitNightMode
 * falls back to false when its key is absent. SessionData must implement Parcelable or
 * Serializable, or every conversion throws UnsupportedOperationException.
 */
package org.calterio.danak.feature.settings.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.calterio.danak.core.SessionData

/**
 * Data-class equality compares availablePasswords by array identity. Two instances with the same
 * password strings in different arrays are therefore not equal.
 */
data class SimpleSettingsFragmentArgs(
  public val sessionData: SessionData,
  public val availablePasswords: Array<String>,
  public val restartAfterExitNightMode: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type implementing both is written as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
      result.putParcelable("sessionData", this.sessionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
      result.putSerializable("sessionData", this.sessionData as Serializable)
    } else {
      throw UnsupportedOperationException(SessionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The array goes in under its own key with no null check; the non-null type already rules out
    // null.
    result.putStringArray("availablePasswords", this.availablePasswords)
    // The flag is always written, so a reader never needs the false default for args built here.
    result.putBoolean("restartAfterExitNightMode", this.restartAfterExitNightMode)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    // The same keys as toBundle are used, so fromSavedStateHandle can read this handle back.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
      result.set("sessionData", this.sessionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
      result.set("sessionData", this.sessionData as Serializable)
    } else {
      throw UnsupportedOperationException(SessionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("availablePasswords", this.availablePasswords)
    result.set("restartAfterExitNightMode", this.restartAfterExitNightMode)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SimpleSettingsFragmentArgs {
      // The class loader is set before any value is read. This lets a Parcelable SessionData be
      // unmarshalled with the app's classes instead of the framework's default loader.
      bundle.classLoader = SimpleSettingsFragmentArgs::class.java.classLoader
      val __sessionData : SessionData?
      if (bundle.containsKey("sessionData")) {
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          // The untyped get accepts either the Parcelable or the Serializable form that toBundle
          // may have written.
          __sessionData = bundle.get("sessionData") as SessionData?
        } else {
          throw UnsupportedOperationException(SessionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected, not treated as missing. For example,
        // putParcelable("sessionData", null) lands here.
        if (__sessionData == null) {
          throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
      }
      val __availablePasswords : Array<String>?
      if (bundle.containsKey("availablePasswords")) {
        // getStringArray returns null both for a null value and for a value of another type, and
        // either case throws below.
        __availablePasswords = bundle.getStringArray("availablePasswords")
        if (__availablePasswords == null) {
          throw IllegalArgumentException("Argument \"availablePasswords\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"availablePasswords\" is missing and does not have an android:defaultValue")
      }
      val __restartAfterExitNightMode : Boolean
      // The optional flag takes the stored value when present; otherwise the default false is
      // used, as in the constructor.
      if (bundle.containsKey("restartAfterExitNightMode")) {
        __restartAfterExitNightMode = bundle.getBoolean("restartAfterExitNightMode")
      } else {
        __restartAfterExitNightMode = false
      }
      return SimpleSettingsFragmentArgs(__sessionData, __availablePasswords, __restartAfterExitNightMode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SimpleSettingsFragmentArgs {
      val __sessionData : SessionData?
      if (savedStateHandle.contains("sessionData")) {
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
            Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          // The typed get casts whatever the handle holds to SessionData?, so either serialized
          // form passes.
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
      val __availablePasswords : Array<String>?
      if (savedStateHandle.contains("availablePasswords")) {
        __availablePasswords = savedStateHandle.get<Array<String>?>("availablePasswords")
        if (__availablePasswords == null) {
          throw IllegalArgumentException("Argument \"availablePasswords\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"availablePasswords\" is missing and does not have an android:defaultValue")
      }
      // The result is nullable here because get can return null. Unlike fromBundle, a key that is
      // present but null throws instead of becoming false.
      val __restartAfterExitNightMode : Boolean?
      if (savedStateHandle.contains("restartAfterExitNightMode")) {
        __restartAfterExitNightMode = savedStateHandle.get<Boolean>("restartAfterExitNightMode")
        if (__restartAfterExitNightMode == null) {
          throw IllegalArgumentException("Argument \"restartAfterExitNightMode\" of type boolean does not support null values")
        }
      } else {
        __restartAfterExitNightMode = false
      }
      // Reaching this point means both required values were found non-null, so the smart casts to
      // non-null types hold.
      return SimpleSettingsFragmentArgs(__sessionData, __availablePasswords, __restartAfterExitNightMode)
    }
  }
}
