/*
 * Picks the screen the app opens to at startup by running a fixed chain of checks in one coroutine
 * and emitting one UiEvents value from whichever check ends the chain. The order is: pending app
 * update, asset availability, need to refresh lists and units in the database, active user, active
 * study list, night hours (only when asked for), about-us display, today's study work, and finally
 * whether the active list is finished. A SessionData value is rebuilt with copy as each check
 * passes, and it travels inside the emitted event so the receiver sees everything gathered up to
 * that exit. Two other methods schedule unique periodic WorkManager jobs that need a network
 * connection.
 */
package org.calterio.danak.feature.startup.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.calterio.danak.BuildConfig
import org.calterio.danak.core.SessionData
import org.calterio.danak.feature.startup.data.toSessionDataUser
import org.calterio.danak.feature.startup.domain.model.toSessionDataList
import org.calterio.danak.feature.startup.domain.usecase.CheckAssetsAvailability
import org.calterio.danak.feature.startup.domain.usecase.CheckIfStudyWorkDayIsComplete
import org.calterio.danak.feature.startup.domain.usecase.GetActiveStudyList
import org.calterio.danak.feature.startup.domain.usecase.GetActiveUser
import org.calterio.danak.feature.startup.domain.usecase.IsActiveListCompleted
import org.calterio.danak.feature.startup.domain.usecase.IsCurrentTimeInNightHours
import org.calterio.danak.feature.startup.domain.usecase.ShouldAskForNewUpdate
import org.calterio.danak.feature.startup.domain.usecase.ShouldShowAboutUs
import org.calterio.danak.feature.startup.domain.usecase.ShouldUpdateListsAndUnitsInDatabase

@HiltViewModel
internal class StartupViewModel @Inject constructor(
    private val getActiveStudyList: GetActiveStudyList,
    private val getActiveUser: GetActiveUser,
    private val checkIfStudyWorkDayIsComplete: CheckIfStudyWorkDayIsComplete,
    private val isCurrentTimeInNightHours: IsCurrentTimeInNightHours,
    private val checkAssetsAvailability: CheckAssetsAvailability,
    private val shouldShowAboutUs: ShouldShowAboutUs,
    private val isActiveListCompleted: IsActiveListCompleted,
    private val shouldUpdateListsAndUnitsInDatabase: ShouldUpdateListsAndUnitsInDatabase,
    private val shouldAskForNewUpdate: ShouldAskForNewUpdate,
    private val workManager: WorkManager
) : ViewModel() {

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends the
     * startup coroutine until a collector takes the event. receiveAsFlow hands each event to only
     * one collector.
     */
    private val _uiEvents = Channel<UiEvents>()
    val uiEvents = _uiEvents.receiveAsFlow()

    /**
     * Each call launches its own coroutine and runs the whole chain again. isNightModeEnable only
     * decides whether the night-hours step runs.
     */
    fun retrieveSessionData(isNightModeEnable: Boolean) {

        viewModelScope.launch {

            // Starts from SessionData defaults. Every later step replaces it with a copy, so an
            // event carries only the fields set before the step that sent it.
            var sessionData = SessionData()

            // in-app update
            val shouldAskForNewUpdateState = shouldAskForNewUpdate.invoke(currentVersionCode = BuildConfig.VERSION_CODE)

            // The update check comes first, so a pending update wins over every other outcome.
            // Work tagged assets_installation_workers is cancelled before the event is sent.
            if (shouldAskForNewUpdateState == ShouldAskForNewUpdate.State.ShouldAskForNewUpdate) {
                workManager.cancelAllWorkByTag("assets_installation_workers")
                _uiEvents.send(UiEvents.NewUpdateIsAvailable)
                return@launch
            }

            val assetsAvailabilityState = checkAssetsAvailability()

            // A failed check and unavailable assets are handled the same way: assetsAvailable is
            // set to false and the chain stops.
            if (assetsAvailabilityState is CheckAssetsAvailability.State.Failed ||
                assetsAvailabilityState is CheckAssetsAvailability.State.AssetsUnavailable
            ) {
                sessionData = sessionData.copy(assetsAvailable = false)
                _uiEvents.send(UiEvents.AssetsNotComplete(sessionData = sessionData))
                return@launch
            }

            // Only AssetsAvailable sets the flag to true. Any other state that reaches this point
            // keeps the default.
            if (assetsAvailabilityState is CheckAssetsAvailability.State.AssetsAvailable) {
                sessionData = sessionData.copy(assetsAvailable = true)
            }

            val shouldUpdateDatabaseState = shouldUpdateListsAndUnitsInDatabase()

            // A failed check is routed the same way as a needed update, so the chain never goes on
            // when the database state is unknown.
            if (shouldUpdateDatabaseState is ShouldUpdateListsAndUnitsInDatabase.State.CheckingFailed
                || shouldUpdateDatabaseState == ShouldUpdateListsAndUnitsInDatabase.State.ShouldUpdateDatabase
            ) {
                _uiEvents.send(UiEvents.DatabaseNeedsUpdating(sessionData))
                return@launch
            }

            if (shouldUpdateDatabaseState == ShouldUpdateListsAndUnitsInDatabase.State.ShouldNotUpdateDatabase) {
            }

            // get active user
            val getActiveUserState = getActiveUser()

            // On success the user is converted to the session form. Its id is used by every later
            // lookup.
            if (getActiveUserState is GetActiveUser.State.Succeed) {
                sessionData = sessionData.copy(
                    activeUser = getActiveUserState.user.toSessionDataUser()
                )
            } else if (getActiveUserState is GetActiveUser.State.Failed) {
                sessionData = sessionData.copy(activeUser = null)
                _uiEvents.send(UiEvents.ActiveUserNotFound(sessionData))
                return@launch
            }

            // get active list
            val activeStudyListResult = getActiveStudyList(userId = sessionData.activeUser!!.id)

            // The active list is looked up by the active user's id. On Failed the event carries
            // activeList as null.
            if (activeStudyListResult is GetActiveStudyList.State.Succeed) {
                sessionData = sessionData.copy(
                    activeList = activeStudyListResult.activeStudyList.toSessionDataList()
                )
            } else if (activeStudyListResult is GetActiveStudyList.State.Failed) {
                sessionData = sessionData.copy(activeList = null)
                _uiEvents.send(UiEvents.ActiveListNotFound(sessionData))
                return@launch
            }


            // When night mode is off, this step is skipped. IsNotInNightHours and Failed both let
            // the chain go on, so only a positive night-hours result stops it.
            if (isNightModeEnable) {
                // check if it is night time
                val currentTimeInNightHoursResult = isCurrentTimeInNightHours()

                if (currentTimeInNightHoursResult is IsCurrentTimeInNightHours.State.IsInNightHours) {
                    _uiEvents.send(UiEvents.ItIsNightTime(sessionData))
                    return@launch
                } else if (currentTimeInNightHoursResult is IsCurrentTimeInNightHours.State.IsNotInNightHours) {
                } else if (currentTimeInNightHoursResult is IsCurrentTimeInNightHours.State.Failed) {
                }
            }

            // Only ShouldShow stops the chain here. ShouldNotShow and Failed both continue to the
            // study-work check.
            val shouldShowAboutUsState = shouldShowAboutUs()

            // check if about us doesn't already shown
            if (shouldShowAboutUsState == ShouldShowAboutUs.State.ShouldShow) {
                _uiEvents.send(UiEvents.AboutUsDoesNotAlreadyShown(sessionData))
                return@launch
            } else if (shouldShowAboutUsState == ShouldShowAboutUs.State.ShouldNotShow) {
            } else if (shouldShowAboutUsState is ShouldShowAboutUs.State.Failed) {
            }

            // check if today's study work is complete
            val isStudyWorkCompleteState = checkIfStudyWorkDayIsComplete(
                userId = sessionData.activeUser!!.id,
                listId = sessionData.activeList!!.id
            )

            // IsComplete ends the chain with workDayComplete true. IsNotComplete goes on to the
            // list-completion check.
            if (isStudyWorkCompleteState == CheckIfStudyWorkDayIsComplete.State.IsComplete) {
                sessionData = sessionData.copy(workDayComplete = true)
                _uiEvents.send(UiEvents.StudyWorkDayIsComplete(sessionData))
                return@launch
            } else if (isStudyWorkCompleteState == CheckIfStudyWorkDayIsComplete.State.IsNotComplete) {
                sessionData = sessionData.copy(workDayComplete = false)
            } else if (isStudyWorkCompleteState is CheckIfStudyWorkDayIsComplete.State.Failed) {
                // A failed check is reported as an unfinished work day and skips the
                // list-completion check.
                sessionData = sessionData.copy(workDayComplete = false)
                _uiEvents.send(UiEvents.StudyWorkDayIsNotComplete(sessionData))
                return@launch
            }

            // A finished active list is reported as ActiveListNotFound with activeList cleared,
            // which is the same result as a failed check. Only IsNotComplete leads to the regular
            // unfinished-day event.
            val isActiveListCompleteState = isActiveListCompleted(userId = sessionData.activeUser?.id!!)
            if (isActiveListCompleteState == IsActiveListCompleted.State.IsComplete) {
                sessionData = sessionData.copy(activeList = null)
                _uiEvents.send(UiEvents.ActiveListNotFound(sessionData))
                return@launch
            } else if (isActiveListCompleteState == IsActiveListCompleted.State.IsNotComplete) {
                _uiEvents.send(UiEvents.StudyWorkDayIsNotComplete(sessionData))
                return@launch
            } else if (isActiveListCompleteState is IsActiveListCompleted.State.Failed) {
                sessionData = sessionData.copy(activeList = null)
                _uiEvents.send(UiEvents.ActiveListNotFound(sessionData))
                return@launch
            }
        }
    }

    /**
     * Runs once a day while a network is connected. With KEEP, an existing job under the same
     * unique name stays as it is, so repeated calls do not reset its schedule.
     */
    fun startInAppUpdateWorker() {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = PeriodicWorkRequestBuilder<InAppUpdateWorker>(
            repeatInterval = 1L, repeatIntervalTimeUnit = TimeUnit.DAYS
        ).setConstraints(constraints).build()

        workManager.enqueueUniquePeriodicWork(
            "in_app_update_worker", ExistingPeriodicWorkPolicy.KEEP, request
        )
    }

    /**
     * Same pattern as the update worker, but the job repeats every 30 minutes under its own unique
     * name. 30 minutes is above the 15-minute minimum that WorkManager allows for periodic work.
     */
    fun startProgressReportWorker() {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = PeriodicWorkRequestBuilder<ProgressReportWorker>(
            repeatInterval = 30, repeatIntervalTimeUnit = TimeUnit.MINUTES
        ).setConstraints(constraints).build()

        workManager.enqueueUniquePeriodicWork(
            "progress_report_worker", ExistingPeriodicWorkPolicy.KEEP, request
        )
    }

    /**
     * These are the possible outcomes of retrieveSessionData, and each run sends at most one of
     * them. Every outcome except NewUpdateIsAvailable carries the SessionData as it stood at that
     * exit.
     */
    sealed class UiEvents {
        /**
         * Has no SessionData because it is sent before any session data is gathered.
         */
        object NewUpdateIsAvailable : UiEvents()
        data class ActiveListNotFound(val sessionData: SessionData) : UiEvents()
        data class ActiveUserNotFound(val sessionData: SessionData) : UiEvents()
        data class ItIsNightTime(val sessionData: SessionData) : UiEvents()
        data class AboutUsDoesNotAlreadyShown(val sessionData: SessionData) : UiEvents()
        data class StudyWorkDayIsComplete(val sessionData: SessionData) : UiEvents()
        data class StudyWorkDayIsNotComplete(val sessionData: SessionData) : UiEvents()
        /**
         * Sent when assets failed or are unavailable. Its SessionData has assetsAvailable set to
         * false and no other fields filled.
         */
        data class AssetsNotComplete(val sessionData: SessionData) : UiEvents()
        /**
         * Sent both when an update is needed and when the check failed. Its SessionData reflects
         * only the asset result.
         */
        data class DatabaseNeedsUpdating(val sessionData: SessionData) : UiEvents()
    }
}
