/*
 * Fetches distinct play zone units from the repository and wraps the outcome in a State. On
 * success the State holds the list, and on failure it holds the logged exception, while coroutine
 * cancellation is passed through untouched.
 */
package org.calterio.danak.feature.play_zone.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.play_zone.domain.model.PlayZoneUnit
import org.calterio.danak.feature.play_zone.domain.repository.PlayZoneRepository

class GetSessionPlayZoneUnits @Inject constructor(
    private val logger: Logger,
    private val playZoneRepository: PlayZoneRepository
) {

    suspend operator fun invoke(): State {
        return try {
            // An empty list from the repository still counts as Succeed.
            State.Succeed(playZoneRepository.getDistinctPlayZoneUnits())
        } catch (throwable: Exception) {
            if (throwable is CancellationException)
                throw throwable
            // If the exception has no localized message, the use case's class name
            // GetSessionPlayZoneUnits is logged instead.
            logger.reportError(throwable.localizedMessage ?: javaClass.simpleName, throwable)
            State.Failed(throwable)
        }
    }

    sealed class State {
        data class Succeed(val units: List<PlayZoneUnit>) : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
