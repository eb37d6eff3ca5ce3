/*
 * Declares user storage and lookup by local id, name or universal id, plus active-user selection,
 * activity updates and rebuilding a user from a recovery phrase and Android id.
 */
package org.calterio.danak.feature.user_management.domain.repository

import org.calterio.danak.core.database.entity.UserWithActivenessEntity
import org.calterio.danak.feature.user_management.domain.model.Activity
import org.calterio.danak.feature.user_management.domain.model.User
import org.calterio.danak.feature.user_management.domain.model.UserWithActiveness
import org.calterio.danak.feature.user_management.domain.model.UserWithActivity

interface UserRepository {

    suspend fun getUserByUniversalId(universalId: Long): User?

    suspend fun isUserExist(firstName: String, lastName: String): Boolean

    suspend fun getUserByName(firstName: String, lastName: String): User?

    suspend fun createUser(firstName: String, lastName: String): Long

    suspend fun getNonArchivedUsers(): List<UserWithActiveness>

    /**
     * Every user, archived ones too; GetUsers maps them to the domain model.
     */
    suspend fun getUsers(): List<UserWithActivenessEntity>

    /**
     * This is the only non-suspend member, so ChangeActiveUser calls it directly on the caller's
     * thread.
     */
    fun changeActiveUser(userId: Long)

    suspend fun getActiveUser(): User?

    suspend fun updateUser(userId: Long, firstName: String, lastName: String)

    /**
     * The universal id set here is the key that getUserByUniversalId later looks up.
     */
    suspend fun setUserUniversalId(userId: Long, universalId: Long)

    suspend fun updateUserActivity(userId: Long, activities: List<Activity>)

    suspend fun recoverUserFromServer(recoveryPhrase: String, androidId: String): UserWithActivity
}
