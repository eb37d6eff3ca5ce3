/*
 * Loads users once per collection and reports progress as a flow of states: Loading first, then
 * either Succeed with each user converted to UserWithActiveness, or Failed after logging the
 * error.
 */
package org.calterio.danak.feature.user_management.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.user_management.data.toUserWithActiveness
import org.calterio.danak.feature.user_management.domain.model.UserWithActiveness
import org.calterio.danak.feature.user_management.domain.repository.UserRepository
import java.util.concurrent.CancellationException

class GetUsers @Inject constructor(
    private val logger: Logger,
    private val userRepository: UserRepository
) {
    operator fun invoke(): Flow<State> = flow {
        try {
            emit(State.Loading)
            val users = userRepository.getUsers()
            emit(
                State.Succeed(
                    users = users.map { it.toUserWithActiveness() }
                )
            )
        } catch (throwable: Exception) {
            // Rethrowing cancellation lets the collector's cancellation propagate instead of being
            // logged and emitted as Failed.
            if (throwable is CancellationException) throw throwable
            // When the exception has no message, the class's simple name is used so the report
            // still has text.
            logger.reportError(throwable.localizedMessage ?: this@GetUsers.javaClass.simpleName, throwable)
            emit(State.Failed(throwable))
        }
    }

    sealed class State {
        object Loading : State()
        data class Failed(val throwable: Throwable) : State()
        data class Succeed(val users: List<UserWithActiveness>) : State()
    }
}
