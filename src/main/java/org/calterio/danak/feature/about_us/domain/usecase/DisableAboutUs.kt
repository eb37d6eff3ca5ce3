/*
 * Use case that clears the about-us flag through the repository and reports the outcome as a State
 * value instead of throwing.
 */
package org.calterio.danak.feature.about_us.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.about_us.domain.repository.AboutUsRepository

class DisableAboutUs @Inject constructor(
    private val logger: Logger,
    private val aboutUsRepository: AboutUsRepository,
) {

    operator fun invoke(): State = try {
        aboutUsRepository.setShouldShowAboutUs(shouldShow = false)

        State.Disabled
    } catch (err: Exception) {
        // Cancellation is rethrown so coroutine cancellation is not turned into a Failed result.
        if (err is CancellationException) throw err

        // Falls back to the class name when the exception has no message.
        logger.reportError(err.localizedMessage ?: DisableAboutUs::class.java.simpleName, err)

        State.Failed(throwable = err)
    }

    sealed class State {
        object Disabled : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
