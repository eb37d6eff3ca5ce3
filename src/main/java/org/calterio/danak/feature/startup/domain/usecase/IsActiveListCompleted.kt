/*
 * Asks the repository whether the user's active study list is completed; if it is, sets the active
 * list id to -1, then returns IsComplete, otherwise returns IsNotComplete. Any exception other
 * than cancellation is logged and returned as Failed instead of being thrown.
 */
package org.calterio.danak.feature.startup.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.startup.domain.repository.UnitListRepository

internal class IsActiveListCompleted @Inject constructor(
    private val logger: Logger,
    private val unitListRepository: UnitListRepository,
) {
    sealed class State {
        object IsComplete : State()
        object IsNotComplete : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(userId: Long): State {
        return try {
            if (!unitListRepository.isActiveStudyListCompleted(userId = userId)) {
                State.IsNotComplete
            } else {
                unitListRepository.setActiveStudyList(userId = userId, listId = -1)
                State.IsComplete
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of being
            // reported and returned as Failed.
            if (e is CancellationException) throw e
            logger.reportError(message = e.localizedMessage ?: this::class.java.simpleName, throwable = e)
            State.Failed(e)
        }
    }
}
