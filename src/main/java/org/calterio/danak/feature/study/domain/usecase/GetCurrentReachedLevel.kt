/*
 * Fetches the level a user has reached in a list from the repository and wraps it in Succeed. Any
 * error other than cancellation is logged and wrapped in Failed.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class GetCurrentReachedLevel @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {
    suspend operator fun invoke(userId: Long, listId: Long): State {
        return try {
            val reachedLevel = studyRepository.getCurrentReachedLevel(userId, listId)
            return State.Succeed(reachedLevel)
        } catch (exception: Exception) {
            // Rethrowing cancellation keeps coroutine cancellation working instead of turning it
            // into a Failed result.
            if (exception is CancellationException) throw exception
            // Uses the use case class name as the message when the exception has none.
            logger.reportError(exception.localizedMessage ?: this::class.java.simpleName, exception)
            return State.Failed(exception)
        }
    }

    sealed class State {
        data class Succeed(val reachedLevel: Int) : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
