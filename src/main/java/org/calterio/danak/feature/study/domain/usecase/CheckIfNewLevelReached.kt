/*
 * Reads the level a user has reached in a list and asks the repository whether it is new. Only
 * when it is new does it save that level as the last reached one and answer IsNewLevelReached. Any
 * error other than cancellation is logged and returned as Failed instead of thrown.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class CheckIfNewLevelReached @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {
    suspend operator fun invoke(userId: Long, listId: Long): State {
        return try {
            val reachedLevel = studyRepository.getCurrentReachedLevel(userId, listId)
            return if (studyRepository.isNewLevelReached(userId, listId)) {
                // The only write happens on this branch, and it stores the level read before the
                // check.
                studyRepository.setLastReachedLevel(userId, listId, reachedLevel)
                State.IsNewLevelReached
            } else {
                State.IsNotNewLevelReached
            }
        } catch (exception: Exception) {
            // Rethrown so the calling coroutine is still cancelled.
            if (exception is CancellationException) throw exception
            logger.reportError(exception.localizedMessage ?: this::class.java.simpleName, exception)
            return State.Failed(exception)
        }
    }

    sealed class State {
        object IsNewLevelReached : State()
        object IsNotNewLevelReached : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
