/*
 * Room access to the UnitEntity table, covering bulk and single upserts, full reads, lookup by
 * string id and a wipe of all rows.
 */
package org.calterio.danak.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.calterio.danak.core.database.entity.UnitEntity

@Dao
interface UnitDAO {
    /**
     * REPLACE deletes a clashing row and inserts the new one, so an existing unit is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnits(units: List<UnitEntity>?)

    @Query("DELETE FROM UnitEntity")
    suspend fun deleteAllUnits()

    @Query("SELECT * FROM UnitEntity")
    suspend fun getAllUnits(): List<UnitEntity>

    /**
     * This is not suspend and must run off the main thread.
     */
    @Query("SELECT COUNT(id) FROM UnitEntity")
    fun countUnits(): Long

    @Query("SELECT * FROM UnitEntity WHERE id = :id")
    suspend fun getUnit(id: String?): UnitEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUnit(unit: UnitEntity?)
}
