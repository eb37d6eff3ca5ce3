package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class GetStudyUnitIndex @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {

    sealed class State {
        data class Succeed(val studyUnitIndex: Int) : State()
        data class Failed(val throwable: Throwable) : State()
    }

    /**
     * Not marked operator, so callers must write invoke(...) explicitly. It returns the
     * repository's index of the current unit within the study session for this user and list.
     */
    suspend fun invoke(userId: Long, listId: Long): State =
        try {
            val studyUnitIndex = studyRepository.getStudyUnitIndex(userId, listId)
            State.Succeed(studyUnitIndex)
        } catch (cancellationException: CancellationException) {
            // Cancellation propagates instead of becoming a Failed result.
            throw cancellationException
        } catch (e: Exception) {
            // Any other exception is logged, using the class name if it has no message, and is
            // returned as Failed.
            logger.reportError(e.localizedMessage ?: GetStudyUnitIndex::class.java.simpleName, e)
            State.Failed(e)
        }
}
