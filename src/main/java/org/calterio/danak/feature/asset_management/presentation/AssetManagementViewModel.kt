/*
 * Runs the asset installation screen. It enqueues an online or offline installation as unique
 * WorkManager work, watches that work's WorkInfo, and turns its state and progress data into
 * StateFlows for the message, progress, sizes, error and button states, plus a one-shot success
 * event. An offline install first passes the chosen zip through SetOfflineAssetsZipFile and
 * enqueues its worker only after that reports success. Each start cancels all tagged installation
 * work, tears down the old listeners with cancelAndJoin, and only then enqueues and attaches a new
 * listener. While installing, a fact slider shows a random string from the facts list every ten
 * seconds.
 */
package org.calterio.danak.feature.asset_management.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URI
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.calterio.danak.R
import org.calterio.danak.feature.asset_management.domain.usecase.InstallAssetsOffline
import org.calterio.danak.feature.asset_management.domain.usecase.InstallAssetsOnline
import org.calterio.danak.feature.asset_management.domain.usecase.SetOfflineAssetsZipFile

/**
 * The mutable fields below are read and written from coroutines on viewModelScope, which runs on
 * the main dispatcher, so their updates do not run in parallel with each other.
 */
@HiltViewModel
class AssetManagementViewModel @Inject constructor( private val setOfflineAssetsZipFile: SetOfflineAssetsZipFile,
                                                    private val workManager: WorkManager ) : ViewModel() {


    /**
     * Stopped is set when the watched work reaches CANCELLED. OfflineZipFileMismatched comes from
     * the zip checksum step. Failed carries the worker's "errorMessage" progress string, or null
     * when the zip step itself fails.
     */
    sealed class Error {
        object Stopped : Error()
        object OfflineZipFileMismatched : Error()
        data class Failed(val errorMessage: String?) : Error()
    }

    sealed class UiEvents {
        object AssetsInstallationFinishedSuccessfully : UiEvents()
    }

    /**
     * A default Channel is a rendezvous channel, so send suspends until the screen collects.
     * receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvents = Channel<UiEvents>()
    val uiEvents: Flow<UiEvents> = _uiEvents.receiveAsFlow()

    /**
     * A value of -1f marks indeterminate progress; it is set in the Preparing and Loading states.
     * Installing replaces it with a percentage.
     */
    private val _installationProgress = MutableStateFlow(-1f)
    val installationProgress: StateFlow<Float> = _installationProgress.asStateFlow()

    /**
     * Both size flows hold whole mebibytes after two integer divisions by 1024. For example,
     * 5,767,168 bytes becomes 5632 KiB and then 5, with the fraction dropped.
     */
    private val _totalAssetsSize = MutableStateFlow(0L)
    val totalAssetsSize: StateFlow<Long> = _totalAssetsSize.asStateFlow()

    private val _installedAssetsSize = MutableStateFlow(0L)
    val installedAssetsSize: StateFlow<Long> = _installedAssetsSize.asStateFlow()

    private val _isRetryOnlineInstallationButtonEnabled = MutableStateFlow(false)
    val isRetryOnlineInstallationButtonEnabled: StateFlow<Boolean> = _isRetryOnlineInstallationButtonEnabled.asStateFlow()

    private val _isStopButtonEnabled = MutableStateFlow(false)
    val isStopButtonEnabled: StateFlow<Boolean> = _isStopButtonEnabled.asStateFlow()

    private val _isOfflineInstallationButtonEnabled = MutableStateFlow(false)
    val isOfflineInstallationButtonEnabled: StateFlow<Boolean> = _isOfflineInstallationButtonEnabled.asStateFlow()

    /**
     * Holds a string resource id rather than text, and starts on the "checking" message before any
     * work is observed.
     */
    private val _message = MutableStateFlow(R.string.checking_necessary_asset_files)
    val message: StateFlow<Int> = _message.asStateFlow()

    private val _error = MutableStateFlow<Error?>(null)
    val error: StateFlow<Error?> = _error.asStateFlow()

    private val _fact = MutableStateFlow<String?>(null)
    val fact: StateFlow<String?> = _fact.asStateFlow()
    /**
     * This is non-null exactly while a slider loop is running. startFactSlider uses it as its
     * guard and stopFactSlider resets it.
     */
    private var factJob: Job? = null
    /**
     * populateFacts only appends to this list and nothing clears it, so repeated calls add
     * duplicates, which weight the random pick.
     */
    private val facts = mutableListOf<String>()


    /**
     * Each listener job is cancelled and joined before a replacement is created, so an old
     * collector cannot keep writing state after a restart.
     */
    private var onlineInstallationListenerJob : Job?= null
    private var offlineInstallationListenerJob : Job?= null
    private var offlineInstallationCheckerJob : Job?= null


    /**
     * LiveData.asFlow emits the list of WorkInfo for the unique name. The code takes its first
     * entry and drops empty lists. collectLatest cancels the handling of an older WorkInfo when a
     * newer one arrives, for example while send is still suspended.
     */
    private fun setUpOnlineInstallationListener() {
        onlineInstallationListenerJob = viewModelScope.launch {
            workManager.getWorkInfosForUniqueWorkLiveData("assets_online_installation_worker")
                .asFlow()
                .map { workInfos -> workInfos.firstOrNull() }
                .filterNotNull()
                .collectLatest { workInfo ->
                    ensureActive()

                    // Terminal states are checked before the progress data because WorkManager
                    // only publishes progress while work is running. For finished work, the
                    // "state" key would be absent and no branch below would match.
                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        _error.value = null
                        _isRetryOnlineInstallationButtonEnabled.value = false
                        _isStopButtonEnabled.value = false
                        _isOfflineInstallationButtonEnabled.value = false
                        // This suspends until the screen receives the event.
                        _uiEvents.send(UiEvents.AssetsInstallationFinishedSuccessfully)
                        return@collectLatest
                    }

                    // This state follows stopAssetsInstallation, which cancels by tag, and also
                    // follows a REPLACE enqueue of the same unique name.
                    if (workInfo.state == WorkInfo.State.CANCELLED) {
                        _error.value = Error.Stopped
                        _isStopButtonEnabled.value = false
                        _isRetryOnlineInstallationButtonEnabled.value = true
                        _isOfflineInstallationButtonEnabled.value = true
                        stopFactSlider()
                        return@collectLatest
                    }

                    // The match depends on the worker writing the simple class name of a use-case
                    // State under the "state" key. A missing or unknown value leaves every flow
                    // unchanged.
                    when (workInfo.progress.getString("state")) {
                        InstallAssetsOnline.State.Preparing::class.simpleName -> {
                            _error.value = null
                            _message.value = R.string.checking_necessary_asset_files
                            _isRetryOnlineInstallationButtonEnabled.value = false
                            // During online preparation the user may still stop, or switch to an
                            // offline install. The offline listener disables both buttons in this
                            // state.
                            _isStopButtonEnabled.value = true
                            _isOfflineInstallationButtonEnabled.value = true
                            _installationProgress.value = -1f
                            _totalAssetsSize.value = 0
                            _installedAssetsSize.value = 0
                            startFactSlider()
                        }

                        InstallAssetsOnline.State.Installing::class.simpleName -> {
                            val totalAssetsSizeValue =
                                workInfo.progress.getLong("totalAssetsSize", 0)
                            val installedAssetsSizeValue =
                                workInfo.progress.getLong("installedAssetsSize", 0)

                            _error.value = null
                            _message.value = R.string.installing_assets_online
                            _isRetryOnlineInstallationButtonEnabled.value = false
                            _isStopButtonEnabled.value = true
                            _isOfflineInstallationButtonEnabled.value = true
                            // The value is a percentage. For example, 52,428,800 installed of
                            // 209,715,200 total gives 25.0.
                            _installationProgress.value =
                                (installedAssetsSizeValue * 100f) / totalAssetsSizeValue
                            _totalAssetsSize.value = (totalAssetsSizeValue / 1024) / 1024
                            _installedAssetsSize.value = (installedAssetsSizeValue / 1024) / 1024
                            // Because startFactSlider returns early when a slider already exists,
                            // calling it on every progress update does not reset the ten-second
                            // timer.
                            startFactSlider()
                        }

                        InstallAssetsOnline.State.Failed::class.simpleName -> {
                            val errorMessage =
                                workInfo.progress.getString("errorMessage")

                            _error.value = Error.Failed(errorMessage)
                            _isRetryOnlineInstallationButtonEnabled.value = true
                            _isStopButtonEnabled.value = false
                            _isOfflineInstallationButtonEnabled.value = true
                            stopFactSlider()
                        }
                    }
                }
        }
    }


    /**
     * This follows the same pipeline as the online listener. The differences are that the stop and
     * offline buttons stay disabled in Preparing and Installing, and Installing shows the offline
     * message.
     */
    private fun setUpOfflineInstallationListener() {
        offlineInstallationListenerJob = viewModelScope.launch {

            workManager.getWorkInfosForUniqueWorkLiveData("assets_offline_installation_worker")
                .asFlow()
                .map { workInfos -> workInfos.firstOrNull() }
                .filterNotNull()
                .collectLatest { workInfo ->
                    ensureActive()

                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        _error.value = null
                        _isRetryOnlineInstallationButtonEnabled.value = false
                        _isStopButtonEnabled.value = false
                        _isOfflineInstallationButtonEnabled.value = false
                        _uiEvents.send(UiEvents.AssetsInstallationFinishedSuccessfully)
                        return@collectLatest
                    }

                    if (workInfo.state == WorkInfo.State.CANCELLED) {
                        _error.value = Error.Stopped
                        _isStopButtonEnabled.value = false
                        _isRetryOnlineInstallationButtonEnabled.value = true
                        _isOfflineInstallationButtonEnabled.value = true
                        stopFactSlider()
                        return@collectLatest
                    }

                    when (workInfo.progress.getString("state")) {
                        InstallAssetsOffline.State.Preparing::class.simpleName -> {
                            _error.value = null
                            _message.value = R.string.checking_necessary_asset_files
                            _isRetryOnlineInstallationButtonEnabled.value = false
                            _isStopButtonEnabled.value = false
                            _isOfflineInstallationButtonEnabled.value = false
                            _installationProgress.value = -1f
                            _totalAssetsSize.value = 0
                            _installedAssetsSize.value = 0
                            startFactSlider()
                        }

                        InstallAssetsOffline.State.Installing::class.simpleName -> {
                            val totalAssetsSizeValue =
                                workInfo.progress.getLong("totalAssetsSize", 0)
                            val installedAssetsSizeValue =
                                workInfo.progress.getLong("installedAssetsSize", 0)

                            _error.value = null
                            _message.value = R.string.installing_assets_offline
                            _isRetryOnlineInstallationButtonEnabled.value = false
                            _isStopButtonEnabled.value = false
                            _isOfflineInstallationButtonEnabled.value = false
                            _installationProgress.value =
                                (installedAssetsSizeValue * 100f) / totalAssetsSizeValue
                            _totalAssetsSize.value = (totalAssetsSizeValue / 1024) / 1024
                            _installedAssetsSize.value = (installedAssetsSizeValue / 1024) / 1024
                            startFactSlider()
                        }

                        InstallAssetsOffline.State.Failed::class.simpleName -> {
                            val errorMessage =
                                workInfo.progress.getString("errorMessage")

                            _error.value = Error.Failed(errorMessage)
                            _isRetryOnlineInstallationButtonEnabled.value = true
                            _isStopButtonEnabled.value = false
                            _isOfflineInstallationButtonEnabled.value = true
                            stopFactSlider()
                        }
                    }
                }
        }
    }


    /**
     * The slider starts only when none is running. Its loop stops when factJob is cancelled. The
     * facts list must be non-empty by then, because random() on an empty list throws.
     */
    private fun startFactSlider() {
        if(factJob != null){
            return
        }
        factJob = viewModelScope.launch {
            while (isActive) {
                _fact.value = facts.random()
                delay(10_000L)
            }
        }
    }

    /**
     * cancelAndJoin waits until the loop has fully stopped before the fact is cleared, so a late
     * assignment cannot replace the null. Resetting factJob lets a later startFactSlider launch a
     * new loop.
     */
    private suspend fun stopFactSlider() {
        factJob?.cancelAndJoin()
        factJob = null
        _fact.value = null
    }

    /**
     * This cancels the offline listener, then the zip-checking job, unless the caller is that
     * checking job itself. startOfflineInstallation calls this from inside its new checker, and
     * cancelling and joining its own Job would end that coroutine.
     */
    private suspend fun tearDownOfflineInstallationListener() {
        offlineInstallationListenerJob?.cancelAndJoin()
        offlineInstallationListenerJob = null

        val checkerJob = offlineInstallationCheckerJob
        if (checkerJob != currentCoroutineContext()[Job]) {
            checkerJob?.cancelAndJoin()
            offlineInstallationCheckerJob = null
        }
    }

    private suspend fun tearDownOnlineInstallationListener() {
        onlineInstallationListenerJob?.cancelAndJoin()
        onlineInstallationListenerJob = null
    }

    /**
     * Appends the given strings to the facts list. This must run before any state that starts the
     * slider.
     */
    fun populateFacts(localFacts: List<String>) {
        facts.addAll(localFacts)
    }

    fun startAssetsInstallation() {
        startOnlineInstallation()
    }

    /**
     * Cancelling tagged work happens synchronously, before any teardown. The previous checker is
     * captured before the field is overwritten because the teardown below skips whatever job the
     * field holds, which by then is this new one.
     */
    fun startOfflineInstallation(zipFileUri: Uri) {
        stopAssetsInstallation()
        val previousCheckerJob = offlineInstallationCheckerJob
        offlineInstallationCheckerJob = viewModelScope.launch {

            tearDownOnlineInstallationListener()
            // The old checker has to be cancelled explicitly here, since
            // tearDownOfflineInstallationListener now sees the current job in the field and leaves
            // it alone.
            previousCheckerJob?.cancelAndJoin()
            tearDownOfflineInstallationListener()

            // The android Uri is converted to a java.net.URI through its string form.
            // collectLatest drops the handling of one state when the next state arrives.
            setOfflineAssetsZipFile.invoke(URI.create(zipFileUri.toString())).collectLatest { result ->
                ensureActive()

                when (result) {
                    SetOfflineAssetsZipFile.State.Loading -> {
                        _error.value = null
                        _message.value = R.string.checking_necessary_asset_files
                        _isRetryOnlineInstallationButtonEnabled.value = false
                        _isStopButtonEnabled.value = false
                        _isOfflineInstallationButtonEnabled.value = false
                        _installationProgress.value = -1f
                        _totalAssetsSize.value = 0
                        _installedAssetsSize.value = 0
                        startFactSlider()
                    }

                    SetOfflineAssetsZipFile.State.ZipFileSetSuccessfully -> {
                        // Unlike the online request, this request sets no backoff criteria, so the
                        // WorkManager defaults apply to retries.
                        val installationWorkRequest =
                            OneTimeWorkRequestBuilder<OfflineAssetInstallationWorker>()
                                .addTag("assets_installation_workers")
                                .build()

                        // REPLACE cancels any earlier work under this unique name. await suspends
                        // until WorkManager has finished the enqueue operation.
                        workManager.enqueueUniqueWork(
                            "assets_offline_installation_worker",
                            ExistingWorkPolicy.REPLACE,
                            installationWorkRequest
                        ).await()

                        // The listener is attached after the enqueue completes, so the first WorkInfo it sees
                        // belongs to this request.
                        setUpOfflineInstallationListener()
                    }

                    SetOfflineAssetsZipFile.State.ZipFileChecksumMismatched -> {
                        _error.value = Error.OfflineZipFileMismatched
                        _isRetryOnlineInstallationButtonEnabled.value = true
                        _isStopButtonEnabled.value = false
                        _isOfflineInstallationButtonEnabled.value = true
                        stopFactSlider()
                    }

                    is SetOfflineAssetsZipFile.State.Failed -> {
                        // The details of the failed state are not used, so the UI receives a
                        // Failed error with no message.
                        _error.value = Error.Failed(null)
                        _isRetryOnlineInstallationButtonEnabled.value = true
                        _isStopButtonEnabled.value = false
                        _isOfflineInstallationButtonEnabled.value = true
                        stopFactSlider()
                    }
                }
            }
        }
    }

    /**
     * This launched job is not stored. Both teardowns run before the enqueue, and the offline
     * teardown also cancels any zip checker, because this coroutine is not that checker.
     */
    fun startOnlineInstallation() {
        stopAssetsInstallation()
        viewModelScope.launch {
            tearDownOnlineInstallationListener()
            tearDownOfflineInstallationListener()

            // With LINEAR backoff, WorkManager multiplies the 10 seconds by the attempt count, so
            // retries wait about 10, 20 and then 30 seconds.
            val installationWorkRequest =
                OneTimeWorkRequestBuilder<OnlineAssetInstallationWorker>()
                    .addTag("assets_installation_workers")
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                    .build()

            workManager.enqueueUniqueWork(
                "assets_online_installation_worker",
                ExistingWorkPolicy.REPLACE,
                installationWorkRequest
            ).await()

            // Attaching after await keeps the cancelled WorkInfo of the replaced run out of the
            // new listener's first emission.
            setUpOnlineInstallationListener()
        }
    }

    /**
     * Online and offline requests share this tag, so one call cancels whichever is running. An
     * attached listener then sees CANCELLED and shows Error.Stopped.
     */
    fun stopAssetsInstallation() {
        workManager.cancelAllWorkByTag("assets_installation_workers")
    }

}
