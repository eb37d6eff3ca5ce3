/*
 * Turns the home screen's big-button click into a one-shot UserReadyForStudy event, which the view
 * collects from uiEvents.
 */
package org.calterio.danak.feature.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class HomeViewModel @Inject constructor(
) : ViewModel() {
  /**
   * A default Channel has no buffer, so send suspends until a collector takes the event. For that
   * reason it is sent from viewModelScope.
   */
  private val _uiEvents: Channel<HomeUiEvents> = Channel()
  val uiEvents = _uiEvents.receiveAsFlow()

  sealed class HomeUiEvents {
    object UserReadyForStudy : HomeUiEvents()
  }

  fun onBigButtonClick() {
    viewModelScope.launch {
      _uiEvents.send(HomeUiEvents.UserReadyForStudy)
    }
  }
}
