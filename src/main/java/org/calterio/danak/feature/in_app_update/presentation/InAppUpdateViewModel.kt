/*
 * Drives the in-app update screen by collecting the state flow from PrepareUpdateApkFile in
 * viewModelScope. Download percentages go into a StateFlow for the UI to observe. A ready APK file
 * or a failure is turned into a one-shot event and sent through a channel that is exposed as a
 * Flow. The downloadJob field lets only the first prepareApkFile call per ViewModel start the
 * work.
 */
package org.calterio.danak.feature.in_app_update.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.calterio.danak.feature.in_app_update.domain.usecase.PrepareUpdateApkFile
import org.calterio.danak.feature.in_app_update.domain.usecase.SetReminderForAskToUpdateTomorrow

@HiltViewModel
class InAppUpdateViewModel @Inject constructor(
    private val prepareUpdateApkFile: PrepareUpdateApkFile,
    private val setReminderForAskToUpdateTomorrow: SetReminderForAskToUpdateTomorrow
) : ViewModel() {
    /**
     * Channel() has rendezvous capacity, so send suspends the onEach step until a collector of
     * uiEvents receives; receiveAsFlow hands each event to a single collector.
     */
    private val _uiEvent = Channel<UiEvents>()
    val uiEvents: Flow<UiEvents> = _uiEvent.receiveAsFlow()

    sealed class UiEvents {
        data class ApkFileReadyToInstall(val apkFile: File) : UiEvents()

        object UpdateFailed : UiEvents()
    }

    /**
     * -1 means no download progress has arrived yet.
     */
    private val _downloadingApkFileProgress = MutableStateFlow(-1)
    val downloadingApkFileProgress: StateFlow<Int> = _downloadingApkFileProgress.asStateFlow()

    private var downloadJob: Job? = null

    fun prepareApkFile() {
        // The job is never reset to null, so later calls return here even after the flow has
        // finished or failed.
        if (downloadJob != null) return
        downloadJob = prepareUpdateApkFile()
                .onEach {
                    when (it) {
                        is PrepareUpdateApkFile.State.DownloadInProgress -> _downloadingApkFileProgress.value = it.progressPercentage
                        is PrepareUpdateApkFile.State.ApkFileReady -> _uiEvent.send(UiEvents.ApkFileReadyToInstall(it.apkFile))
                        // UpdateUnavailable and Error both become UpdateFailed; any other state is
                        // ignored.
                        PrepareUpdateApkFile.State.UpdateUnavailable -> _uiEvent.send(UiEvents.UpdateFailed)
                        is PrepareUpdateApkFile.State.Error -> _uiEvent.send(UiEvents.UpdateFailed)
                        else -> {
                        }
                    }
                }
                .launchIn(viewModelScope)
    }

    /**
     * Called directly rather than in a coroutine, so it runs on the caller's thread.
     */
    fun remindUpdateTomorrow() {
        setReminderForAskToUpdateTomorrow()
    }
}
