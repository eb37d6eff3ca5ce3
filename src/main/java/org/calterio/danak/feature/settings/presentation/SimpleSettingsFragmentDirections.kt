/*
 * Builds the navigation action from the simple settings screen to the advanced settings screen,
 * carrying one SessionData. The companion factory wraps the value in a private NavDirections whose
 * action id and argument Bundle the navigation library reads when the action is navigated.
 */
package org.calterio.danak.feature.settings.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.calterio.danak.R
import org.calterio.danak.core.SessionData

class SimpleSettingsFragmentDirections private constructor() {
  private data class ActionSimpleSettingsFragmentToAdvancedSettingsFragment(
    public val sessionData: SessionData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_simpleSettingsFragment_to_advancedSettingsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check looks at SessionData's declared class, not the instance, so the same branch
        // runs on every call; if the class implements neither interface, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(SessionData::class.java)) {
          result.putParcelable("sessionData", this.sessionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionData::class.java)) {
          result.putSerializable("sessionData", this.sessionData as Serializable)
        } else {
          throw UnsupportedOperationException(SessionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionSimpleSettingsFragmentToAdvancedSettingsFragment(sessionData: SessionData):
        NavDirections = ActionSimpleSettingsFragmentToAdvancedSettingsFragment(sessionData)
  }
}
