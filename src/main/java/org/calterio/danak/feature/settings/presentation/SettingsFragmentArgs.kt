/*
 * Carries the settings screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "sessionData", "availablePasswords" and
 * "restartAfterExitNightMode". Writers and readers must use the same three keys, so renaming a key
 * in one method breaks the round trip. sessionData and availablePasswords are required and may not
 * be null, while the restart flag is optional and falls back to false. SessionData is stored as
 * Parcelable or Serializable, whichever its class implements, with Parcelable checked first.
 */
package org.calterio.danak.feature.settings.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.calterio.danak.core.SessionData

data class SettingsFragmentArgs(
    val sessionData: SessionData,
    val availablePasswords: Array<String>,
    val restartAfterExitNightMode: Boolean = false
) : NavArgs {
    /**
     * The suppressed warning covers the casts below: each runs only after a runtime check shows
     * SessionData's class implements that interface. A class implementing neither makes the method
     * throw UnsupportedOperationException instead of returning a Bundle.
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
        result.putStringArray("availablePasswords", this.availablePasswords)
        // The flag is always written, even when false, so a reader finds the key present.
        result.putBoolean("restartAfterExitNightMode", this.restartAfterExitNightMode)
        return result
    }

    /**
     * Applies the same Parcelable-first choice and the same keys as toBundle, so
     * fromSavedStateHandle reads back what this writes.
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
        result.set("availablePasswords", this.availablePasswords)
        result.set("restartAfterExitNightMode", this.restartAfterExitNightMode)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            // Setting this class's loader lets the Bundle unmarshal the app's own SessionData
            // class when the value is read.
            bundle.setClassLoader(SettingsFragmentArgs::class.java.classLoader)
            val __sessionData : SessionData?
            if (bundle.containsKey("sessionData")) {
                if (Parcelable::class.java.isAssignableFrom(SessionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
                    // The untyped, deprecated get returns whichever form was stored, Parcelable or
                    // Serializable, and the cast turns it back into SessionData.
                    __sessionData = bundle.get("sessionData") as SessionData?
                } else {
                    throw UnsupportedOperationException(SessionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, so sessionData is non-null
                // once this point passes.
                if (__sessionData == null) {
                    throw IllegalArgumentException("Argument \"sessionData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionData\" is missing and does not have an android:defaultValue")
            }
            val __availablePasswords : Array<String>?
            if (bundle.containsKey("availablePasswords")) {
                // Only a missing key or a null value fails; an empty array passes, so callers must
                // handle having no passwords.
                __availablePasswords = bundle.getStringArray("availablePasswords")
                if (__availablePasswords == null) {
                    throw IllegalArgumentException("Argument \"availablePasswords\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availablePasswords\" is missing and does not have an android:defaultValue")
            }
            val __restartAfterExitNightMode : Boolean
            // For example, a Bundle holding only the two required keys yields
            // restartAfterExitNightMode = false.
            if (bundle.containsKey("restartAfterExitNightMode")) {
                __restartAfterExitNightMode = bundle.getBoolean("restartAfterExitNightMode")
            } else {
                __restartAfterExitNightMode = false
            }
            return SettingsFragmentArgs(__sessionData, __availablePasswords, __restartAfterExitNightMode)
        }

        /**
         * Follows the same rules as fromBundle, but the handle's values are read directly, with no
         * class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsFragmentArgs
                {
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
            val __availablePasswords : Array<String>?
            if (savedStateHandle.contains("availablePasswords")) {
                __availablePasswords = savedStateHandle.get<Array<String>?>("availablePasswords")
                if (__availablePasswords == null) {
                    throw IllegalArgumentException("Argument \"availablePasswords\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availablePasswords\" is missing and does not have an android:defaultValue")
            }
            val __restartAfterExitNightMode : Boolean?
            if (savedStateHandle.contains("restartAfterExitNightMode")) {
                // Read as a nullable Boolean so a stored null can be told apart from false. A
                // missing key defaults to false, but a key that is present and holds null throws.
                __restartAfterExitNightMode = savedStateHandle.get<Boolean?>("restartAfterExitNightMode")
                if (__restartAfterExitNightMode == null) {
                    throw IllegalArgumentException("Argument \"restartAfterExitNightMode\" of type boolean does not support null values")
                }
            } else {
                __restartAfterExitNightMode = false
            }
            return SettingsFragmentArgs(__sessionData, __availablePasswords, __restartAfterExitNightMode)
        }
    }
}
