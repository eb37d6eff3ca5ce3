/*
 * Loads one library level's units by taking the first library list from the list DAO and querying
 * that list's units at the requested level.
 */
package org.calterio.danak.feature.library.data.repository

import javax.inject.Inject
import org.calterio.danak.core.database.dao.ListDAO
import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.core.database.entity.UnitEntity
import org.calterio.danak.feature.library.domain.repository.LibraryRepository

class LocalLibraryRepository @Inject constructor(
    private val listDAO: ListDAO,
    private val unitListDAO: UnitListDAO
) : LibraryRepository {

    override suspend fun getLibraryUnits(level: Int): List<UnitEntity> {
        val list = listDAO.getLibraryLists()
        // If there are no library lists, this throws IndexOutOfBoundsException, which the use case
        // turns into Failed.
        val id = list[0].id
        return unitListDAO.getLibraryUnits(id, level)
    }
}
