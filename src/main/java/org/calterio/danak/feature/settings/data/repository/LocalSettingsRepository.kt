package org.calterio.danak.feature.settings.data.repository

import javax.inject.Inject
import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.core.database.dao.UserActivityDAO
import org.calterio.danak.core.database.entity.UserActivityEntity
import org.calterio.danak.di.qualifiers.Api
import org.calterio.danak.feature.settings.data.data_source.remote.ReportProgressApiService
import org.calterio.danak.feature.settings.data.data_source.remote.dto.ActivityDto
import org.calterio.danak.feature.settings.data.data_source.remote.dto.ProgressReportDto
import org.calterio.danak.feature.settings.data.data_source.remote.dto.UserDto
import org.calterio.danak.feature.settings.domain.repository.SettingsRepository

class LocalSettingsRepository @Inject constructor(
    private val unitListDAO: UnitListDAO,
    private val userActivityDAO: UserActivityDAO,
    @Api private val reportProgressApiService: ReportProgressApiService,
    private val unitExtraDataManager: UnitExtraDataManager
) : SettingsRepository {
    override suspend fun getUnitsCount(listId: Long): Int {
        // The DAO returns a Long; toInt() keeps only the low 32 bits.
        return unitListDAO.getUnitCountByListId(listId).toInt()
    }

    /**
     * Records the entry as complete, stamped with the current wall-clock time in milliseconds.
     */
    override suspend fun setUserProgress(userId: Long, listId: Long, position: Int) {
        // Looks up the list entry at this position. If there is none, the !! below throws
        // NullPointerException and no activity is written.
        val unitList = unitListDAO.getUnitList(listId, position.toLong())
        userActivityDAO.setUserActivity(
            UserActivityEntity(
                userId = userId,
                unitListId = unitList!!.id,
                updatedAt = System.currentTimeMillis(),
                is_complete = true
            )
        )
    }

    override suspend fun clearUserProgress(userId: Long, listId: Long) {
        userActivityDAO.clearUserActivity(userId, listId)
    }

    override suspend fun setActiveStudyList(userId: Long, listId: Long) {
        unitExtraDataManager.setActiveStudyList(userId, listId)
    }

    /**
     * Reports all users' progress to the backend, grouped by user.
     * @param reportKey The key sent along with the report.
     */
    override suspend fun reportUsersProgress(reportKey: String) {
        // 1. Fetch the flat list of activities from the database.
        val flatActivityList = userActivityDAO.getUsersActivityInLists()

        // 2. Group the activities by the user's first and last name.
        val groupedByUser = flatActivityList.groupBy {
            // Users with the same first and last name fall into one entry, and their activities
            // are reported together.
            it.userFirstName to it.userLastName
        }

        // 3. Map the grouped data into the nested structure of the API DTOs.
        val userDtos = groupedByUser.map { (userInfo, activities) ->
            // Map each activity for that user to an ActivityDto.
            val activityDtos = activities.map {
                ActivityDto(
                    unique_List_Name = it.uniqueListName,
                    persian_List_Name = it.persianListName,
                    total_units = it.totalUnits,
                    completed_units = it.completedUnits
                )
            }

            // Pair order is first name, then last name, matching the grouping key.
            UserDto(userInfo.first, userInfo.second, activityDtos)
        }

        // 4. Build the report with the given key.
        val finalReport = ProgressReportDto(key = reportKey, users = userDtos)

        // With no activity rows the grouping is empty, so a report with an empty users list is
        // still sent.
        reportProgressApiService.sendProgressReport(finalReport)
    }
}
