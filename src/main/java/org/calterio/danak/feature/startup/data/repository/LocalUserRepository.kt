/*
 * Loads the active user by looking up the id stored in UnitExtraDataManager through UserDAO, then
 * mapping the entity to the domain User.
 */
package org.calterio.danak.feature.startup.data.repository

import javax.inject.Inject

import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.core.database.dao.UserDAO
import org.calterio.danak.feature.startup.data.toUser
import org.calterio.danak.feature.startup.domain.model.User
import org.calterio.danak.feature.startup.domain.repository.UserRepository

class LocalUserRepository @Inject constructor(
    private val userDAO: UserDAO,
    private val unitExtraDataManager: UnitExtraDataManager
) : UserRepository {
    override suspend fun getActiveUser(): User? {
        val currentUser = unitExtraDataManager.currentUser
        // -1 means no current user, so no database query is made.
        if (currentUser == -1L) {
            return null
        }
        return userDAO.getUser(currentUser)
            ?.takeIf { !it.isArchived }
            ?.toUser()
    }
}
