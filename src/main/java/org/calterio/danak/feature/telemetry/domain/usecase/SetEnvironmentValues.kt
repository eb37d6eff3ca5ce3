/*
 * Passes each key/value pair of the map to the logger as an environment value. It returns Succeed,
 * or, on the first exception, reports the error and returns Failed.
 */
package org.calterio.danak.feature.telemetry.domain.usecase

import javax.inject.Inject
import org.calterio.danak.core.logger.Logger

class SetEnvironmentValues @Inject constructor(
    private val logger: Logger,
) {
    operator fun invoke(environmentValues: HashMap<String, String>): State {
        try {
            // The list produced by map is discarded. Pairs handed over before a throwing call are
            // not rolled back here.
            environmentValues.map { logger.putEnvironmentValue(it.key, it.value) }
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
