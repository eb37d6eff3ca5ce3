/*
 * Switches the active user through UserRepository and wraps the outcome in a State, logging any
 * failure instead of throwing it.
 */
package org.calterio.danak.feature.user_management.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.user_management.domain.repository.UserRepository

class ChangeActiveUser @Inject constructor(
    private val logger: Logger,
    private val userRepository: UserRepository
) {
    operator fun invoke(userId: Long): State = try {
        userRepository.changeActiveUser(userId)
        State.Succeed
    } catch (e: Exception) {
        // Cancellation is rethrown so it still propagates rather than becoming a Failed state.
        if (e is CancellationException) throw e
        // The class name is used as the message when the exception has none.
        logger.reportError(e.localizedMessage ?: ChangeActiveUser::class.java.simpleName, e)
        State.Failed(e)
    }

    sealed class State {
        object Succeed : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
