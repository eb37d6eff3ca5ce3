/*
 * Waits 15 seconds after startTimer, then disables the about-us flag. On success it emits a
 * one-time TimerFinished event through a channel, which is exposed as uiEvents.
 */
package org.calterio.danak.feature.about_us.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.calterio.danak.feature.about_us.domain.usecase.DisableAboutUs

@HiltViewModel
class AboutUsViewModel @Inject constructor(
    private val disableAboutUs: DisableAboutUs,
) : ViewModel() {

    /**
     * A rendezvous channel read through receiveAsFlow. Each event goes to a single collector, and
     * send suspends until a collector takes it.
     */
    private val _uiEvents = Channel<UiEvents>()


    /**
     * Lets callers see that a timer was already started; nothing here ever resets it.
     */
    var timerStarted = false
        private set

    fun startTimer() {
        timerStarted = true
        viewModelScope.launch {
            // The wait runs in viewModelScope, so clearing the ViewModel cancels it and leaves the
            // flag unchanged.
            delay(15000)

            val res = disableAboutUs()

            if (res == DisableAboutUs.State.Disabled) {
                _uiEvents.send(UiEvents.TimerFinished)
            } else if (res is DisableAboutUs.State.Failed) {
                // The failure is already logged by the use case.
            }
        }
    }

    val uiEvents: Flow<UiEvents> = _uiEvents.receiveAsFlow()

    sealed class UiEvents {
        object TimerFinished : UiEvents()
    }

}
