/*
 * Rebuilds the stored lists and units through the unit manager.
 */
package org.calterio.danak.feature.list_management.data.repository

import javax.inject.Inject

import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.core.unit.UnitManager
import org.calterio.danak.feature.list_management.domain.repository.UnitListRepository

class LocalUnitListRepository @Inject constructor(
    private val unitManager: UnitManager,
    private val unitExtraDataManager: UnitExtraDataManager
) : UnitListRepository {
    override suspend fun updateListsAndUnitsInDatabase() {
        unitManager.updateListsAndUnits()
        // The refresh flag is cleared only after updateListsAndUnits returns without throwing, so
        // a failed update leaves it set.
        unitExtraDataManager.setShouldUpdateUnitsInDb(false)
    }
}
