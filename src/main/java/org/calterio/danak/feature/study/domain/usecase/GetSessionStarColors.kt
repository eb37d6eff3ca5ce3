/*
 * Asks the study repository for random star colors for a session's unit count. Returns Succeed
 * with the list, or logs the error and returns Failed.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class GetSessionStarColors @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {
    suspend operator fun invoke(sessionUnitCount: Int): State {
        return try {
            State.Succeed(studyRepository.getRandomStarColors(sessionUnitCount))
        } catch (e: Exception) {
            // Rethrown so that cancelling the calling coroutine is not logged or reported as a
            // failure.
            if (e is CancellationException){
                throw e
            }
            // The log message is the exception's localized message, or this class's simple name
            // when that is null.
            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            State.Failed(e)
        }
    }

    sealed class State {
        data class Succeed(val starColors: List<Int>) : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
