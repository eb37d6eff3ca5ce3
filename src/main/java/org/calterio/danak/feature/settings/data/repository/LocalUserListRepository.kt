/*
 * Keeps each user's study progress and syncs it, with diagnostics results, to a server. Progress
 * is read and written through DAOs as activity rows tied to a unit's step in a list.
 * reportUsersProgress sends every user's progress, and updateLocalDatabase stores the server ids
 * it returns for the device and for each user. Diagnostics are sent only for users that already
 * hold such an id. The result of reportUsersDiagnosticsActivity is what
 * setSyncTimestampForDiagnosticsActivities writes back. The device id is shared state kept by
 * deviceExtraDataManager.
 */
package org.calterio.danak.feature.settings.data.repository

import io.tempo.Tempo
import javax.inject.Inject
import org.calterio.danak.BuildConfig
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.cache.DeviceExtraDataManager
import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.core.database.dao.DiagnosticsActivityDAO
import org.calterio.danak.core.database.dao.ListDAO
import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.core.database.dao.UserActivityDAO
import org.calterio.danak.core.database.dao.UserDAO
import org.calterio.danak.core.database.entity.UserActivityEntity
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.di.qualifiers.Api
import org.calterio.danak.feature.settings.data.data_source.remote.ReportProgressApiService
import org.calterio.danak.feature.settings.data.data_source.remote.dto.ActivityDto
import org.calterio.danak.feature.settings.data.data_source.remote.dto.CredentialDto
import org.calterio.danak.feature.settings.data.data_source.remote.dto.DiagnosticsActivityReportActivityDto
import org.calterio.danak.feature.settings.data.data_source.remote.dto.DiagnosticsActivityReportDto
import org.calterio.danak.feature.settings.data.data_source.remote.dto.DiagnosticsActivityReportQuestionDto
import org.calterio.danak.feature.settings.data.data_source.remote.dto.ProgressReportDto
import org.calterio.danak.feature.settings.data.data_source.remote.dto.UserDto
import org.calterio.danak.feature.settings.data.data_source.remote.dto.toProgressReport
import org.calterio.danak.feature.settings.domain.model.DiagnosticsActivityReportResult
import org.calterio.danak.feature.settings.domain.model.ListProgress
import org.calterio.danak.feature.settings.domain.model.ProgressReport
import org.calterio.danak.feature.settings.domain.repository.UserListRepository

class LocalUserListRepository @Inject constructor(
    private val userDAO: UserDAO,
    private val listDAO: ListDAO,
    private val unitListDAO: UnitListDAO,
    private val userActivityDAO: UserActivityDAO,
    private val diagnosticsActivityDAO: DiagnosticsActivityDAO,
    @Api private val reportProgressApiService: ReportProgressApiService,
    private val unitExtraDataManager: UnitExtraDataManager,
    private val deviceExtraDataManager: DeviceExtraDataManager,
    private val logger: Logger
) : UserListRepository {

    /**
     * Null when the list does not exist. Completed units are the highest step the user reached.
     */
    override suspend fun getUserProgress(userId: Long, listId: Long): ListProgress? {
        // A missing list gives null rather than zero progress.
        val list = listDAO.getListById(listId) ?: return null
        // A list of 12 units whose last recorded step is 5 gives 12 total and 5 completed; with no
        // activity the step is null and completed becomes 0.
        return ListProgress(
            totalUnitsCount = unitListDAO.getUnitCountByListId(list.id).toInt(),
            completedUnitsCount = userActivityDAO.getLastUserActivityStepInList(userId, listId)?.toInt() ?: 0
        )
    }

    /**
     * One activity at the step equal to [progress] makes it the user's last step in the list.
     * The steps before it were not played, so the activity is marked skipped.
     */
    override suspend fun setUserProgress(userId: Long, listId: Long, progress: Int) {
        // The !! below throws NullPointerException when no unit sits at this step in the list.
        val unitList = unitListDAO.getUnitList(listId, progress.toLong())
        // Tempo's time is used when it has one, else the device clock; the flag passed after the
        // time is true only for Tempo's time.
        val now = Tempo.nowOrNull()
        userActivityDAO.setUserActivity(
            UserActivityEntity(
                userId,
                unitList!!.id,
                now ?: System.currentTimeMillis(),
                now != null,
                true,
                null
            )
        )
    }

    override suspend fun clearUserProgress(userId: Long, listId: Long) {
        userActivityDAO.clearUserActivity(userId, listId)
    }

    /**
     * The active list is kept by unitExtraDataManager, not in the tables the other methods use.
     */
    override suspend fun setActiveStudyList(userId: Long, listId: Long) {
        unitExtraDataManager.setActiveStudyList(userId, listId)
    }

    /**
     * Same count as totalUnitsCount in getUserProgress, but the list is not checked to exist.
     */
    override suspend fun getUnitsCount(listId: Long): Int {
        return unitListDAO.getUnitCountByListId(listId).toInt()
    }

    /**
     * Sends every user's progress in every study list, grouped by user name, and returns the
     * server's answer.
     */
    override suspend fun reportUsersProgress(deviceId: String): ProgressReport {
        // A null result is treated as no rows, which sends a report with an empty user list.
        val rows = userActivityDAO.getUsersActivityInLists() ?: emptyList()
        // Rows are grouped by first and last name, so two users with the same name form one
        // UserDto whose universal id and archived flag come from the group's first row.
        val users = rows.groupBy { it.userFirstName to it.userLastName }.map { (name, activities) ->
            UserDto(
                universalId = activities.first().userUniversalId,
                firstName = name.first,
                lastName = name.second,
                isArchived = activities.first().userIsArchived,
                activities = activities.map {
                    // One ActivityDto per row; each carries this build's version name.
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
        // The value -1 is sent as null, so the server sees no device id; a real id is stored later
        // by updateLocalDatabase.
        val deviceUniversalId = deviceExtraDataManager.getDeviceUniversalId()
        val report = ProgressReportDto(
            deviceUniversalId = if (deviceUniversalId == -1L) null else deviceUniversalId,
            androidId = deviceId,
            users = users
        )
        // A null answer becomes IllegalStateException; exceptions from the service itself are not
        // caught here and reach the caller.
        val answer = reportProgressApiService.sendProgressReport(report)
            ?: throw IllegalStateException("The server sent no answer to the progress report")
        return answer.toProgressReport()
    }

    /**
     * Keeps the ids the server gave the device and the users (matched by name).
     */
    override suspend fun updateLocalDatabase(progressReport: ProgressReport) {
        // A null device id from the server leaves the stored one unchanged.
        progressReport.deviceUniversalId?.let { deviceExtraDataManager.setDeviceUniversalId(it) }
        // Users with no server id, or with no local user of the same first and last name, are
        // skipped.
        progressReport.users.forEach { user ->
            val universalId = user.universalId ?: return@forEach
            val localUser = userDAO.getUserName(user.firstName, user.lastName) ?: return@forEach
            // Writes only when the id differs, so applying the same report twice writes nothing
            // the second time.
            if (localUser.universalId != universalId) {
                localUser.universalId = universalId
                userDAO.updateUser(localUser)
            }
        }
    }

    /**
     * Sends the unsynced diagnostics of users the server knows. Null when there is none to send.
     */
    override suspend fun reportUsersDiagnosticsActivity(deviceId: String): DiagnosticsActivityReportResult? {
        // Users without a server id are dropped, since the report needs that id as userId; their
        // activities stay unsynced because their ids are not in the result.
        val activities = diagnosticsActivityDAO.getUnsyncedDiagnosticsActivities()
            .filter { it.user.universalId != null }
        // Returns before authenticating, so no request is made when nothing is to be sent.
        if (activities.isEmpty()) return null

        // A new token is requested on every report from the ServerSettings credentials; a missing
        // response or token throws.
        val token = reportProgressApiService.authenticate(
            CredentialDto(ServerSettings.username, ServerSettings.password)
        )?.token ?: throw IllegalStateException("The server sent no authentication token")

        val deviceUniversalId = deviceExtraDataManager.getDeviceUniversalId()
        // The call's return value is not read, so the activities count as synced once the call
        // returns without an exception.
        reportProgressApiService.sendDiagnosticsActivityReport(
            "Bearer $token",
            DiagnosticsActivityReportDto(
                deviceUniversalId = if (deviceUniversalId == -1L) null else deviceUniversalId,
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
                        questions = activity.questions.map {
                            // Parameters and correct answers are stored as single strings joined
                            // with '|'; "a|b" becomes the list [a, b]. The result is sent as its
                            // enum name.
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
        // Records how many activities this run sent.
        logger.putEnvironmentValue("Synced Diagnostics Activities", activities.size.toString())
        // The timestamp is taken after sending, with the same Tempo-or-device-clock choice as
        // setUserProgress; the ids are exactly the activities sent.
        return DiagnosticsActivityReportResult(
            syncedActivitiesIds = activities.map { it.diagnosticsActivity.id },
            syncTimestamp = Tempo.nowOrNull() ?: System.currentTimeMillis()
        )
    }

    /**
     * Every id in the result gets the same sync timestamp.
     */
    override suspend fun setSyncTimestampForDiagnosticsActivities(diagnosticsActivityReportResult: DiagnosticsActivityReportResult) {
        diagnosticsActivityDAO.updateServerSyncTimestamp(
            diagnosticsActivityReportResult.syncedActivitiesIds,
            diagnosticsActivityReportResult.syncTimestamp
        )
    }

    /**
     * Counted by the DAO, without the server-id filter that reportUsersDiagnosticsActivity
     * applies.
     */
    override suspend fun getUnsyncedDiagnosticsActivityCount(): Int {
        return diagnosticsActivityDAO.countUnsyncedDiagnosticsActivities().toInt()
    }
}
