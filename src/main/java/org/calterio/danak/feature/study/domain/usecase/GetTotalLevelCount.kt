package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class GetTotalLevelCount @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {

    /**
     * Succeed holds the number of levels in the list, and Failed holds the caught exception.
     */
    sealed class State {
        data class Succeed(val totalLevelCount: Int) : State()
        data class Failed(val throwable: Throwable) : State()
    }

    /**
     * Takes only the list id, and the repository lookup receives no user.
     */
    suspend operator fun invoke(listId: Long): State =
        try {
            val levelCount = studyRepository.getTotalLevelCount(listId)
            State.Succeed(levelCount)
        } catch (cancellationException: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed as a Failed result.
            throw cancellationException
        } catch (e: Exception) {
            // Logs other failures, with the class name as the fallback message, then returns them
            // as Failed.
            logger.reportError(e.localizedMessage ?: GetTotalLevelCount::class.java.simpleName, e)
            State.Failed(e)
        }
}
