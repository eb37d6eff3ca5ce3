/*
 * Stores, through the repository, which unit index the user has reviewed in a list. A failure is
 * returned as State.Failed rather than thrown, and cancellation still propagates.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class SetReviewedUnitIndex @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {

    suspend operator fun invoke(userId: Long, listId: Long, unitIndex: Int): State =
        try {
            studyRepository.setReviewedUnitIndex(
                userId,
                listId,
                unitIndex
            )
            State.Succeed
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // When the exception has no localized message, this use case's class name is logged in
            // its place.
            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            State.Failed(e)
        }

    sealed class State {
        data class Failed(val throwable: Throwable) : State()
        object Succeed : State()
    }
}
