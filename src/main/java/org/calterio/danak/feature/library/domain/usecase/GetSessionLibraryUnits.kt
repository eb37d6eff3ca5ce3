/*
 * Builds the session library by asking the repository for each level in turn and mapping its
 * entities to domain units. Success wraps all levels together. Any non-cancellation exception is
 * logged and returned as Failed, so callers only need to check the State.
 */
package org.calterio.danak.feature.library.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.library.domain.model.Unit
import org.calterio.danak.feature.library.domain.model.toUnit
import org.calterio.danak.feature.library.domain.repository.LibraryRepository

class GetSessionLibraryUnits @Inject constructor(
    private val logger: Logger,
    private val libraryRepository: LibraryRepository
) {
    sealed class State {
        /**
         * The outer list is indexed by level: units[0] holds level 1 and units[2] holds level 3.
         */
        data class Succeed(val units: List<List<Unit>>) : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(): State = try {
        // One list of units per library level, levels 1 to 3
        val levels = mutableListOf<List<Unit>>()
        for (level in 1..3) {
            levels.add(libraryRepository.getLibraryUnits(level = level).map { unitEntity ->
                unitEntity.toUnit()
            })
        }
        State.Succeed(units = levels)
    } catch (exception: Exception) {
        // Rethrows cancellation so that coroutine cancellation still propagates instead of
        // becoming Failed.
        if (exception is CancellationException) {
            throw exception
        }
        // Uses the class name as the message when the exception has none.
        logger.reportError(
            message = exception.localizedMessage ?: GetSessionLibraryUnits::class.java.simpleName,
            throwable = exception
        )
        State.Failed(throwable = exception)
    }
}
