/*
 * Holds the media-management screen state and exposes media lists, error messages and
 * file-operation states as one-shot flows fed by channels. Loading starts in init, and each public
 * action launches its own coroutine in viewModelScope. Deleting sends the returned list into the
 * same channel as the initial load, so the list flow carries both.
 */
package org.calterio.danak.feature.media_management.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.calterio.danak.core.SessionData
import org.calterio.danak.feature.media_management.domin.usecase.DeleteMediaItem
import org.calterio.danak.feature.media_management.domin.usecase.FileState
import org.calterio.danak.feature.media_management.domin.usecase.GetMediaList
import org.calterio.danak.feature.media_management.domin.usecase.MoveMediaItem

@HiltViewModel
class MediaManagerViewModel @Inject constructor(
    private val getMediaList: GetMediaList,
    private val deleteMediaItem: DeleteMediaItem,
    private val moveMediaItem: MoveMediaItem,
    private val sessionState: SavedStateHandle,
) : ViewModel() {

    /**
     * A default Channel is a rendezvous channel, so each send suspends until a collector receives,
     * and receiveAsFlow gives each value to only one collector.
     */
    private val _mediaList = Channel<List<File>>()
    val mediaList: Flow<List<File>> = _mediaList.receiveAsFlow()

    private val _error = Channel<String>()
    val error: Flow<String> = _error.receiveAsFlow()

    private val _events = Channel<FileState>()
    val events: Flow<FileState> = _events.receiveAsFlow()

    init {
        getUserMediaList()
    }

    private fun getUserMediaList() {
        viewModelScope.launch {
            getMediaList().collect { state ->
                when (state) {
                    is GetMediaList.State.Success -> {
                        // A null file list is sent as an empty list, and every non-success state
                        // also yields an empty list.
                        _mediaList.send(state.files ?: emptyList())
                    }

                    else -> {
                        _mediaList.send(emptyList())
                    }
                }
            }
        }
    }

    fun copyFileToDownloadDirectory(file: File) {
        viewModelScope.launch {
            // collectLatest cancels a send still waiting for a collector when a newer state
            // arrives, so earlier states can be skipped.
            moveMediaItem(file).collectLatest { state ->
                _events.send(state)
            }
        }

    }

    fun deleteFile(file: File) {
        viewModelScope.launch {
            // Needs a SessionData saved under "sessionData" with a non-null activeUser; otherwise
            // the !! throws inside the coroutine.
            val id = sessionState.get<SessionData>("sessionData")!!.activeUser!!.id
            // Success replaces the shown list, Error goes to the error flow, and other states are
            // ignored.
            deleteMediaItem(file, id).collect { state ->
                when (state) {
                    is DeleteMediaItem.State.Success -> _mediaList.send(state.files ?: emptyList())
                    is DeleteMediaItem.State.Error -> _error.send(state.error)
                    else -> Unit
                }
            }
        }
    }
}
