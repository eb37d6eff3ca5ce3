/*
 * Reports a "Unit finished" event with the caller's attributes through the logger and returns
 * Succeed, or returns Failed holding the exception the logger threw.
 */
package org.calterio.danak.feature.telemetry.domain.usecase

import javax.inject.Inject
import org.calterio.danak.core.logger.Logger

class ReportUnitFinishedEvent @Inject constructor(
    private val logger: Logger,
) {
    operator fun invoke(attributes: Map<String, Any>): State {
        try {
            logger.reportEvent("Unit finished", attributes)
        } catch (e: Exception) {
            // Uses the class's simple name as the message when the exception has no localized one.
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
