/*
 * Loads the library's units once per view model, turns the first three levels into small icon
 * paths and sends them to the screen as one-shot events over a channel. A click later reads the
 * same cached units by level and position, so startLibrary must have loaded them successfully
 * before onUnitClick is called.
 */
package org.calterio.danak.feature.library.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import org.calterio.danak.feature.library.domain.model.Unit
import org.calterio.danak.feature.library.domain.usecase.GetSessionLibraryUnits

@HiltViewModel
class LibraryViewModel @Inject constructor(
    private val getSessionLibraryUnits: GetSessionLibraryUnits
) : ViewModel() {

    /**
     * Cached units: the outer list is indexed by level minus one, the inner list by icon position;
     * stays null until a load succeeds.
     */
    private val _libraryUnits = MutableStateFlow<List<List<Unit>>?>(null)

    /**
     * Default rendezvous channel: send suspends until a collector takes the event, and each event
     * reaches only one collector.
     */
    private val _uiEvents = Channel<LibraryUiEvents>()
    val uiEvents: Flow<LibraryUiEvents> = _uiEvents.receiveAsFlow()

    /**
     * For example, "apple" becomes "masterlists/icons/apple_small.png".
     */
    private fun getLibraryUnitIconPath(iconName: String): String = "masterlists/icons/" + iconName + "_small.png"

    fun onUnitClick(level: Int, iconIndex: Int) {
        // Level is 1-based and iconIndex 0-based, so level 2 with iconIndex 3 reads units[1][3].
        viewModelScope.launch { _uiEvents.send(LibraryUiEvents.ReadyForStartUnit(unitId = _libraryUnits.value!![level - 1][iconIndex].id)) }
    }

    fun startLibrary() {
        viewModelScope.launch {
            // Units are loaded only once and reused afterwards
            if (_libraryUnits.value == null) {
                // On failure no event is sent and the cache stays null, so the next call tries
                // again.
                when (val libraryState = getSessionLibraryUnits()) {
                    is GetSessionLibraryUnits.State.Failed -> return@launch
                    is GetSessionLibraryUnits.State.Succeed -> {
                        _libraryUnits.value = libraryState.units
                    }
                }
            }

            // Expects at least three levels; any further levels are not sent.
            val levelOneUnitIcons = _libraryUnits.value!![0].map { getLibraryUnitIconPath(it.icon) }
            val levelTwoUnitIcons = _libraryUnits.value!![1].map { getLibraryUnitIconPath(it.icon) }
            val levelThreeUnitIcons = _libraryUnits.value!![2].map { getLibraryUnitIconPath(it.icon) }

            _uiEvents.send(
                LibraryUiEvents.LibraryReady(
                    levelOneUnitIcons,
                    levelTwoUnitIcons,
                    levelThreeUnitIcons
                )
            )
        }
    }

    sealed class LibraryUiEvents {
        data class LibraryReady(
            val levelOneUnitIcons: List<String>,
            val levelTwoUnitIcons: List<String>,
            val levelThreeUnitIcons: List<String>
        ) : LibraryUiEvents()
        data class ReadyForStartUnit(val unitId: String) : LibraryUiEvents()
    }
}
