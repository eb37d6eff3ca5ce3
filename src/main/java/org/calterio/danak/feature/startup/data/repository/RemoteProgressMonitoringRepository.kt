/*
 * Syncs local study progress and diagnostics results with the progress-monitoring server.
 * reportUsersProgress builds a report from the DAOs and returns the server's answer, which
 * updateLocalDatabase writes back as the device id and user ids. reportUsersDiagnosticsActivity
 * sends only activities whose user already has a server id, and returns their ids with one
 * timestamp. setSyncTimestampForDiagnosticsActivities then stores that timestamp to mark them
 * sent. A user's diagnostics can therefore go out only after updateLocalDatabase has stored that
 * user's id. The device id lives in DeviceExtraDataManager, with -1 meaning none yet.
 */
package org.calterio.danak.feature.startup.data.repository

import io.tempo.Tempo
import javax.inject.Inject

import org.calterio.danak.BuildConfig
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.cache.DeviceExtraDataManager
import org.calterio.danak.core.database.dao.DiagnosticsActivityDAO
import org.calterio.danak.core.database.dao.ListDAO
import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.core.database.dao.UserActivityDAO
import org.calterio.danak.core.database.dao.UserDAO
import org.calterio.danak.di.qualifiers.Api
import org.calterio.danak.feature.startup.data.data_source.remote.ProgressMonitoringApiService
import org.calterio.danak.feature.startup.data.data_source.remote.dto.ActivityDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.CredentialDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.DiagnosticsActivityReportActivityDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.DiagnosticsActivityReportDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.DiagnosticsActivityReportQuestionDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.ProgressReportDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.UserDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.toProgressReport
import org.calterio.danak.feature.startup.domain.model.DiagnosticsActivityReportResult
import org.calterio.danak.feature.startup.domain.model.ProgressReport
import org.calterio.danak.feature.startup.domain.repository.ProgressMonitoringRepository

class RemoteProgressMonitoringRepository @Inject constructor(
    private val userDAO: UserDAO,
    private val listDAO: ListDAO,
    private val unitListDAO: UnitListDAO,
    private val userActivityDAO: UserActivityDAO,
    private val diagnosticsActivityDAO: DiagnosticsActivityDAO,
    @Api private val progressMonitoringApiService: ProgressMonitoringApiService,
    private val deviceExtraDataManager: DeviceExtraDataManager
) : ProgressMonitoringRepository {

    /**
     * Sends every user's progress in every study list, one entry per user name, and returns the
     * server's answer, which carries the ids it gave the device and the users.
     */
    override suspend fun reportUsersProgress(deviceId: String): ProgressReport {
        // A null result from the DAO counts as no rows, so the report is still sent, with an empty
        // user list.
        val rows = userActivityDAO.getUsersActivityInLists() ?: emptyList()
        // Rows are grouped by the (first name, last name) pair, so two local users with the same
        // name merge into one entry. Example: rows (A, B, list X) and (A, B, list Y) give one
        // UserDto with two activities, and its universal id and archived flag come from the first
        // row only.
        val users = rows.groupBy { it.userFirstName to it.userLastName }.map { (name, activities) ->
            UserDto(
                universalId = activities.first().userUniversalId,
                firstName = name.first,
                lastName = name.second,
                isArchived = activities.first().userIsArchived,
                activities = activities.map {
                    // Every activity carries the installed app's version name, not a version
                    // stored with the row.
                    ActivityDto(
                        uniqueListName = it.uniqueListName,
                        persianListName = it.persianListName,
                        totalUnitsCount = it.totalUnits,
                        completedUnitsCount = it.completedUnits,
                        appVersionName = BuildConfig.VERSION_NAME
                    )
                }
            )
        }
        // Unlike the diagnostics report, this request is sent without a login or a bearer token.
        return progressMonitoringApiService.sendProgressReport(
            ProgressReportDto(
                deviceUniversalId = deviceUniversalId(),
                androidId = deviceId,
                users = users
            )
        ).toProgressReport()
    }

    /**
     * Keeps the id the server gave the device, and the ids it gave the users (matched by name).
     */
    override suspend fun updateLocalDatabase(progressReport: ProgressReport) {
        // A null device id in the answer leaves the stored id as it was.
        progressReport.deviceUniversalId?.let { deviceExtraDataManager.setDeviceUniversalId(it) }
        progressReport.users.forEach { user ->
            val universalId = user.universalId ?: return@forEach
            // Users the server returns without an id, and users with no local match by first and
            // last name, are skipped.
            val localUser = userDAO.getUserName(user.firstName, user.lastName) ?: return@forEach
            // The user is written only when the id changed, so a repeated answer with the same ids
            // writes nothing.
            if (localUser.universalId != universalId) {
                localUser.universalId = universalId
                userDAO.updateUser(localUser)
            }
        }
    }

    /**
     * Sends the unsynced diagnostics of the users the server knows (the report names users by
     * their server id), with the token of a login.
     */
    override suspend fun reportUsersDiagnosticsActivity(deviceId: String): DiagnosticsActivityReportResult {
        // Activities of users without a server id are not sent and not marked. They stay unsynced
        // until the user's id has been stored.
        val activities = diagnosticsActivityDAO.getUnsyncedDiagnosticsActivities()
            .filter { it.user.universalId != null }
        // The timestamp is taken before sending. Tempo's time is used when it gives one, and the
        // device clock otherwise.
        val syncTimestamp = Tempo.nowOrNull() ?: System.currentTimeMillis()
        // With nothing to send, there is no login and no request. The empty id list then makes
        // setSyncTimestampForDiagnosticsActivities return early.
        if (activities.isEmpty()) return DiagnosticsActivityReportResult(emptyList(), syncTimestamp)

        val token = progressMonitoringApiService.authenticate(
            CredentialDto(ServerSettings.username, ServerSettings.password)
        ).token
        progressMonitoringApiService.sendDiagnosticsActivityReport(
            "Bearer $token",
            DiagnosticsActivityReportDto(
                deviceUniversalId = deviceUniversalId(),
                androidId = deviceId,
                activities = activities.map { activity ->
                    DiagnosticsActivityReportActivityDto(
                        userId = activity.user.universalId!!,
                        diagnosticsUnitId = activity.unitAndList.unit.id,
                        uniqueListName = activity.unitAndList.list.name,
                        diagnosticsUnitStepInList = activity.unitAndList.unitList.step,
                        totalQuestionsCount = activity.diagnosticsActivity.totalQuestionsCount,
                        wrongQuestionsCount = activity.diagnosticsActivity.wrongAnswersCount,
                        doneTimestamp = activity.diagnosticsActivity.doneTimestamp,
                        isDoneTimestampReliable = activity.diagnosticsActivity.isDoneTimestampReliable,
                        // The study screen joins the parameters and answers with "|".
                        questions = activity.questions.map {
                            // Example: params "3|7" becomes ["3", "7"], and a value without "|"
                            // becomes a one-element list.
                            DiagnosticsActivityReportQuestionDto(
                                eventId = it.eventId,
                                parameters = it.params.split("|"),
                                correctAnswers = it.correctAnswer.split("|"),
                                result = it.result.name
                            )
                        }
                    )
                }
            )
        )
        // The result lists the ids of exactly the activities sent, all with the one timestamp. If
        // the send throws, no result is returned, so nothing gets marked.
        return DiagnosticsActivityReportResult(
            syncedActivitiesIds = activities.map { it.diagnosticsActivity.id },
            syncTimestamp = syncTimestamp
        )
    }

    override suspend fun setSyncTimestampForDiagnosticsActivities(
        diagnosticsActivityReportResult: DiagnosticsActivityReportResult
    ) {
        // Nothing was sent, so the DAO update is skipped.
        if (diagnosticsActivityReportResult.syncedActivitiesIds.isEmpty()) return
        diagnosticsActivityDAO.updateServerSyncTimestamp(
            diagnosticsActivityReportResult.syncedActivitiesIds,
            diagnosticsActivityReportResult.syncTimestamp
        )
    }

    override suspend fun getUnsyncedDiagnosticsActivityCount(): Int {
        return diagnosticsActivityDAO.countUnsyncedDiagnosticsActivities().toInt()
    }

    /** The prefs keep -1 until the server gives the device an id. */
    private fun deviceUniversalId(): Long? =
        deviceExtraDataManager.deviceUniversalId.takeIf { it != -1L }
}
