/*
 * Advances a user's stored study unit index for a list by one and reports the outcome as a State
 * value rather than throwing.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class IncreaseStudyUnitIndex @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {

    suspend operator fun invoke(userId: Long, listId: Long): State {
        return try {
            // The index is read and then written back, so a stored index of 3 is saved as 4.
            val nextIndex = studyRepository.getStudyUnitIndex(userId, listId) + 1
            studyRepository.setStudyUnitIndex(userId, listId, nextIndex)
            State.Succeed
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops; every other exception
            // becomes Failed.
            if (e is CancellationException) throw e
            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            State.Failed(e)
        }
    }


    sealed class State {
        object Succeed : State()
        data class Failed(val throwable: Throwable) : State()
    }

}
