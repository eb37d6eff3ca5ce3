package org.calterio.danak.feature.startup.domain.repository

import org.calterio.danak.core.database.entity.ListEntity

interface UnitListRepository {

    /** Null when the user has no active list (GetActiveStudyList turns that into Failed). */
    suspend fun getActiveStudyList(userId: Long): ListEntity?
    suspend fun setActiveStudyList(userId: Long, listId: Long)
    suspend fun isActiveStudyListCompleted(userId: Long): Boolean
    /**
     * The only non-suspending member here, so it is callable outside coroutines.
     */
    fun shouldUpdateListsAndUnitsInDatabase(): Boolean
}
