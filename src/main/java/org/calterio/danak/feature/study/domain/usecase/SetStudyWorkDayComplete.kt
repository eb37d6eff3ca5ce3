/*
 * Marks the study work day as complete for a user and list through the repository. Success returns
 * State.Succeed, and any exception other than cancellation is logged and wrapped in State.Failed.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class SetStudyWorkDayComplete @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {

    suspend operator fun invoke(userId: Long, listId: Long): State =
        try {
            studyRepository.setStudyWorkDayComplete(userId, listId)
            State.Succeed
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            State.Failed(e)
        }

    /**
     * Callers tell outcomes apart by matching on Failed, which carries the caught exception, or on
     * the Succeed singleton.
     */
    sealed class State {
        data class Failed(val throwable: Throwable) : State()
        object Succeed : State()
    }
}
