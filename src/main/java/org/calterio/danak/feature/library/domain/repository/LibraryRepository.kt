/*
 * Contract for fetching the database unit entities of one library level.
 */
package org.calterio.danak.feature.library.domain.repository

import org.calterio.danak.core.database.entity.UnitEntity

interface LibraryRepository {

    suspend fun getLibraryUnits(level: Int): List<UnitEntity>
}
