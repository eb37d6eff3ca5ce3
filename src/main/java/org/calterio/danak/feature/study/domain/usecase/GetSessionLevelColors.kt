/*
 * Asks the study repository for random colors for a given number of levels. Returns Succeed with
 * the list, or logs the error and returns Failed.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class GetSessionLevelColors @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {
    suspend operator fun invoke(levelCount: Int): State {
        return try {
            State.Succeed(studyRepository.getRandomLevelColors(levelCount))
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's coroutine still stops rather than receiving
            // Failed.
            if (e is CancellationException){
                throw e
            }
            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            State.Failed(e)
        }
    }

    /**
     * Callers branch on Succeed or Failed instead of catching exceptions themselves.
     */
    sealed class State {
        data class Succeed(val levelColors: List<Int>) : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
