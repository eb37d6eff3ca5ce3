/*
 * Fetches a user's progress in one list and wraps it, or any non-cancellation failure, in a State,
 * logging failures so callers branch on the type instead of catching.
 */
package org.calterio.danak.feature.settings.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.settings.domain.model.ListProgress
import org.calterio.danak.feature.settings.domain.repository.UserListRepository

class GetUserProgressInActiveList @Inject constructor(
    private val logger: Logger,
    private val userListRepository: UserListRepository
) {
    sealed class State {
        data class Failed(val throwable: Throwable) : State()
        data class Succeed(val progress: ListProgress) : State()
    }

    suspend operator fun invoke(userId: Long, activeListId: Long): State {
        return try {
            val progress = userListRepository.getUserProgress(userId, activeListId)
            // A null progress throws here and ends up as a logged Failed state.
            State.Succeed(progress!!)
        } catch (e: Exception) {
            // Rethrowing lets coroutine cancellation propagate instead of being reported as a
            // failure.
            if (e is CancellationException) {
                throw e
            }
            // Falls back to this use case's class name when the exception has no message.
            val message = e.localizedMessage ?: this.javaClass.simpleName
            logger.reportError(message, e)
            State.Failed(e)
        }
    }
}
