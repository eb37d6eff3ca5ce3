/*
 * Implements UnitRepository by reading from local DAOs and converting each database row to the
 * domain Unit through toUnit. Passed-unit lookups first resolve the user's last step in a list
 * from UserActivityDAO, then query UnitListDAO up to that step.
 */
package org.calterio.danak.feature.unit.data.repository

import javax.inject.Inject
import org.calterio.danak.core.database.dao.UnitDAO
import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.core.database.dao.UserActivityDAO
import org.calterio.danak.feature.unit.data.toUnit
import org.calterio.danak.feature.unit.domain.model.Unit
import org.calterio.danak.feature.unit.domain.repository.UnitRepository

class LocalUnitRepository @Inject constructor(
    private val unitDAO: UnitDAO,
    private val unitListDAO: UnitListDAO,
    private val userActivityDAO: UserActivityDAO
) : UnitRepository {

    override suspend fun getAllUnits(): List<Unit> {
        // A null result from the DAO yields an empty list.
        return unitDAO.getAllUnits()?.map { it.toUnit() } ?: emptyList()
    }

    override suspend fun getUnitDetail(unitId: String): Unit? {
        return unitDAO.getUnit(unitId)?.toUnit()
    }

    override suspend fun getUserPassedUnitsInList(
        userId: Long,
        listId: Long,
        threshold: Int?,
        lastPassedStepOverride: Int?
    ): List<Unit> {
        // An explicit override wins over the stored activity step, which is narrowed to Int; with
        // neither present, the step defaults to 0.
        val lastActivityStep = lastPassedStepOverride 
            ?: userActivityDAO.getLastUserActivityStepInList(userId, listId)?.toInt() 
            ?: 0

        return if (threshold != null) {
            // Window of `threshold` steps ending at the last passed step
            val offset = lastActivityStep - (threshold - 1)
            unitListDAO.getStudyUnits(listId, offset, threshold)
        } else {
            unitListDAO.getStudyUnits(listId, lastActivityStep)
        }.map {
            it.toUnit()
        }
    }
}
