/*
 * Fetches the units a user has passed in one list, drops repeated ids, and returns each unit as a
 * string map of id, target, config and params. Failures other than cancellation are logged and
 * come back as Error with the exception's localized message.
 */
package org.calterio.danak.feature.unit.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.unit.domain.repository.UnitRepository

class GetDistinctPassedUnitsData @Inject constructor(
    private val logger: Logger,
    private val unitRepository: UnitRepository,
) {
    sealed class State {
        data class PassedUnitsReady(val passedUnits: List<Map<String, String>>) : State()
        data class Error(val errorMessage: String?) : State()
    }

    suspend operator fun invoke(userId: Long, listId: Long, threshold: Int? = null, lastPassedStepOverride: Int? = null): State {
        return try {
            // The threshold and step override go to the repository unchanged and stay null unless
            // the caller sets them. distinctBy keeps the first unit for each id and keeps the
            // order, so ids [a, b, a] give [a, b].
            val passedUnits = unitRepository.getUserPassedUnitsInList(userId, listId, threshold, lastPassedStepOverride)
                .distinctBy { it.id } // Ensure uniqueness by unit ID
                .map {
                mapOf(
                    "id" to it.id,
                    "target" to it.target,
                    "config" to it.config,
                    "params" to it.params
                )
            }
            State.PassedUnitsReady(passedUnits)
        } catch (exception: Exception) {
            // Rethrown so that coroutine cancellation is not reported as an error.
            if (exception is CancellationException) throw exception
            logger.reportError(exception.localizedMessage ?: this::class.java.simpleName, exception)
            State.Error(exception.localizedMessage)
        }
    }
}
