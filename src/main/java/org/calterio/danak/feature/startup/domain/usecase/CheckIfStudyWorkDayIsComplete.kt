/*
 * Decides whether a user's study work day on a list is complete, first checking whether the day
 * has changed. A changed day is reset and reported as not complete without asking about
 * completion. Otherwise the answer comes from the repository. Errors other than cancellation are
 * logged and returned as Failed.
 */
package org.calterio.danak.feature.startup.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.startup.domain.repository.StudyRepository

class CheckIfStudyWorkDayIsComplete @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {

    sealed class State {
        object IsComplete : State()
        object IsNotComplete : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(userId: Long, listId: Long): State {
        return try {

            // The return here leaves the try early, so after a reset isStudyWorkDayComplete is
            // never called.
            if (studyRepository.isStudyWorkDayChanged(userId = userId, listId = listId)) {
                studyRepository.resetStudyWorkDay(userId = userId, listId = listId)
                return State.IsNotComplete
            }

            if (studyRepository.isStudyWorkDayComplete(userId = userId, listId = listId)) {
                State.IsComplete
            } else {
                State.IsNotComplete
            }

        } catch (exception: Exception) {
            // Propagate CancellationException to ensure proper coroutine cancellation propagation
            if (exception is CancellationException) throw exception

            logger.reportError(
                exception.localizedMessage ?: this::class.java.simpleName,
                exception
            )

            State.Failed(exception)
        }
    }
}
