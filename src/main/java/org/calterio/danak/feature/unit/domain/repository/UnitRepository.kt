/*
 * Declares the suspending unit data source: one unit by id (null if absent), all units, or one
 * user's passed units in a list.
 */
package org.calterio.danak.feature.unit.domain.repository

import org.calterio.danak.feature.unit.domain.model.Unit

interface UnitRepository {
    suspend fun getUnitDetail(unitId: String): Unit?
    suspend fun getAllUnits(): List<Unit>
    suspend fun getUserPassedUnitsInList(userId: Long, listId: Long, threshold: Int? = null, lastPassedStepOverride: Int? = null): List<Unit>
}
