/*
 * Saves the given remedial unit ids for a user and list through the repository, returning a State
 * instead of throwing.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class SaveRemedialUnitsForUser @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {

    suspend operator fun invoke(userId: Long, listId: Long, unitIds: List<String>): State {

        return try {
            studyRepository.saveRemedialUnits(userId, listId, unitIds)
            State.RemedialUnitsSaved
        } catch (e: Exception) {
            // Cancellation is rethrown so that coroutine cancellation still propagates.
            if (e is CancellationException) throw e
            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            // Only the message is kept, and it may be null; the log line instead falls back to
            // this class's simple name.
            State.Error(e.localizedMessage)
        }
    }

    sealed class State {

        data class Error(
            val errorMessage: String?
        ) : State()

        object RemedialUnitsSaved : State()

    }

}
