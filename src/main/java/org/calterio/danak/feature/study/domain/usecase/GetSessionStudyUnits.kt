package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.math.max

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.model.Unit
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class GetSessionStudyUnits @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository
) {

    /**
     * Result of one call: Succeed carries the units to study, and Failed carries the exception
     * that stopped the lookup.
     */
    sealed class State {
        data class Succeed(val units: List<Unit>) : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(userId: Long, listId: Long, sessionUnitCount: Int): State =
        try {
            // Step of the last completed unit in this list
            val lastStudiedUnitStep = studyRepository.getLastCompletedUnitStep(userId, listId)
            // When the work day has changed, the session starts fresh at the step right after the
            // last completed one. Otherwise the current session is rebuilt from its start.
            val isStudyWorkDayChanged = studyRepository.isStudyWorkDayChanged(userId, listId)
            val units = if (isStudyWorkDayChanged) {
                val step = lastStudiedUnitStep + 1
                studyRepository.getStudyUnits(listId, step, sessionUnitCount)
            } else {
                val studyUnitIndexWithinStudySession: Int =
                    studyRepository.getStudyUnitIndex(userId, listId)
                // Go back to the session's start, but never before the first step
                val step =
                    max(lastStudiedUnitStep - (studyUnitIndexWithinStudySession - 2), 1)
                studyRepository.getStudyUnits(listId, step, sessionUnitCount)
            }

            State.Succeed(units)
        } catch (cancellationException: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not reported as a Failed state.
            throw cancellationException
        } catch (e: Exception) {
            // Falls back to the class name when the exception has no localized message.
            logger.reportError(e.localizedMessage ?: GetSessionStudyUnits::class.java.simpleName, e)
            State.Failed(e)
        }
}
