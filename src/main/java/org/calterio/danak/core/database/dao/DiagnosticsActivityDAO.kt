/*
 * Room access for diagnostics activities and their questions, where a null serverSyncTimestamp
 * marks an activity as not yet sent. Callers read or count the unsynced activities, then stamp
 * those ids once they are sent; inserts skip rows that clash on a key.
 */
package org.calterio.danak.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import org.calterio.danak.core.database.entity.ActivityWithUserAndQuestionsEntity
import org.calterio.danak.core.database.entity.DiagnosticsActivityEntity
import org.calterio.danak.core.database.entity.DiagnosticsQuestionEntity

@Dao
interface DiagnosticsActivityDAO {

    /**
     * IGNORE applies per row, so only the clashing questions are dropped and the rest of the batch
     * is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDiagnosticsQuestions(questions: List<DiagnosticsQuestionEntity>)

    @Transaction
    @Query("SELECT * FROM DiagnosticsActivityEntity WHERE serverSyncTimestamp IS NULL")
    suspend fun getUnsyncedDiagnosticsActivities(): List<ActivityWithUserAndQuestionsEntity>

    @Query("SELECT COUNT(id) FROM DiagnosticsActivityEntity WHERE serverSyncTimestamp IS NULL")
    suspend fun countUnsyncedDiagnosticsActivities(): Long

    /**
     * This is not suspend, so callers must run it off the main thread. An empty id list updates
     * nothing.
     */
    @Query("UPDATE DiagnosticsActivityEntity SET serverSyncTimestamp = :newTimestamp WHERE id IN (:activityIds)")
    fun updateServerSyncTimestamp(activityIds: List<Long>, newTimestamp: Long)

    /**
     * With IGNORE, a clashing insert returns -1 instead of the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDiagnosticsActivity(diagnosticsActivityEntity: DiagnosticsActivityEntity): Long
}
