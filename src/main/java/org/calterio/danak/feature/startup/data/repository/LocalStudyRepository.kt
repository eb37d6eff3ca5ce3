/*
 * Tracks, for each user and list pair, whether the study work day has rolled over or been
 * completed, and resets it. All state lives in UnitExtraDataManager.
 */
package org.calterio.danak.feature.startup.data.repository

import javax.inject.Inject

import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.core.date.DayHelper
import org.calterio.danak.feature.startup.domain.repository.StudyRepository

class LocalStudyRepository @Inject constructor(
    private val unitExtraDataManager: UnitExtraDataManager
) : StudyRepository {
    override suspend fun isStudyWorkDayChanged(userId: Long, listId: Long): Boolean {
        // Any mismatch between today and the stored last work day counts as a change.
        return DayHelper.getCurrentDay() != unitExtraDataManager.getLastWorkDay(userId, listId)
    }

    override suspend fun isStudyWorkDayComplete(userId: Long, listId: Long): Boolean {
        return unitExtraDataManager.isWorkDayCompleted(userId, listId)
    }

    override suspend fun resetStudyWorkDay(userId: Long, listId: Long) {
        // The reset clears completed grid menu units, restarts at unit index 1, marks the day
        // incomplete and stamps today last. A later isStudyWorkDayChanged on the same day then
        // compares equal.
        unitExtraDataManager.resetCompletedGridMenuUnitIndexes(userId, listId)
        unitExtraDataManager.setCurrentStudyUnitIndex(userId, listId, 1)
        unitExtraDataManager.setWorkDayCompleted(userId, listId, false)
        unitExtraDataManager.setLastWorkDay(userId, listId, DayHelper.getCurrentDay())
    }
}
