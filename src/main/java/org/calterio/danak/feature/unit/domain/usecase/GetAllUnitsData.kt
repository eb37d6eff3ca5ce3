/*
 * Loads every unit from the repository and turns each into a string map with the keys id, target,
 * config and params, wrapped in Success. Any other exception is logged and returned as Error with
 * its localized message, which may be null.
 */
package org.calterio.danak.feature.unit.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.unit.domain.repository.UnitRepository

class GetAllUnitsData @Inject constructor(
    private val logger: Logger,
    private val unitRepository: UnitRepository,
) {
    sealed class State {
        data class Success(val allUnits: List<Map<String, String>>) : State()
        data class Error(val errorMessage: String?) : State()
    }

    suspend operator fun invoke(): State {
        return try {
            val allUnits = unitRepository.getAllUnits().map {
                mapOf(
                    "id" to it.id,
                    "target" to it.target,
                    "config" to it.config,
                    "params" to it.params
                )
            }
            State.Success(allUnits)
        } catch (exception: Exception) {
            // Cancellation is rethrown so the caller's coroutine still stops instead of getting an
            // Error state.
            if (exception is CancellationException) throw exception
            // When the exception has no message, the log text falls back to this use case's simple
            // class name.
            logger.reportError(exception.localizedMessage ?: this::class.java.simpleName, exception)
            State.Error(exception.localizedMessage)
        }
    }
}
