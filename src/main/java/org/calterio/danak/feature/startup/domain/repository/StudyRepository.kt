/*
 * Tracks a study work day for each user and list: whether it changed, resetting it, and whether it
 * is complete.
 */
package org.calterio.danak.feature.startup.domain.repository

interface StudyRepository {

    suspend fun isStudyWorkDayChanged(userId: Long, listId: Long): Boolean

    suspend fun resetStudyWorkDay(userId: Long, listId: Long)

    suspend fun isStudyWorkDayComplete(userId: Long, listId: Long): Boolean
}
