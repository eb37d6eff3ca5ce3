/*
 * Recovers a user from the server using a recovery phrase and device id, merges that user into
 * local storage, and reports progress as a flow of State values. The flow emits Loading first and
 * then exactly one outcome. If a local user has the same universal id, that user is updated.
 * Otherwise, any local user with the same name is renamed aside and a new user is created carrying
 * the universal id. Activities are then stored, the user is made active, and network errors are
 * logged before being mapped to an error state.
 */
package org.calterio.danak.feature.user_management.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.core.logger.NetworkCallException
import org.calterio.danak.feature.user_management.domain.repository.UserRepository

class RecoverUser @Inject constructor(
    private val logger: Logger,
    private val userRepository: UserRepository
) {

    operator fun invoke(recoveryPhrase: String, androidId: String): Flow<State> = flow {
        try {
            emit(State.Loading)
            val serverUser = userRepository.recoverUserFromServer(recoveryPhrase, androidId)
            // This is the default outcome, and it stays UserRecovered unless one of the branches
            // below overwrites it.
            var state: State = State.UserRecovered(serverUser.user.firstName, serverUser.user.lastName)
            // If the server returns no universal id, the !! throws and the generic catch turns
            // that into Failed.
            val userId = userRepository.getUserByUniversalId(serverUser.user.universalId!!)?.let { localUser ->
                // The user with same universal id exists locally
                userRepository.updateUser(localUser.id, serverUser.user.firstName, serverUser.user.lastName)
                localUser.id.also {
                    state = State.UserUpdated(serverUser.user.firstName, serverUser.user.lastName)
                }
            } ?: run {
                // The user with same universal id doesn't exist locally
                // We should look up for similar names, if exists we should rename it and create a new user
                userRepository.getUserByName(
                    firstName = serverUser.user.firstName,
                    lastName = serverUser.user.lastName
                )?.let {
                    // The clashing local user keeps its first name, and its last name gets a space
                    // plus the current epoch milliseconds appended, so the new user's name stays
                    // unique.
                    userRepository.updateUser(
                        userId = it.id,
                        firstName = it.firstName,
                        lastName = "${it.lastName} ${System.currentTimeMillis()}")
                    state = State.UserReplaced(serverUser.user.firstName, serverUser.user.lastName)
                }
                // The id of the created user becomes userId, and the universal id is linked to it
                // so a later recovery takes the update branch.
                userRepository.createUser(serverUser.user.firstName, serverUser.user.lastName).also {
                    userRepository.setUserUniversalId(it, serverUser.user.universalId)
                }
            }
            // Activities are stored and the active user is switched before the outcome is emitted,
            // so observers only see a finished state.
            userRepository.updateUserActivity(userId, serverUser.activities)
            userRepository.changeActiveUser(userId)
            emit(state)
        } catch (e: NetworkCallException) {
            with(logger) {
                putEnvironmentValue("Request", e.requestDetails)
                e.responseCode?.also { putEnvironmentValue("Response Code", "$it") }
                e.responseMessage?.also { putEnvironmentValue("Response Message", it) }
                reportError(e.localizedMessage ?: this@RecoverUser.javaClass.simpleName, e)
            }
            // A 404 response is read as an unknown recovery phrase rather than a generic failure.
            if (e.responseCode == 404) {
                emit(State.InvalidRecoveryPhrase)
            } else {
                emit(State.Failed(e))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled collector is not reported as Failed.
            if (e is CancellationException) throw e
            val eventMessage = e.localizedMessage ?: this@RecoverUser.javaClass.simpleName
            logger.reportError(eventMessage, e)
            emit(State.Failed(e))
        }
    }


    sealed class State {
        object Loading: State()
        data class UserUpdated(val firstName: String, val lastName: String): State()
        data class UserReplaced(val firstName: String, val lastName: String): State()
        data class UserRecovered(val firstName: String, val lastName: String): State()
        object InvalidRecoveryPhrase: State()
        data class Failed(val throwable: Throwable): State()
    }
}
