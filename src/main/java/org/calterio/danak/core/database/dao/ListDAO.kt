/*
 * Room access to ListEntity rows, their UnitListEntity links and the activity rows recorded
 * against those links. Lists are looked up by id, name, type text or study order. deleteList
 * chains the remove queries in one transaction, clearing child rows before their parents so that a
 * failure part way leaves nothing half-deleted.
 */
package org.calterio.danak.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import org.calterio.danak.core.database.entity.DiagnosticsActivityEntity
import org.calterio.danak.core.database.entity.ListEntity
import org.calterio.danak.core.database.entity.UnitListEntity

@Dao
interface ListDAO {

    @Query("SELECT * FROM ListEntity")
    suspend fun getLists() : List<ListEntity>

    /**
     * SQL `= NULL` never matches, so a null name yields null.
     */
    @Query("SELECT id FROM ListEntity WHERE name = :name")
    suspend fun getListIdByName(name: String?): Long?

    @Query("SELECT * FROM ListEntity WHERE type = 'LIBRARY'")
    suspend fun getLibraryLists() : List<ListEntity>

    /**
     * The type values are compared as literal text, so they must match the stored strings exactly.
     */
    @Query("SELECT * FROM ListEntity WHERE type = 'PLAY_ZONE'")
    suspend fun getPlayZoneLists() : List<ListEntity>

    @Query("SELECT * FROM ListEntity WHERE type='STUDY'")
    suspend fun getStudyLists() : List<ListEntity>

    /**
     * This is not suspend, so callers must invoke it off the main thread. `order` is backquoted
     * because it is an SQL keyword.
     */
    @Query("SELECT id FROM ListEntity WHERE type='STUDY' and `order` = :order")
    fun getStudyListIdByOrder(order:Int) : Long

    @Query("SELECT persianName FROM ListEntity WHERE type='STUDY' and `order` = :order")
    fun getStudyListPersianNameByOrder(order:Int) : String?

    @Query("SELECT persianName FROM ListEntity WHERE type='STUDY' and id = :id")
    fun getStudyListPersianNameById(id:Long) : String?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: ListEntity?): Long

    @Update
    suspend fun update(entity: ListEntity?)

    /**
     * This returns the highest order across every list type, or null when the table has no rows.
     */
    @Query("SELECT `order` FROM ListEntity ORDER BY `order` DESC LIMIT 1")
    fun getMaxListOrder(): Int?

    @Query("SELECT presenterName FROM ListEntity WHERE id = :id")
    suspend fun getListPresenterNameById(id: Long): String?

    @Query("SELECT sessionUnitCount FROM ListEntity WHERE id = :id")
    fun getListSessionUnitCountById(id: Long): Int

    /**
     * Room returns an empty list rather than null when nothing matches, so callers see an empty
     * result for a list without units.
     */
    @Query("SELECT * FROM UnitListEntity WHERE listId = :listId")
    suspend fun getUnitListsByListId(listId: Long): List<UnitListEntity>?

    @Query("SELECT * FROM DiagnosticsActivityEntity WHERE unitListId IN (:unitListIds)")
    suspend fun getDiagnosticsActivitiesByUnitListIds(unitListIds: List<Long>): List<DiagnosticsActivityEntity>?

    @Query("DELETE FROM UserActivityEntity WHERE unitListId IN (:unitListIds)")
    suspend fun removeUserActivitiesByUnitListIds(unitListIds: List<Long>)

    /**
     * An empty id list deletes nothing.
     */
    @Query("DELETE FROM DiagnosticsActivityEntity WHERE id IN (:diagnosticsActivitiesIds)")
    suspend fun removeDiagnosticsActivitiesByIds(diagnosticsActivitiesIds: List<Long>)

    @Query("DELETE FROM DiagnosticsQuestionEntity WHERE activityId IN (:diagnosticsActivityIds)")
    suspend fun removeDiagnosticsQuestionsByDiagnosticsActivityIds(diagnosticsActivityIds: List<Long>)

    @Query("DELETE FROM UnitListEntity WHERE id IN (:unitListIds)")
    suspend fun removeUnitListsByIds(unitListIds: List<Long>)

    @Query("DELETE FROM ListEntity WHERE id = :id")
    suspend fun removeListById(id: Long)

    // Removes the list together with its unit lists and all activities recorded against them
    @Transaction
    suspend fun deleteList(listId: Long) {
        // Example: list 5 owns unit lists 11 and 12. Their user activities go first, then their
        // diagnostics activities (say 30) with 30's questions ahead of it, then unit lists 11 and
        // 12, and finally list 5.
        val unitLists = getUnitListsByListId(listId)
        if (unitLists != null) {
            val unitListIds = unitLists.map { it.id }

            // User activities are removed first because they point at these unit lists through
            // unitListId.
            removeUserActivitiesByUnitListIds(unitListIds)

            val activities = getDiagnosticsActivitiesByUnitListIds(unitListIds)
            if (activities != null) {
                val activityIds = activities.map { it.id }

                // Questions go before their activities because each one refers to an activity
                // through activityId.
                removeDiagnosticsQuestionsByDiagnosticsActivityIds(activityIds)

                removeDiagnosticsActivitiesByIds(activityIds)
            }

            // Unit lists are removed only after every row that refers to them is gone.
            removeUnitListsByIds(unitListIds)
        }

        // The list row goes last, and it is removed even when it had no unit lists.
        removeListById(listId)
    }

    @Query("SELECT * FROM ListEntity WHERE id = :id")
    suspend fun getListById(id: Long): ListEntity?

}
