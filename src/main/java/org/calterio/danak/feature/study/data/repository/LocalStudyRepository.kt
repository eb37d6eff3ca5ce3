package org.calterio.danak.feature.study.data.repository

import io.tempo.Tempo
import javax.inject.Inject
import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.core.database.dao.DiagnosticsActivityDAO
import org.calterio.danak.core.database.dao.ListDAO
import org.calterio.danak.core.database.dao.RemedialUnitDAO
import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.core.database.dao.UserActivityDAO
import org.calterio.danak.core.database.entity.DiagnosticsActivityEntity
import org.calterio.danak.core.database.entity.DiagnosticsQuestionEntity
import org.calterio.danak.core.database.entity.DiagnosticsQuestionResultEntity
import org.calterio.danak.core.database.entity.RemedialUnitEntity
import org.calterio.danak.core.database.entity.UserActivityEntity
import org.calterio.danak.core.date.DayHelper
import org.calterio.danak.feature.study.domain.model.DiagnosticsQuestion
import org.calterio.danak.feature.study.domain.model.Unit
import org.calterio.danak.feature.study.domain.repository.StudyRepository
import org.meltelio.utils.ConfigManager
import org.meltelio.utils.OBUtils

/**
 * Implements StudyRepository by reading and writing units, activities, remedial units and
 * diagnostics through the DAOs, while per-user, per-list progress (work day, current unit index,
 * reviewed indexes, last reached level) lives in unitExtraDataManager.
 */
class LocalStudyRepository @Inject constructor(
    private val unitListDAO: UnitListDAO,
    private val userActivityDAO: UserActivityDAO,
    private val listDAO: ListDAO,
    private val remedialUnitDAO: RemedialUnitDAO,
    private val diagnosticsActivityDAO: DiagnosticsActivityDAO,
    private val unitExtraDataManager: UnitExtraDataManager
) : StudyRepository {

    override suspend fun getStudyUnits(
        listId: Long,
        startStep: Int,
        unitCount: Int
    ): List<Unit> {
        // startStep and unitCount go straight to the DAO query; each row's unit-list step is
        // stored as a Long and narrowed to Int for stepInList.
        return unitListDAO.getUnitsWithUnitList(listId, startStep, unitCount).map {
            Unit(
                id = it.unit.id,
                icon = it.unit.icon,
                stepInList = it.unitList.step.toInt()
            )
        }
    }

    override suspend fun getUnitListId(listId: Long, step: Int): Long? {
        // Returns null when no unit-list row exists for that list and step.
        return unitListDAO.getUnitList(listId, step.toLong())?.id
    }

    override suspend fun getLastCompletedUnitStep(userId: Long, listId: Long): Int {
        // A user with no recorded activity in the list counts as having completed step 0.
        return userActivityDAO.getLastUserActivityStepInList(userId, listId)?.run { toInt() }
            ?: 0
    }

    override suspend fun getRandomLevelColors(levelCount: Int): List<Int> {
        // Each color is drawn independently, so repeats are possible; a levelCount of zero or less
        // gives an empty list.
        return (1..levelCount).map {
            OBUtils.colorFromRGBString(ConfigManager.getInstance().rectColors.random())
        }
    }

    override suspend fun getRandomStarColors(starCount: Int): List<Int> {
        // shuffle() reorders the starColors list itself, so the shared list keeps the new order
        // for later callers.
        ConfigManager.getInstance().starColors.shuffle()
        // subList throws IndexOutOfBoundsException when starCount exceeds the number of star
        // colors; zero gives an empty list.
        return ConfigManager.getInstance().starColors.subList(0, starCount).map {
            OBUtils.colorFromRGBString(it)
        }
    }

    override suspend fun getCurrentReachedLevel(userId: Long, listId: Long): Int {
        // A level spans seven sessions of units
        val lessonsInLevel = listDAO.getListById(listId)!!.sessionUnitCount * 7
        val completedUnitsCount =
            userActivityDAO.getLastUserActivityStepInList(userId, listId)?.run { this.toInt() } ?: 0
        // Integer division floors: with sessionUnitCount 3, a level is 21 units, so a last step of
        // 45 gives level 2.
        return completedUnitsCount / lessonsInLevel
    }

    override suspend fun isNewLevelReached(userId: Long, listId: Long): Boolean {
        val lessonsInLevel = listDAO.getListById(listId)!!.sessionUnitCount * 7
        val completedUnitsCount =
            userActivityDAO.getLastUserActivityStepInList(userId, listId)?.run { this.toInt() } ?: 0
        val level = completedUnitsCount / lessonsInLevel
        // Stays true until setLastReachedLevel stores a level at least as high as the computed
        // one.
        return level > unitExtraDataManager.getLastReachedLevel(userId, listId)
    }

    override suspend fun getTotalLevelCount(listId: Long): Int {
        val lessonsInLevel = listDAO.getListById(listId)!!.sessionUnitCount * 7
        val totalUnitsCount = unitListDAO.getUnitCountByListId(listId)
        // A partial final level is dropped: 50 units at 21 per level gives 2.
        return totalUnitsCount.toInt() / lessonsInLevel
    }

    override suspend fun saveDiagnosticsActivity(
        userId: Long,
        unitListId: Long,
        totalQuestionsCount: Int,
        wrongAnswersCount: Int,
        questions: List<DiagnosticsQuestion>
    ) {
        // nowOrNull returns null when no Tempo time is available; the device clock is used instead
        // and the boolean records which source stamped the row.
        val now = Tempo.nowOrNull()
        // The insert must finish first because its returned id links every question row to this
        // activity.
        val activityId = diagnosticsActivityDAO.insertDiagnosticsActivity(
            DiagnosticsActivityEntity(
                userId,
                unitListId,
                totalQuestionsCount,
                wrongAnswersCount,
                now ?: System.currentTimeMillis(),
                now != null
            )
        )
        diagnosticsActivityDAO.insertDiagnosticsQuestions(
            questions.map {
                DiagnosticsQuestionEntity(
                    activityId,
                    it.eventId,
                    it.parameters.joinToString(separator = "|"),
                    it.correctAnswers.joinToString(separator = "|"),
                    DiagnosticsQuestionResultEntity.valueOf(it.result.name)
                )
            }
        )
    }

    override suspend fun saveRemedialUnits(userId: Long, listId: Long, unitIds: List<String>) {
        // One row per unit id; an empty list passes an empty list to the DAO.
        val remedialUnits = unitIds.map {
            RemedialUnitEntity(userId, listId, it, null)
        }
        remedialUnitDAO.insertRemedialUnits(remedialUnits)
    }

    override suspend fun setUserProgressInStudyUnits(
        userId: Long,
        unitListId: Long,
        timeSpent: Long
    ) {
        // Uses the same timestamp fallback and source flag as saveDiagnosticsActivity.
        val now = Tempo.nowOrNull()
        userActivityDAO.setUserActivity(
            UserActivityEntity(
                userId,
                unitListId,
                now ?: System.currentTimeMillis(),
                now != null,
                false,
                timeSpent
            )
        )
    }

    override suspend fun isStudyWorkDayChanged(userId: Long, listId: Long): Boolean {
        // True whenever the stored last work day differs from today, including the first run for
        // this user and list.
        return DayHelper.getCurrentDay() != unitExtraDataManager.getLastWorkDay(userId, listId)
    }

    /**
     * Starts a fresh day: reviewed indexes cleared, the study index back to 1, completion cleared;
     * the day is stamped last so isStudyWorkDayChanged stays false for the rest of today.
     */
    override suspend fun resetStudyWorkDay(userId: Long, listId: Long) {
        unitExtraDataManager.resetCompletedGridMenuUnitIndexes(userId, listId)
        unitExtraDataManager.setCurrentStudyUnitIndex(userId, listId, 1)
        unitExtraDataManager.setWorkDayCompleted(userId, listId, false)
        unitExtraDataManager.setLastWorkDay(userId, listId, DayHelper.getCurrentDay())
    }

    override suspend fun setStudyWorkDayComplete(userId: Long, listId: Long) {
        unitExtraDataManager.setWorkDayCompleted(userId, listId, true)
    }

    override suspend fun getStudyUnitIndex(userId: Long, listId: Long): Int {
        return unitExtraDataManager.getCurrentStudyUnitIndex(userId, listId)
    }

    override suspend fun setLastReachedLevel(userId: Long, listId: Long, level: Int) {
        unitExtraDataManager.setLastReachedLevel(userId, listId, level)
    }

    override suspend fun setStudyUnitIndex(userId: Long, listId: Long, index: Int) {
        unitExtraDataManager.setCurrentStudyUnitIndex(userId, listId, index)
    }

    override suspend fun setReviewedUnitIndex(userId: Long, listId: Long, unitIndex: Int) {
        // The manager takes the index before the user and list ids, the reverse of this method's
        // parameters.
        unitExtraDataManager.addCompletedGridMenuUnitIndex(unitIndex, userId, listId)
    }

    override suspend fun getReviewedUnitIndexes(userId: Long, listId: Long): List<Int> {
        return unitExtraDataManager.getCompletedGridMenuUnitIndexes(userId, listId)
    }

    override suspend fun isStudyWorkDayComplete(userId: Long, listId: Long): Boolean {
        return unitExtraDataManager.isWorkDayCompleted(userId, listId)
    }

}
