/*
 * Clears a user's progress in one list by running four repository resets in order and reports the
 * outcome as a Succeed or Failed state rather than throwing.
 */
package org.calterio.danak.feature.list_management.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.list_management.domain.repository.ListRepository

class RemoveUserProgressInList @Inject constructor(
    private val logger: Logger,
    private val listRepository: ListRepository,
) {
    sealed class State {
        object Succeed : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(userId: Long, listId: Long): State {
        return try {
            listRepository.removeUserProgress(userId, listId)
            listRepository.resetWorkDayCompletionStatus(userId, listId)
            listRepository.resetStudyUnitIndex(userId, listId)
            listRepository.resetLevel(userId, listId)
            State.Succeed
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's coroutine still stops; other exceptions are
            // logged and returned as Failed, skipping any later reset steps.
            if (e is CancellationException) throw e
            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            State.Failed(e)
        }
    }
}
