package org.calterio.danak.feature.user_management.data.repository

import io.tempo.Tempo
import javax.inject.Inject
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.core.database.dao.ListDAO
import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.core.database.dao.UserActivityDAO
import org.calterio.danak.core.database.dao.UserDAO
import org.calterio.danak.core.database.entity.UserActivityEntity
import org.calterio.danak.core.database.entity.UserEntity
import org.calterio.danak.core.database.entity.UserWithActivenessEntity
import org.calterio.danak.di.qualifiers.Api
import org.calterio.danak.feature.user_management.data.data_source.RecoveryUserService
import org.calterio.danak.feature.user_management.data.data_source.remote.dto.CredentialDto
import org.calterio.danak.feature.user_management.data.toUser
import org.calterio.danak.feature.user_management.data.toUserWithActiveness
import org.calterio.danak.feature.user_management.domain.model.Activity
import org.calterio.danak.feature.user_management.domain.model.User
import org.calterio.danak.feature.user_management.domain.model.UserWithActiveness
import org.calterio.danak.feature.user_management.domain.model.UserWithActivity
import org.calterio.danak.feature.user_management.domain.repository.UserRepository

class LocalUserRepository @Inject constructor(
    @Api private val recoveryUserService: RecoveryUserService,
    private val userDAO: UserDAO,
    private val userActivityDAO: UserActivityDAO,
    private val unitListDAO: UnitListDAO,
    private val listDAO: ListDAO,
    private val unitExtraDataManager: UnitExtraDataManager,
) : UserRepository {

    override suspend fun getUserByUniversalId(universalId: Long): User? =
        userDAO.getUserByUniversalId(universalId)?.toUser()

    override suspend fun isUserExist(firstName: String, lastName: String): Boolean =
        userDAO.isUserExists(firstName, lastName) == true

    override suspend fun getUserByName(firstName: String, lastName: String): User? =
        userDAO.getUserName(firstName, lastName)?.toUser()

    override suspend fun createUser(firstName: String, lastName: String): Long =
        userDAO.createUser(UserEntity(firstName, lastName, null, false))

    /**
     * The active one is the user the preferences hold as current.
     */
    override suspend fun getNonArchivedUsers(): List<UserWithActiveness> =
        userDAO.getNonArchivedUsers().orEmpty().map { withActiveness(it).toUserWithActiveness() }

    override suspend fun getUsers(): List<UserWithActivenessEntity> =
        userDAO.getUsers().orEmpty().map { withActiveness(it) }

    override fun changeActiveUser(userId: Long) {
        unitExtraDataManager.currentUser = userId
    }

    /**
     * -1 in the preferences means no user is selected; an archived user is no active user.
     */
    override suspend fun getActiveUser(): User? {
        val currentUser = unitExtraDataManager.currentUser
        if (currentUser == -1L) {
            return null
        }
        return userDAO.getUser(currentUser)?.takeIf { !it.isArchived }?.toUser()
    }

    override suspend fun updateUser(userId: Long, firstName: String, lastName: String) {
        val user = requireUser(userId)
        user.firstName = firstName
        user.lastName = lastName
        userDAO.updateUser(user)
    }

    override suspend fun setUserUniversalId(userId: Long, universalId: Long) {
        val user = requireUser(userId)
        user.universalId = universalId
        userDAO.updateUser(user)
    }

    /**
     * The user's progress in each list becomes the completed count the server holds: the
     * list's activity is cleared and one activity is kept at that step (progress is the highest
     * step reached). Lists this device does not have are skipped; a count beyond the list's
     * units stops at its last unit.
     */
    override suspend fun updateUserActivity(userId: Long, activities: List<Activity>) {
        for (activity in activities) {
            val listId = listDAO.getListIdByName(activity.listUniqueName) ?: continue
            userActivityDAO.clearUserActivity(userId, listId)
            val step = minOf(activity.completedUnitsCount.toLong(), unitListDAO.getUnitCountByListId(listId))
            if (step <= 0) continue
            val unitList = unitListDAO.getUnitList(listId, step) ?: continue
            val now = Tempo.nowOrNull()
            userActivityDAO.setUserActivity(
                UserActivityEntity(userId, unitList.id, now ?: System.currentTimeMillis(), now != null, true, null)
            )
        }
    }

    /**
     * Logs in with the configured credentials, then consumes the phrase. The user returned is
     * the server's (its id is not a local one, 0); its universal id is the server's id.
     */
    override suspend fun recoverUserFromServer(recoveryPhrase: String, androidId: String): UserWithActivity {
        val token = recoveryUserService.authenticate(
            CredentialDto(ServerSettings.username, ServerSettings.password)
        ).token
        val serverUser = recoveryUserService.recoverUser("Bearer $token", androidId, recoveryPhrase)
        return UserWithActivity(
            User(0, serverUser.userFirstName, serverUser.userLastName, serverUser.userUniversalId, false),
            serverUser.activities.map {
                Activity(it.listUniqueName, it.totalUnitsCount, it.completedUnitsCount)
            }
        )
    }

    private fun withActiveness(user: UserEntity) =
        UserWithActivenessEntity(user, user.id == unitExtraDataManager.currentUser)

    private suspend fun requireUser(userId: Long): UserEntity =
        userDAO.getUser(userId) ?: throw IllegalArgumentException("No user with id $userId")
}
