/*
 * Serves the explore feature's unit lists from the local database by passing each call to
 * UnitListDAO. It converts the DAO's Long counts and steps to Int, and maps joined unit/list rows
 * into domain Unit objects.
 */
package org.calterio.danak.feature.explore.data.repository

import javax.inject.Inject

import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.feature.explore.domain.model.Unit
import org.calterio.danak.feature.explore.domain.repository.ExploreRepository

class LocalExploreRepository @Inject constructor(
    private val unitListDAO: UnitListDAO
) : ExploreRepository {

    override suspend fun getUnitsCount(listId: Long): Int {
        return unitListDAO.getUnitCountByListId(listId).toInt()
    }

    override suspend fun getUnits(listId: Long, pageNumber: Int, unitCount: Int): List<Unit> {
        // Pages are numbered from 1 and steps start at 1, so a page's first step is offset by one.
        // For example, pageNumber 3 with unitCount 10 gives startStep 21 and requests up to 10
        // units.
        val list = unitListDAO.getUnitsWithUnitList(
                listId,
                startStep = (pageNumber - 1) * unitCount + 1,
                unitCount = unitCount
        )
        // Each row joins a unit with its list entry, and that entry's step becomes stepInList.
        return list.map { unit ->
            Unit(
                    id = unit.unit.id,
                    icon = unit.unit.icon,
                    stepInList = unit.unitList.step.toInt()
            )
        }
    }

    override suspend fun findUnitStepsInListByTarget(listId: Long, target: String): List<Int> {
        return unitListDAO.findUnitStepsInListByTarget(listId, target).map { it.toInt() }
    }

    override suspend fun findUnitStepsInListById(listId: Long, unitId: String): List<Int> {
        return unitListDAO.findUnitStepsInListById(listId, unitId).map { it.toInt() }
    }
}
