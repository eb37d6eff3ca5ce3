/*
 * Declares a Room data-access interface that defines no query methods.
 */
package org.calterio.danak.core.database.dao

import androidx.room.Dao

/**
 * Room generates this interface's implementation at build time.
 */
@Dao
interface UserPenaltyDAO {
}
