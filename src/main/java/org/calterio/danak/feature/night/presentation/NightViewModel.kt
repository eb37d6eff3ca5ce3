/*
 * Decides whether the night screen should treat now as night, on demand through isNightTime and on
 * every broadcast timeReceiver gets, which becomes a one-off ItIsNightTime or ItIsDayTime event. A
 * night-mode flag, true until disableNightMode is called, turns both paths off: isNightTime then
 * returns false and the receiver sends nothing. A failed check counts as day in both paths.
 */
package org.calterio.danak.feature.night.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.calterio.danak.feature.night.domain.usecase.IsCurrentTimeInNightHours
import org.calterio.danak.feature.night.domain.usecase.IsCurrentTimeInNightHours.State

@HiltViewModel
class NightViewModel @Inject constructor(
    private val isCurrentTimeInNightHours: IsCurrentTimeInNightHours,
) : ViewModel() {

    // One-off events delivered to the UI through a Channel
    sealed class UiEvents {
        object ItIsNightTime : UiEvents()
        object ItIsDayTime : UiEvents()
    }

    /**
     * A default Channel has no buffer, so send suspends until the UI collects, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val _uiEvents = Channel<UiEvents>()
    val uiEvents: Flow<UiEvents> = _uiEvents.receiveAsFlow()

    /**
     * Starts enabled; nothing here sets it back to true once disableNightMode has run.
     */
    private val _isNightModeEnable = MutableStateFlow(true) // Default value
    val isNightModeEnable: Boolean
        get() = _isNightModeEnable.value

    fun disableNightMode() {
        _isNightModeEnable.value = false
    }

    // Checks whether the current time falls within the configured night hours
    fun isNightTime(): Boolean {
        if (!isNightModeEnable) {
            return false
        }
        return when (isCurrentTimeInNightHours()) {
            State.IsInNightHours -> true
            State.IsNotInNightHours -> false
            is State.Failed -> false // A failed check is treated as day time
        }
    }

    // Re-checks the night hours on every received broadcast and notifies the UI
    val timeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // context and intent are ignored, so every broadcast the receiver gets triggers a
        // re-check.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (!isNightModeEnable) {
                return
            }
            // Launched in viewModelScope because send suspends; if the ViewModel is cleared first,
            // the pending send is cancelled.
            viewModelScope.launch {
                val result = isCurrentTimeInNightHours()
                when (result) {
                    is State.IsInNightHours -> _uiEvents.send(UiEvents.ItIsNightTime)
                    is State.IsNotInNightHours, is State.Failed -> _uiEvents.send(UiEvents.ItIsDayTime)
                }
            }
        }
    }
}
