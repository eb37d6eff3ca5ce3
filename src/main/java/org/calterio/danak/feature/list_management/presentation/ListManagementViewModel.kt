/*
 * Loads the active user's study lists with their progress and lets the user switch the active
 * list, optionally clearing that list's progress first. Every entry point reads the user id from
 * the SessionData stored under "sessionData" in the SavedStateHandle. startListManagement maps the
 * states of the lists flow into isLoading and lists. The click handlers run use cases in
 * coroutines and send ActiveListChanged only on success. Failures send no event and change no
 * state.
 */
package org.calterio.danak.feature.list_management.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.calterio.danak.core.SessionData
import org.calterio.danak.feature.list_management.domain.model.ListWithUserProgress
import org.calterio.danak.feature.list_management.domain.usecase.ChangeActiveStudyList
import org.calterio.danak.feature.list_management.domain.usecase.GetStudyListsWithProgressStatus
import org.calterio.danak.feature.list_management.domain.usecase.RemoveUserProgressInList

/**
 * Handles the presentation logic and emitting ui events based on the data incoming from business logic layer.
 */
@HiltViewModel
class ListManagementViewModel @Inject constructor(
    private val sessionState: SavedStateHandle,
    private val getStudyListsWithProgressStatus: GetStudyListsWithProgressStatus,
    private val changeActiveStudyList: ChangeActiveStudyList,
    private val removeUserProgressInList: RemoveUserProgressInList
) : ViewModel() {

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val _uiEvent = Channel<ListManagementUiEvents>()
    val uiEvents = _uiEvent.receiveAsFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Null means the lists are not loaded yet, or the last load failed.
     */
    private val _lists = MutableStateFlow<List<ListWithUserProgress>?>(null)
    val lists = _lists.asStateFlow()

    fun onContinueClick(listId: Long) {
        viewModelScope.launch {
            // Both non-null assertions throw if there is no session data or no active user, which
            // fails the launched coroutine.
            val sessionData = sessionState.get<SessionData>("sessionData")!!
            val userId = sessionData.activeUser!!.id

            // Continue and Start run the same steps and emit the same event.
            val state = changeActiveStudyList(userId, listId)
            when (state) {
                ChangeActiveStudyList.State.Succeed -> {
                    _uiEvent.send(ListManagementUiEvents.ActiveListChanged)
                }

                is ChangeActiveStudyList.State.Failed -> {

                }
            }
        }
    }


    /**
     * Same steps as onContinueClick: set the list active and emit ActiveListChanged on success.
     */
    fun onStartClick(listId: Long) {
        viewModelScope.launch {
            val sessionData = sessionState.get<SessionData>("sessionData")!!
            val userId = sessionData.activeUser!!.id

            val state = changeActiveStudyList(userId, listId)
            when (state) {
                ChangeActiveStudyList.State.Succeed -> {
                    _uiEvent.send(ListManagementUiEvents.ActiveListChanged)
                }

                is ChangeActiveStudyList.State.Failed -> {

                }
            }
        }
    }

    fun onStartOverClick(listId: Long) {
        viewModelScope.launch {
            val sessionData = sessionState.get<SessionData>("sessionData")!!
            val userId = sessionData.activeUser!!.id

            // The active list is changed first, and progress is removed only if that change
            // succeeds. If the removal fails, the list stays active but no event is sent.
            val changeActiveListState = changeActiveStudyList(userId, listId)

            when (changeActiveListState) {
                ChangeActiveStudyList.State.Succeed -> {
                    val removeProgressInListState =
                        removeUserProgressInList(userId = userId, listId = listId)
                    when (removeProgressInListState) {
                        RemoveUserProgressInList.State.Succeed -> {
                            _uiEvent.send(ListManagementUiEvents.ActiveListChanged)
                        }

                        is RemoveUserProgressInList.State.Failed -> {

                        }
                    }
                }

                is ChangeActiveStudyList.State.Failed -> {

                }
            }
        }
    }

    /**
     * Nothing here calls this automatically, and each call starts another collector on the same
     * state flows, so calling it twice gives two writers. It also throws at once if no session or
     * active user exists.
     */
    fun startListManagement() {

        val sessionData = sessionState.get<SessionData>("sessionData")!!
        val userId = sessionData.activeUser!!.id

        // launchIn ties the collection to viewModelScope, so it stops when the ViewModel is
        // cleared.
        getStudyListsWithProgressStatus.invoke(userId = userId).onEach { state ->

            when (state) {
                GetStudyListsWithProgressStatus.State.Loading -> {
                    _isLoading.value = true
                }

                is GetStudyListsWithProgressStatus.State.Succeed -> {
                    _isLoading.value = false
                    _lists.value = state.lists
                }

                is GetStudyListsWithProgressStatus.State.Failed -> {
                    _isLoading.value = false
                    // A failure also clears lists that were shown before.
                    _lists.value = null
                }
            }
        }.launchIn(viewModelScope)

    }

    /**
     * ActiveListChanged is currently the only event the screen can receive.
     */
    sealed class ListManagementUiEvents {
        object ActiveListChanged : ListManagementUiEvents()
    }

}
