/*
 * Holds the single required userId argument of the edit-user screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "userId". The from* factories throw
 * IllegalArgumentException when the key is absent. The SavedStateHandle one also throws when the
 * key maps to null, so no default is ever filled in.
 */
package org.calterio.danak.feature.user_management.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditUserFragmentArgs(
  val userId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("userId", this.userId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditUserFragmentArgs {
      // Setting this class's loader before any read lets the bundle unparcel its contents with it.
      bundle.setClassLoader(EditUserFragmentArgs::class.java.classLoader)
      val __userId : Long
      if (bundle.containsKey("userId")) {
        __userId = bundle.getLong("userId")
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return EditUserFragmentArgs(__userId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditUserFragmentArgs {
      // Declared nullable because a SavedStateHandle can hold null under a present key. The null
      // check below turns that case into an error before the non-null constructor is called.
      val __userId : Long?
      if (savedStateHandle.contains("userId")) {
        __userId = savedStateHandle["userId"]
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return EditUserFragmentArgs(__userId)
    }
  }
}
