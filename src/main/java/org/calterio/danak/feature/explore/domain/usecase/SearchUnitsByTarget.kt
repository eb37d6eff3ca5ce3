/*
 * Asks the repository which steps of a list hold a unit matching a target string, and maps the
 * outcome to a State: not found, found steps, or a logged failure.
 */
package org.calterio.danak.feature.explore.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.explore.domain.repository.ExploreRepository

class SearchUnitsByTarget @Inject constructor(
    private val logger: Logger,
    private val exploreRepository: ExploreRepository
) {

    sealed class State {

        object UnitNotFound : State()
        /**
         * The list is never empty, because an empty repository result becomes UnitNotFound
         * instead.
         */
        data class UnitFound(val foundUnitsSteps: List<Int>) : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(listId: Long, unitTarget: String): State {
        return try {
            val foundList = exploreRepository.findUnitStepsInListByTarget(listId, unitTarget)
            if (foundList.isEmpty()) State.UnitNotFound else State.UnitFound(foundList)
        } catch (ex: Exception) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of being
            // reported and returned as Failed.
            if (ex is CancellationException) throw ex
            // Uses this use case's class name when the exception has no message.
            logger.reportError(ex.localizedMessage ?: this.javaClass.simpleName, ex)
            State.Failed(ex)
        }
    }


}
