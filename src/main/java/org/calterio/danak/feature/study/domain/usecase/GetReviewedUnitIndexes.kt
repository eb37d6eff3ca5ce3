/*
 * Asks the study repository for the unit indexes a user has reviewed in a list. Returns them as
 * Succeed, or logs the error and returns Failed.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class GetReviewedUnitIndexes @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {
    suspend operator fun invoke(userId: Long, listId: Long): State {
        return try {
            State.Succeed(studyRepository.getReviewedUnitIndexes(userId, listId))
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation propagates instead of becoming a Failed
            // result.
            if (e is CancellationException){
                throw e
            }
            // Falls back to this use case's class name when the exception has no message.
            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            State.Failed(e)
        }
    }

    sealed class State {
        data class Succeed(val unitIndexes: List<Int>) : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
