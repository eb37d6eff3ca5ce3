package org.calterio.danak.feature.list_management.domain.repository

/**
 * The [UnitListRepository] interface defines the contract for repositories that handle
 * the management of unit lists in the application.
 */
interface UnitListRepository {
  // Updates the lists and units in the local database.
  suspend fun updateListsAndUnitsInDatabase()
}
