/*
 * Asks the unit list repository whether lists and units in the database need updating, and wraps
 * the answer in a State. Any exception other than cancellation is logged and returned as
 * CheckingFailed.
 */
package org.calterio.danak.feature.startup.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.startup.domain.repository.UnitListRepository

class ShouldUpdateListsAndUnitsInDatabase @Inject constructor(
    private val logger: Logger,
    private val unitListRepository: UnitListRepository,
) {

    operator fun invoke(): State = try {
        if (unitListRepository.shouldUpdateListsAndUnitsInDatabase()) State.ShouldUpdateDatabase else State.ShouldNotUpdateDatabase
    } catch (e: Exception) {
        // Rethrowing cancellation keeps it from being logged and returned as a failed check.
        if (e is CancellationException) throw e
        logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
        State.CheckingFailed(e)
    }

    sealed class State {

        object ShouldUpdateDatabase : State()

        object ShouldNotUpdateDatabase : State()

        /**
         * Holds the caught exception so the caller can inspect or show the cause.
         */
        data class CheckingFailed(
            val error: Throwable,
        ) : State()
    }
}
