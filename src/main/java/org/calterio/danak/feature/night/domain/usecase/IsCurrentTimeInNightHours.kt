/*
 * Runs the repository's night-hours check and wraps the answer in a sealed State. Any exception
 * other than a cancellation is logged and returned as Failed, so callers branch on a value instead
 * of catching.
 */
package org.calterio.danak.feature.night.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.night.domain.repository.NightRepository

class IsCurrentTimeInNightHours @Inject constructor(
    private val logger: Logger,
    private val nightRepository: NightRepository,
) {
    sealed class State {
        object IsInNightHours : State()

        object IsNotInNightHours : State()

        data class Failed(val throwable: Throwable) : State()
    }

    operator fun invoke(): State =
        try {
            if (nightRepository.isCurrentTimeInNightHours()) {
                State.IsInNightHours
            } else {
                State.IsNotInNightHours
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of being
            // logged and swallowed as a failure.
            if (e is CancellationException) throw e

            // When the exception has no localized message, the class's simple name is used as the
            // report message.
            logger.reportError(
                e.localizedMessage ?: IsCurrentTimeInNightHours::class.java.simpleName,
                e,
            )
            State.Failed(e)
        }
}
