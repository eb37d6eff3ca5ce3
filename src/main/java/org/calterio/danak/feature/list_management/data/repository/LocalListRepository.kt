/*
 * Implements the list-management repository over local storage. The active list id and per-list
 * study state (level, unit index, work-day flag) are kept in UnitExtraDataManager, while list
 * rows, unit counts and activity history come from the three DAOs. Reads first look up the active
 * list id through the manager and then query the DAOs. Each reset method writes one starting value
 * for a user and list, independently of the others.
 */
package org.calterio.danak.feature.list_management.data.repository

import javax.inject.Inject

import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.core.database.dao.ListDAO
import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.core.database.dao.UserActivityDAO
import org.calterio.danak.core.database.entity.ListEntity
import org.calterio.danak.core.database.entity.ListWithProgressEntity
import org.calterio.danak.feature.list_management.domain.repository.ListRepository

class LocalListRepository @Inject constructor(
    private val listDAO: ListDAO,
    private val userActivityDAO: UserActivityDAO,
    private val unitListDAO: UnitListDAO,
    private val unitExtraDataManager: UnitExtraDataManager
) : ListRepository {
    override suspend fun getActiveStudyList(userId: Long): ListEntity? {
        return listDAO.getListById(unitExtraDataManager.getActiveStudyList(userId))
    }

    override suspend fun isActiveStudyListCompleted(userId: Long): Boolean {
        // A missing active list counts as completed, and no recorded activity as step 0.
        val activeStudyList = getActiveStudyList(userId) ?: return true
        val currentStepInList = userActivityDAO.getLastUserActivityStepInList(userId, activeStudyList.id)?.toInt() ?: 0
        // A list counts as done once the last recorded step reaches its unit count: with 10 units,
        // step 10 returns true and step 9 returns false.
        return currentStepInList >= unitListDAO.getUnitCountByListId(activeStudyList.id)
    }

    /**
     * A null result from the DAO is returned as an empty list.
     */
    override suspend fun getStudyListsWithUserProgressStatus(userId: Long): List<ListWithProgressEntity> =
        userActivityDAO.getStudyListsWithUserProgress(userId) ?: emptyList()

    override suspend fun removeUserProgress(userId: Long, listId: Long) {
        userActivityDAO.clearUserActivity(userId, listId)
    }

    override suspend fun resetLevel(userId: Long, listId: Long) {
        unitExtraDataManager.setLastReachedLevel(userId, listId, 0)
    }

    override suspend fun resetStudyUnitIndex(userId: Long, listId: Long) {
        // The unit index restarts at 1, while resetLevel restarts the level at 0.
        unitExtraDataManager.setCurrentStudyUnitIndex(userId, listId, 1)
    }

    override suspend fun resetWorkDayCompletionStatus(userId: Long, listId: Long) {
        unitExtraDataManager.setWorkDayCompleted(userId, listId, false)
    }

    override suspend fun setActiveStudyList(userId: Long, listId: Long) {
        unitExtraDataManager.setActiveStudyList(userId, listId)
    }
}
