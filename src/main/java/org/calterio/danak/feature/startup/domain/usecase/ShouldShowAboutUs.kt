/*
 * Maps the repository's about-us flag to a State the caller branches on, so failures come back as
 * Failed and are not thrown.
 */
package org.calterio.danak.feature.startup.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.startup.domain.repository.AboutUsRepository

class ShouldShowAboutUs @Inject constructor(
    private val logger: Logger,
    private val aboutUsRepository: AboutUsRepository
) {

    operator fun invoke(): State = try {
        if (aboutUsRepository.shouldShowAboutUs) State.ShouldShow else State.ShouldNotShow
    } catch (e: Exception) {
        // Cancellation is rethrown so coroutine cancellation is not reported as an error; every
        // other exception is logged before becoming Failed.
        if (e is CancellationException) throw e
        // With no localized message, the class's simple name is logged so the report always has
        // text.
        logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
        State.Failed(e)
    }

    sealed class State {

        object ShouldShow : State()

        object ShouldNotShow : State()

        data class Failed(
            val throwable: Throwable
        ) : State()
    }
}
