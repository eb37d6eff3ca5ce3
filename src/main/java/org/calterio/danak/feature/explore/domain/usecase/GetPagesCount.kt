/*
 * Works out how many pages a list needs by reading its unit count from the repository and dividing
 * by the units per session, returning failures as a Failed State rather than throwing.
 */
package org.calterio.danak.feature.explore.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.math.ceil

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.explore.domain.repository.ExploreRepository

class GetPagesCount @Inject constructor(
    private val logger: Logger,
    private val exploreRepository: ExploreRepository) {

    sealed class State {
        data class Succeed(val pageCount: Int) : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(listId: Long, unitCountPerSession: Int, ): State {

        return try {
            val unitCount = exploreRepository.getUnitsCount(listId)
            // The division is done in floating point and rounded up, so a partial page still
            // counts: 23 units at 10 per session gives 2.3, so 3 pages, while 0 units gives 0
            // pages.
            val pageCount = ceil((unitCount * 1f / unitCountPerSession).toDouble()).toInt()
            State.Succeed(pageCount)
        } catch (e: Exception) {
            // Cancellation has to reach the calling coroutine
            if (e is CancellationException)
                throw e
            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            State.Failed(e)
        }
    }

}
