/*
 * Marks the next unit of a list as completed for a user and records the time spent. It reads the
 * last completed step, looks up the unit-list id of the following step and then saves progress.
 * Any error other than cancellation is logged and returned as Failed rather than thrown.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

/**
 * This use case is responsible for saving the progress of the user in the study units.
 */
class AdvanceUserProgress @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository,
) {
    sealed class State {
        object Succeed : State()
        data class Failed(val throwable: Throwable) : State()
    }
    suspend operator fun invoke(userId: Long, listId: Long, timeSpent: Long): State {
        return try {
            val lastCompletedUnitStep = studyRepository.getLastCompletedUnitStep(userId, listId)

            // A negative step counts as zero, so -1 gives step 1 and 3 gives step 4.
            val nextStepInList = lastCompletedUnitStep.coerceAtLeast(0) + 1

            // If no id comes back, `!!` throws here and the catch below returns Failed.
            val unitToMarkAsCompleted = studyRepository.getUnitListId(
                listId = listId,
                step = nextStepInList,
            )!!

            studyRepository.setUserProgressInStudyUnits(
                userId = userId,
                unitListId = unitToMarkAsCompleted,
                timeSpent = timeSpent,
            )

            State.Succeed

        }catch (e: Exception) {
            // Rethrown so that coroutine cancellation still propagates instead of turning into
            // Failed.
            if (e is CancellationException) throw e
            logger.reportError(
                message = e.localizedMessage ?: this@AdvanceUserProgress::class.java.simpleName,
                throwable = e
            )
            State.Failed(e)
        }
    }
}
