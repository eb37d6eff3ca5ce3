/*
 * Looks up where a unit id occurs in a list using the step numbers the repository reports, and
 * maps the outcome to one of three States so callers can tell a match, no match and a failure
 * apart.
 */
package org.calterio.danak.feature.explore.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.explore.domain.repository.ExploreRepository

class SearchUnitsById @Inject constructor(
    private val logger: Logger,
    private val exploreRepository: ExploreRepository
) {
    sealed class State {
        data class UnitFound(val foundUnitsSteps: List<Int>) : State()
        object UnitNotFound : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(listId: Long, unitId: String): State = try {
        val result = exploreRepository.findUnitStepsInListById(listId, unitId)
        // An empty result becomes UnitNotFound rather than an empty UnitFound, so UnitFound always
        // carries at least one step.
        if (result.isEmpty())
            State.UnitNotFound
        else
            State.UnitFound(result)
    } catch (e: Exception) {
        // Cancellation has to reach the calling coroutine
        if (e is CancellationException)
            throw e
        logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
        State.Failed(e)
    }
}
