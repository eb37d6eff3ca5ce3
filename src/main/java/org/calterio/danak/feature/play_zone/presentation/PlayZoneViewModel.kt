/*
 * Exposes the play zone units and the active user's media as state flows, and turns user actions
 * into one-shot UI events. startPlayZone loads each list only while its flow is still null, then
 * sends ReadyToStart with icon paths, thumbnails and border colours. The click handlers index into
 * those loaded lists, so startPlayZone must have filled them first. Saving and deleting call the
 * use cases, reload the media list and then send an event. The user id comes from the
 * "sessionData" entry of the SavedStateHandle, which must hold a SessionData with an active user,
 * or the `!!` calls throw.
 */
package org.calterio.danak.feature.play_zone.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.calterio.danak.core.SessionData
import org.calterio.danak.feature.play_zone.domain.model.PlayZoneMedia
import org.calterio.danak.feature.play_zone.domain.model.PlayZoneUnit
import org.calterio.danak.feature.play_zone.domain.usecase.DeleteUserPlayZoneMedia
import org.calterio.danak.feature.play_zone.domain.usecase.GetSessionPlayZoneUnits
import org.calterio.danak.feature.play_zone.domain.usecase.GetUserPlayZoneMedia
import org.calterio.danak.feature.play_zone.domain.usecase.SaveUserPlayZoneMedia

@HiltViewModel
class PlayZoneViewModel @Inject constructor(
    private val sessionState: SavedStateHandle,
    private val getSessionPlayZoneUnits: GetSessionPlayZoneUnits,
    private val getUserPlayZoneMedia: GetUserPlayZoneMedia,
    private val deleteUserPlayZoneMedia: DeleteUserPlayZoneMedia,
    private val saveUserPlayZoneMedia: SaveUserPlayZoneMedia
) : ViewModel() {

    /**
     * Each subclass is sent once through uiEvents, unlike the state flows, which replay their
     * latest value to new collectors.
     */
    sealed class PlayZoneUiEvents {
        data class ReadyToStart(
            val unitIcons: List<String>,
            val mediaThumbnails: List<String>,
            val mediaBorderColors: List<Int>
        ) : PlayZoneUiEvents()

        data class ReadyForStartUnit(val unitId: String) : PlayZoneUiEvents()
        object ReadyForOpenLibrary : PlayZoneUiEvents()
        data class ReadyForPlayMedia(
            val mediaType: Int,
            val mediaDetail: HashMap<String, String>,
            val mediaIndex: Int
        ) : PlayZoneUiEvents()

        data class NewMediaSaved(
            val thumbnail: String,
            val borderColor: Int
        ) : PlayZoneUiEvents()

        data class MediaDeleted(val mediaIndex: Int) : PlayZoneUiEvents()
    }

    private val _playZoneUnits = MutableStateFlow<List<PlayZoneUnit>?>(null)
    val playZoneUnits: StateFlow<List<PlayZoneUnit>?> = _playZoneUnits.asStateFlow()

    private val _playZoneMedias = MutableStateFlow<List<PlayZoneMedia>?>(null)
    val playZoneMedias: StateFlow<List<PlayZoneMedia>?> = _playZoneMedias.asStateFlow()

    /**
     * Channel() has rendezvous capacity, so send suspends the launching coroutine until a
     * collector receives the event, and each event reaches only one collector.
     */
    private val _uiEvents = Channel<PlayZoneUiEvents>()
    val uiEvents: Flow<PlayZoneUiEvents> = _uiEvents.receiveAsFlow()

    /**
     * Builds a relative asset path from an icon name, for example "star" becomes
     * "masterlists/icons/star.png".
     */
    private fun getPlayZoneUnitIconPath(iconName: String): String {
        return "masterlists/icons/$iconName.png"
    }

    /**
     * On Failed, or on any other state, _playZoneMedias keeps its previous value.
     */
    private suspend fun retrievePlayZoneMedia() {
        val playZoneMediaResult = getUserPlayZoneMedia(
            userId = sessionState.get<SessionData>("sessionData")!!.activeUser!!.id
        )
        if (playZoneMediaResult is GetUserPlayZoneMedia.State.Succeed) {
            _playZoneMedias.value = playZoneMediaResult.medias
        } else if (playZoneMediaResult is GetUserPlayZoneMedia.State.Failed) {
            // TODO: Handle Failed State
        }
    }

    fun deleteMedia(mediaIndex: Int) {
        // The id is read before launching, so a missing session or active user throws in the
        // caller rather than inside the coroutine.
        val userId = sessionState.get<SessionData>("sessionData")!!.activeUser!!.id
        viewModelScope.launch {
            val deletePlayZoneMediaState = deleteUserPlayZoneMedia(
                userId = userId,
                playZoneMedia = _playZoneMedias.value!![mediaIndex]
            )

            if (deletePlayZoneMediaState == DeleteUserPlayZoneMedia.State.Succeed) {
                // Drops the item locally before reloading, so observers see the shorter list at
                // once. For example, with three items, deleting index 1 leaves the former items 0
                // and 2 at indexes 0 and 1.
                _playZoneMedias.value = _playZoneMedias.value!!.filterIndexed { index, _ -> index != mediaIndex }
                // The reload then replaces the local list with what the use case returns.
                retrievePlayZoneMedia() // update media list
                _uiEvents.send(PlayZoneUiEvents.MediaDeleted(mediaIndex))
            } else if (deletePlayZoneMediaState is DeleteUserPlayZoneMedia.State.Failed) {
                // TODO: Handle Failed State
            }
        }
    }

    fun onMediaThumbnailClick(mediaIndex: Int) {
        viewModelScope.launch {
            // The index is sent back unchanged in the event, so the player screen can refer to the
            // same item later.
            val playZoneMedia = _playZoneMedias.value!![mediaIndex]
            _uiEvents.send(
                PlayZoneUiEvents.ReadyForPlayMedia(
                    playZoneMedia.type.toInt(),
                    playZoneMedia.toHashMap(),
                    mediaIndex
                )
            )
        }
    }

    fun onUnitButtonClick(unitIndex: Int) {
        viewModelScope.launch {
            val playZoneUnit = _playZoneUnits.value!![unitIndex]
            // A unit flagged as the library opens the library; any other unit starts by its id.
            if (playZoneUnit.isLibrary) {
                _uiEvents.send(PlayZoneUiEvents.ReadyForOpenLibrary)
            } else {
                _uiEvents.send(
                    PlayZoneUiEvents.ReadyForStartUnit(
                        unitId = playZoneUnit.id
                    )
                )
            }
        }
    }

    fun saveNewMedia(mediaData: String) {
        val userId = sessionState.get<SessionData>("sessionData")!!.activeUser!!.id
        viewModelScope.launch {
            val saveUserPlayZoneMediaState =
                saveUserPlayZoneMedia(
                    userId = userId,
                    mediaData
                )
            if (saveUserPlayZoneMediaState == SaveUserPlayZoneMedia.State.Succeed) {
                // After the reload, element 0 is read as the newly saved media. This relies on the
                // use case returning the newest item first and on the list being non-empty.
                retrievePlayZoneMedia()
                _uiEvents.send(
                    PlayZoneUiEvents.NewMediaSaved(
                        _playZoneMedias.value!![0].thumbnail,
                        _playZoneMedias.value!![0].borderColor
                    )
                )
            } else if (saveUserPlayZoneMediaState is SaveUserPlayZoneMedia.State.Failed) {
                // TODO: Handle error
            }
        }
    }

    fun startPlayZone() {
        viewModelScope.launch {
            // Null means not loaded yet. An empty list that has been loaded is not null, so it is
            // not fetched again. Repeated calls reuse the cached lists and only resend
            // ReadyToStart.
            if (_playZoneUnits.value == null) {
                val playZoneUnitsResult = getSessionPlayZoneUnits()

                if (playZoneUnitsResult is GetSessionPlayZoneUnits.State.Succeed) {
                    _playZoneUnits.value = playZoneUnitsResult.units
                } else if (playZoneUnitsResult is GetSessionPlayZoneUnits.State.Failed) {
                    // Leaves the flow null and sends no event, so a later call tries again.
                    return@launch
                }
            }

            if (_playZoneMedias.value == null) {
                val playZoneMediaResult = getUserPlayZoneMedia(
                    userId = sessionState.get<SessionData>("sessionData")!!.activeUser!!.id
                )

                if (playZoneMediaResult is GetUserPlayZoneMedia.State.Succeed) {
                    _playZoneMedias.value = playZoneMediaResult.medias
                } else if (playZoneMediaResult is GetUserPlayZoneMedia.State.Failed) {
                    // The units stay cached, so a retry fetches only the media.
                    return@launch
                }
            }

            // Mapping keeps the list order, so position i in each event list matches the index
            // that the click handlers later receive.
            val unitIcon = _playZoneUnits.value!!.map { getPlayZoneUnitIconPath(it.icon) }
            val mediaThumbnails = _playZoneMedias.value!!.map { it.thumbnail }
            val mediaBorderColors = _playZoneMedias.value!!.map { it.borderColor }

            _uiEvents.send(
                PlayZoneUiEvents.ReadyToStart(
                    unitIcons = unitIcon,
                    mediaThumbnails = mediaThumbnails,
                    mediaBorderColors = mediaBorderColors
                )
            )
        }
    }
}
