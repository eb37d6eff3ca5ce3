/*
 * Reads one unit's stored details through UnitDAO.
 */
package org.calterio.danak.feature.settings.data.repository

import org.calterio.danak.core.database.dao.UnitDAO
import org.calterio.danak.core.database.entity.UnitEntity
import org.calterio.danak.feature.settings.domain.repository.UnitRepository
import javax.inject.Inject

class LocalUnitRepository @Inject constructor(
    private val unitDAO: UnitDAO
) : UnitRepository {

    /**
     * The DAO's result is returned unchanged, so a null from it reaches callers, who must handle
     * it.
     */
    override suspend fun getUnitDetail(unitId: String): UnitEntity? {
        return unitDAO.getUnit(unitId)
    }
}
