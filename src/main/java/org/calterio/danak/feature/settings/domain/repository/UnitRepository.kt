/*
 * Fetches a unit's database entity by id as a nullable result, which GetUnitDetail treats as a
 * failure.
 */
package org.calterio.danak.feature.settings.domain.repository

import org.calterio.danak.core.database.entity.UnitEntity

interface UnitRepository {
    suspend fun getUnitDetail(unitId: String): UnitEntity?
}
