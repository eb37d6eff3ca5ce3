/*
 * Reads both device ids from DeviceDataRepository and wraps them in a DeviceInfo inside a Succeed
 * state. Any Exception from the repository is logged through Logger and returned as Failed. A
 * CancellationException is instead rethrown to the caller.
 */
package org.calterio.danak.feature.settings.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.settings.domain.model.DeviceInfo
import org.calterio.danak.feature.settings.domain.repository.DeviceDataRepository

class GetDeviceInfo @Inject constructor(
    private val logger: Logger,
    private val deviceDataRepository: DeviceDataRepository
) {
    operator fun invoke(): State =
        try {
            State.Succeed(
                DeviceInfo(
                    deviceUniversalId = deviceDataRepository.getDeviceUniversalId(),
                    deviceInternalId = deviceDataRepository.getDeviceInternalId()
                )
            )
        } catch (cause: Exception) {
            // Rethrown so that cancellation propagates instead of becoming a Failed state.
            if (cause is CancellationException) throw cause
            // When the exception has no message, this uses javaClass, which here is
            // GetDeviceInfo's own class and not the exception's, so the log shows GetDeviceInfo.
            val message = cause.localizedMessage ?: javaClass.simpleName
            logger.reportError(message = message, throwable = cause)
            State.Failed(cause)
        }

    /**
     * Because State is sealed, a when over it needs only these two cases to be exhaustive.
     */
    sealed class State {
        data class Succeed(val deviceInfo: DeviceInfo) : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
