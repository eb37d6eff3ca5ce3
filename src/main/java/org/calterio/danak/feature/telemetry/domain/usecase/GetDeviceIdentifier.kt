/*
 * Turns the repository's identifier lookup into a State: a lookup that returns, even with null,
 * becomes Succeed. Any Exception is logged through Logger and returned as Failed.
 */
package org.calterio.danak.feature.telemetry.domain.usecase

import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.telemetry.domain.repository.DeviceDataRepository

class GetDeviceIdentifier @Inject constructor(
    private val logger: Logger,
    private val deviceDataRepository: DeviceDataRepository
) {

    sealed class State {
        data class Succeed(val deviceIdentifier: String?): State()
        data class Failed(val throwable: Throwable): State()
    }

    operator fun invoke(): State {
        return try {
            State.Succeed(deviceDataRepository.getDeviceIdentifier())
        } catch (e: Exception) {
            logger.reportError(
                e.localizedMessage ?: GetDeviceIdentifier::class.java.simpleName,
                e
            )
            State.Failed(e)
        }
    }
}
