/*
 * Turns the repository's night-hours check into a State, logging any exception except cancellation
 * and wrapping it in Failed. Unlike the list-completion check, it is not a suspend function, so it
 * runs directly on the caller's thread.
 */
package org.calterio.danak.feature.startup.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.startup.domain.repository.NightRepository

internal class IsCurrentTimeInNightHours @Inject constructor(
    private val logger: Logger,
    private val nightRepository: NightRepository,
) {
    sealed class State {
        object IsInNightHours : State()
        object IsNotInNightHours : State()
        data class Failed(val throwable: Throwable) : State()
    }

    operator fun invoke(): State {
        return try {
            if (nightRepository.isCurrentTimeInNightHours()) {
                State.IsInNightHours
            } else {
                State.IsNotInNightHours
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // The fallback message is this use case's class name, not the exception's, so a report
            // for an exception without a message still shows where it was caught.
            logger.reportError(message = e.localizedMessage ?: this::class.java.simpleName, throwable = e)
            State.Failed(e)
        }
    }
}
