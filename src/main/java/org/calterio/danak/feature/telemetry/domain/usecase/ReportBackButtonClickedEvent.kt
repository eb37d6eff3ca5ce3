/*
 * Sends a back-button event through Logger and returns Succeed. If sending throws an Exception, it
 * is reported as an error through the same Logger and returned as Failed.
 */
package org.calterio.danak.feature.telemetry.domain.usecase

import javax.inject.Inject
import org.calterio.danak.core.logger.Logger

class ReportBackButtonClickedEvent @Inject constructor(
    private val logger: Logger
) {

    sealed class State {
        object Succeed: State()
        data class Failed(val throwable: Throwable): State()
    }

    operator fun invoke(screenName: String, attributes: Map<String, Any>): State {
        return try {
            logger.reportEvent(
                eventName = "$screenName's back button clicked",
                attributes
            )
            State.Succeed
        } catch (e: Exception) {
            logger.reportError(
                e.localizedMessage ?: ReportBackButtonClickedEvent::class.java.simpleName,
                e
            )
            State.Failed(e)
        }
    }
}
