package org.calterio.danak.feature.telemetry.domain.usecase

import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.core.logger.NetworkCallException

/**
 * Puts a failed network call's details as environment values, so that the error reported after it
 * carries them. A missing response code or message is skipped.
 */
class SetErrorEnvironmentValues @Inject constructor(
    private val logger: Logger,
) {
    operator fun invoke(exception: NetworkCallException): State {
        try {
            logger.putEnvironmentValue("Request", exception.requestDetails)
            exception.responseCode?.let { logger.putEnvironmentValue("Response Code", it.toString()) }
            exception.responseMessage?.let { logger.putEnvironmentValue("Response Message", it) }
        } catch (e: Exception) {
            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            return State.Failed(e)
        }

        return State.Succeed
    }

    sealed class State {
        object Succeed : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
