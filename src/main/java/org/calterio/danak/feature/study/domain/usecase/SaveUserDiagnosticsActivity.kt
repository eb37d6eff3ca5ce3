/*
 * Records a finished diagnostics session for a user and list. It finds the unit after the last
 * completed one, saves the time spent and the diagnostics results against that unit's list id, and
 * saves remedial units only when they are given. The repository writes run under NonCancellable,
 * so cancelling the caller does not stop the save partway through. Any exception other than
 * cancellation is logged and returned as State.Failed.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.model.DiagnosticsQuestion
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class SaveUserDiagnosticsActivity @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {
    suspend operator fun invoke(
        userId: Long,
        listId: Long,
        timeSpent: Long,
        totalQuestionsCount: Int,
        wrongAnswersCount: Int,
        askedQuestions: List<DiagnosticsQuestion>,
        remedialUnitIds: List<String>? = null
    ): State {
        return try {
            withContext(NonCancellable) {
                val lastCompletedUnitIndex = studyRepository.getLastCompletedUnitStep(userId, listId)
                // Clamping at zero means a missing or negative last step still targets the first
                // unit: -1 gives 1, and 3 gives 4.
                val nextUnitIndex = max(lastCompletedUnitIndex, 0) + 1
                // If no unit list exists at that index, the !! throws, and the catch below returns
                // it as Failed before any progress is written.
                val unitListId = studyRepository.getUnitListId(listId, nextUnitIndex)!!
                studyRepository.setUserProgressInStudyUnits(userId, unitListId, timeSpent)
                studyRepository.saveDiagnosticsActivity(
                    userId,
                    unitListId,
                    totalQuestionsCount,
                    wrongAnswersCount,
                    askedQuestions
                )

                remedialUnitIds?.let {
                    studyRepository.saveRemedialUnits(userId, listId, remedialUnitIds)
                }
            }
            State.Succeed
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still cancels and is not reported as a
            // failure.
            if (e is CancellationException) throw e
            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            State.Failed(e)
        }
    }

    sealed class State {
        data class Failed(val throwable: Throwable) : State()
        object Succeed : State()
    }
}
