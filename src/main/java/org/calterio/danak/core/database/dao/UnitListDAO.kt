/*
 * Room queries over UnitListEntity, which places units into a list at numbered steps, mostly
 * joined with UnitEntity to return the unit rows. Study reads take a window of steps, and library
 * reads filter by level. Play-zone reads shuffle a list's units and keep one per target or per
 * level. Inserts replace clashing rows, and removeRedundantUnitLists trims a list from a given
 * step onward.
 */
package org.calterio.danak.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.calterio.danak.core.database.entity.UnitEntity
import org.calterio.danak.core.database.entity.UnitListEntity
import org.calterio.danak.core.database.entity.UnitWithUnitListEntity

@Dao
interface UnitListDAO {

    /**
     * The step window is half-open: startStep 4 with unitCount 3 returns steps 4, 5 and 6.
     */
    @Query("SELECT * FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = :listId AND step >= :startStep AND step < :startStep + :unitCount")
    suspend fun getUnitsWithUnitList(listId: Long, startStep: Int, unitCount: Int): List<UnitWithUnitListEntity>

    @Query("SELECT * FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = :listId AND level = :level")
    suspend fun getLibraryUnits(listId: Long, level: Int): List<UnitEntity>

    /**
     * This uses the same half-open window as getUnitsWithUnitList but maps only the unit columns.
     */
    @Query("SELECT * FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = :listId AND step >= :startStep AND step < :startStep + :unitCount")
    suspend fun getStudyUnits(listId: Long, startStep: Int, unitCount: Int): List<UnitEntity>

    /**
     * This returns every unit from the start of the list up to and including the given step.
     */
    @Query("SELECT * FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = :listId AND step <= :endStepInclusive")
    suspend fun getStudyUnits(listId: Long, endStepInclusive: Int): List<UnitEntity>

    @Query("SELECT DISTINCT COUNT(listId) FROM UnitListEntity where listId = :listId")
    fun getUnitDistinctCountByListId(listId: Long): Long

    @Query("SELECT COUNT() FROM UnitListEntity where listId = :listId")
    suspend fun getUnitCountByListId(listId: Long): Long

    /**
     * The inner query shuffles the list's rows. Grouping by target then keeps one row per target,
     * taken from an arbitrary member of each group, so repeated calls can return different units.
     * unitId is aliased as id so the rows map onto UnitEntity.
     */
    @Query("SELECT unitId as id, target, config, params, icon, duration, passThreshold, catAudio, lang, ubIndex, awardStar, showBack FROM (SELECT * FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = :listId ORDER BY RANDOM()) GROUP BY target")
    suspend fun getPlayZoneUnits(listId: Long): List<UnitEntity>

    /**
     * A unit can sit at several steps of the same list, hence a list of steps.
     */
    @Query("SELECT step FROM UnitListEntity WHERE listId = :listId AND unitId = :unitId")
    suspend fun findUnitStepsInListById(listId: Long, unitId: String): List<Long>

    /**
     * This matches on the unit's target rather than its id, so every unit sharing that target
     * contributes its steps.
     */
    @Query("SELECT step FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = :listId AND target = :target")
    suspend fun findUnitStepsInListByTarget(listId: Long, target: String): List<Long>

    /**
     * The returned row ids follow the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnitLists(entity: List<UnitListEntity>?) : List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: UnitListEntity?): Long

    /**
     * This reads ListEntity, not UnitListEntity, and yields the ids of the study lists.
     */
    @Query("SELECT DISTINCT id FROM ListEntity WHERE type = 'STUDY'")
    fun getStudyLists(): List<Long>?

    @Query("SELECT * FROM UnitListEntity WHERE listId = :listId AND step = :step")
    suspend fun getUnitList(listId: Long, step: Int): UnitListEntity?

    @Query("SELECT * FROM UnitListEntity WHERE listId = :listId AND step = :step")
    suspend fun getUnitList(listId: Long, step: Long): UnitListEntity?

    @Query("DELETE FROM UnitListEntity WHERE listId = :listId AND step >= :startingStep")
    suspend fun removeRedundantUnitLists(listId: Long, startingStep: Int)

    /**
     * This uses the same shuffle-then-group as getPlayZoneUnits, but keeps one unit per level.
     * Level is used only for grouping and is not among the selected columns.
     */
    @Query("SELECT unitId as id, target, config, params, icon, duration, passThreshold, catAudio, lang, ubIndex, awardStar, showBack FROM (SELECT * FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = :listId ORDER BY RANDOM()) GROUP BY level")
    suspend fun getPlayZoneUnitsDistinctByLevel(listId: Long): List<UnitEntity>
}
