/*
 * Runs the database update for lists and units and reports its end to the UI as a one-shot event.
 * updateDatabase collects the use case's state flow in viewModelScope. When the update completes,
 * UpdateCompleted is sent into a Channel that the UI reads through uiEvents. updateStarted records
 * that an update was started at least once.
 */
package org.calterio.danak.feature.list_management.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import org.calterio.danak.feature.list_management.domain.usecase.UpdateListsAndUnitsInDatabase

@HiltViewModel
class InDatabaseSaveListsAndUnitsViewModel @Inject constructor(
        private val updateListsAndUnitsInDatabase: UpdateListsAndUnitsInDatabase
    ) : ViewModel() {

    /**
     * The default Channel has no buffer, so send suspends until a collector of uiEvents takes the
     * event; receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvent = Channel<UiEvents>()
    val uiEvents: Flow<UiEvents> = this@InDatabaseSaveListsAndUnitsViewModel._uiEvent.receiveAsFlow()

    sealed class UiEvents {
        object UpdateCompleted : UiEvents()
    }

    /**
     * Set before the flow starts; the shown code never sets it back to false.
     */
    var updateStarted = false
        private set

    /**
     * Each call starts a separate collection in viewModelScope. Only UpdateCompleted reaches the
     * UI; a failure is thrown on to retry(), which runs the update again.
     */
    fun updateDatabase() {
        updateStarted = true
        // retry() with no arguments resubscribes after any exception and sets no limit on
        // attempts; the collection ends when viewModelScope is cancelled.
        updateListsAndUnitsInDatabase.invoke()
            .onEach { state ->
                when (state) {
                    UpdateListsAndUnitsInDatabase.State.UpdateInProgress ->{}
                    is UpdateListsAndUnitsInDatabase.State.UpdateFailed -> throw state.error
                    UpdateListsAndUnitsInDatabase.State.UpdateCompleted ->
                        this@InDatabaseSaveListsAndUnitsViewModel._uiEvent.send(UiEvents.UpdateCompleted)
                }
            }
            .retry()
            .launchIn(viewModelScope)
    }
}
