/*
 * Room access that bulk-inserts remedial units, silently skipping any row that clashes with an
 * existing key.
 */
package org.calterio.danak.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import org.calterio.danak.core.database.entity.RemedialUnitEntity

@Dao
interface RemedialUnitDAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRemedialUnits(remedialUnits: List<RemedialUnitEntity>)

}
