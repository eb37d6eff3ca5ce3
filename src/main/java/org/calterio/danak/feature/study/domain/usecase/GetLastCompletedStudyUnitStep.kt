/*
 * Fetches from the repository the last unit step a user completed in a list and returns it in
 * Succeed. For any exception except cancellation, it logs the error and returns Failed.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class GetLastCompletedStudyUnitStep @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {
    suspend operator fun invoke(userId: Long, listId: Long): State {
        return try {
            val lastCompletedUnitStep = studyRepository.getLastCompletedUnitStep(userId, listId)
            return State.Succeed(lastCompletedUnitStep)
        } catch (exception: Exception) {
            // Cancellation passes through unchanged so the caller's coroutine stops.
            if (exception is CancellationException) throw exception
            logger.reportError(exception.localizedMessage ?: this::class.java.simpleName, exception)
            return State.Failed(exception)
        }
    }

    sealed class State {
        /**
         * Holds the step number exactly as the repository returned it.
         */
        data class Succeed(val lastCompletedUnitStep: Int) : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
