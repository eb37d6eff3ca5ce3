/*
 * Declares the suspending data operations that the study use cases call, most of them keyed by a
 * user id and a list id. Steps address units by position in a list, and getUnitListId turns a step
 * into the unit-list id that the progress and diagnostics calls take.
 */
package org.calterio.danak.feature.study.domain.repository

import org.calterio.danak.feature.study.domain.model.DiagnosticsQuestion
import org.calterio.danak.feature.study.domain.model.Unit

interface StudyRepository {
    /**
     * AdvanceUserProgress clamps a negative result to zero before adding one, so a negative value
     * here still leads to step 1.
     */
    suspend fun getLastCompletedUnitStep(userId: Long, listId: Long): Int

    suspend fun saveDiagnosticsActivity(
        userId: Long,
        unitListId: Long,
        totalQuestionsCount: Int,
        wrongAnswersCount: Int,
        questions: List<DiagnosticsQuestion>
    )

    /**
     * The result is nullable, and AdvanceUserProgress fails when no id comes back for the
     * requested step.
     */
    suspend fun getUnitListId(listId: Long, step: Int): Long?

    suspend fun setUserProgressInStudyUnits(userId: Long, unitListId: Long, timeSpent: Long)

    /**
     * The name is fully qualified because the imported model named Unit shadows Kotlin's built-in
     * Unit in this file.
     */
    suspend fun getStudyUnits(listId: Long, startStep: Int, unitCount: Int): List<org.calterio.danak.feature.study.domain.model.Unit>

    suspend fun getReviewedUnitIndexes(userId: Long, listId: Long): List<Int>

    suspend fun setReviewedUnitIndex(userId: Long, listId: Long, unitIndex: Int)

    suspend fun getCurrentReachedLevel(userId: Long, listId: Long): Int

    suspend fun getTotalLevelCount(listId: Long): Int

    suspend fun getStudyUnitIndex(userId: Long, listId: Long): Int

    suspend fun setStudyUnitIndex(userId: Long, listId: Long, index: Int)

    suspend fun getRandomLevelColors(levelCount: Int): List<Int>

    suspend fun getRandomStarColors(starCount: Int): List<Int>

    suspend fun saveRemedialUnits(userId: Long, listId: Long, unitIds: List<String>)

    suspend fun isStudyWorkDayChanged(userId: Long, listId: Long): Boolean

    suspend fun resetStudyWorkDay(userId: Long, listId: Long)

    suspend fun setLastReachedLevel(userId: Long, listId: Long, level: Int)

    suspend fun isStudyWorkDayComplete(userId: Long, listId: Long): Boolean

    suspend fun setStudyWorkDayComplete(userId: Long, listId: Long)

    suspend fun isNewLevelReached(userId: Long, listId: Long): Boolean
}
