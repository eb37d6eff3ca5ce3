/*
 * Resolves a user's active study list by combining the list id stored in UnitExtraDataManager with
 * database lookups through the DAOs. Completion compares the user's last recorded activity step in
 * the list with the list's unit count. Setting the active list and the update check go straight to
 * the manager.
 */
package org.calterio.danak.feature.startup.data.repository

import javax.inject.Inject

import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.core.database.dao.ListDAO
import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.core.database.dao.UserActivityDAO
import org.calterio.danak.core.database.entity.ListEntity
import org.calterio.danak.feature.startup.domain.repository.UnitListRepository

class LocalUnitListRepository @Inject constructor(
    private val unitExtraDataManager: UnitExtraDataManager,
    private val listDAO: ListDAO,
    private val unitListDAO: UnitListDAO,
    private val userActivityDAO: UserActivityDAO
) : UnitListRepository {
    override suspend fun getActiveStudyList(userId: Long): ListEntity? {
        return listDAO.getListById(unitExtraDataManager.getActiveStudyList(userId))
    }

    override suspend fun isActiveStudyListCompleted(userId: Long): Boolean {
        val activeStudyListId = unitExtraDataManager.getActiveStudyList(userId)
        // A stored id with no matching list counts as completed.
        val activeStudyList = listDAO.getListById(activeStudyListId) ?: return true
        val totalStepsInList = unitListDAO.getUnitCountByListId(activeStudyList.id)
        // With no recorded activity the step is 0, which is complete only for a list with zero
        // units. For example, step 5 in a 5-unit list is complete, and step 4 is not.
        val currentStepInList = userActivityDAO.getLastUserActivityStepInList(
            userId,
            activeStudyList.id
        )?.toInt() ?: 0
        return currentStepInList >= totalStepsInList
    }

    override suspend fun setActiveStudyList(userId: Long, listId: Long) {
        unitExtraDataManager.setActiveStudyList(userId, listId)
    }

    override fun shouldUpdateListsAndUnitsInDatabase(): Boolean {
        return unitExtraDataManager.shouldUpdateUnitsInDb()
    }
}
