/*
 * Records a screen opening by sending the event "<screenName> opened", with the given attributes,
 * to Logger. It returns Succeed, or Failed with the caught exception after logging it as an error.
 */
package org.calterio.danak.feature.telemetry.domain.usecase

import javax.inject.Inject
import org.calterio.danak.core.logger.Logger

class ReportScreenOpenedEvent @Inject constructor(
    private val logger: Logger
) {

    sealed class State {
        object Succeed: State()
        data class Failed(val throwable: Throwable): State()
    }

    operator fun invoke(screenName: String, attributes: Map<String, Any>): State {
        return try {
            logger.reportEvent("$screenName opened", attributes)
            State.Succeed
        } catch (e: Exception) {
            // The class's simple name stands in as the message when the exception has no localized
            // message.
            logger.reportError(
                e.localizedMessage ?: ReportScreenOpenedEvent::class.java.simpleName,
                e
            )
            State.Failed(e)
        }
    }
}
