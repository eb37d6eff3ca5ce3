/*
 * Room generates the code for this interface, and every method suspends, so callers run it from a
 * coroutine. Users are read by id, by an exact first-and-last-name pair, by universalId, or
 * filtered to rows with isArchived equal to 0, and they are changed through createUser and
 * updateUser.
 */
package org.calterio.danak.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import org.calterio.danak.core.database.entity.UserEntity

/***
 * DAO of [UserEntity] for creating, reading and updating user accounts
 * */
@Dao
interface UserDAO {
    /**
     * Returns the row id Room assigns to the new user. With Room's default conflict strategy, a
     * clashing key aborts the insert with an exception.
     */
    @Insert
    suspend fun createUser(user: UserEntity?): Long

    /**
     * Returns archived users too. Use getNonArchivedUsers to leave them out.
     */
    @Query("SELECT * FROM UserEntity")
    suspend fun getUsers(): List<UserEntity>?

    @Query("SELECT * FROM UserEntity WHERE id = :id")
    suspend fun getUser(id: Long): UserEntity?

    @Query("SELECT * FROM UserEntity WHERE firstName = :firstName AND lastName = :lastName")
    suspend fun getUserName(firstName: String, lastName: String): UserEntity?

    @Query("SELECT EXISTS(SELECT * FROM UserEntity WHERE firstName = :firstName AND lastName = :lastName)")
    suspend fun isUserExists(firstName: String?, lastName: String?): Boolean?


    @Query("SELECT * FROM UserEntity WHERE isArchived == 0")
    suspend fun getNonArchivedUsers(): List<UserEntity>?

    @Query("SELECT * FROM UserEntity WHERE universalId = :universalId")
    suspend fun getUserByUniversalId(universalId: Long?): UserEntity?

    @Update
    suspend fun updateUser(userEntity: UserEntity?)
}
