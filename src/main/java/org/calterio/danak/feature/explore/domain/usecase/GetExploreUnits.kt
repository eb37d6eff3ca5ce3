/*
 * Fetches one page of units for a list from the explore repository and wraps the outcome in a
 * State, so callers branch on Succeed or Failed instead of catching exceptions.
 */
package org.calterio.danak.feature.explore.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.explore.domain.model.Unit
import org.calterio.danak.feature.explore.domain.repository.ExploreRepository

class GetExploreUnits @Inject constructor(
    private val logger: Logger,
    private val exploreRepository: ExploreRepository) {

    sealed class State {
        data class Succeed(val units: List<Unit>) : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(listId: Long, pageNumber: Int, sessionUnitCount: Int): State {
        return try {
            val units = exploreRepository.getUnits(listId, pageNumber, sessionUnitCount)
            State.Succeed(units)
        } catch (e: Exception) {
            // Cancellation has to reach the calling coroutine
            if (e is CancellationException)
                throw e
            // The error is reported before it is returned; when the exception has no localized
            // message, the class's simple name, GetExploreUnits, is logged instead.
            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            State.Failed(e)
        }
    }

}
