/*
 * Asks the server which device id belongs to an Android id. When one is returned, it marks that
 * device as registered locally before handing it back. Network failures put request and response
 * details into the logger's environment. A 404 means not registered; every other failure is
 * reported and returned as Error carrying the exception's message.
 */
package org.calterio.danak.feature.user_management.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.core.logger.NetworkCallException
import org.calterio.danak.feature.user_management.domain.repository.DeviceDataRepository

class CheckDeviceRegistered @Inject constructor(
    private val logger: Logger,
    private val deviceDataRepository: DeviceDataRepository
) {
    suspend operator fun invoke(androidId: String): State {
        try {
            val deviceId = deviceDataRepository.getDeviceIdFromServer(androidId)
            return if (deviceId != null) {
                // The device is stored as registered before returning, so later isDeviceRegistered
                // calls reflect this lookup.
                deviceDataRepository.setDeviceRegistered(deviceId)
                State.DeviceRegistered(deviceId)
            } else {
                State.DeviceNotRegistered
            }
        } catch (e: NetworkCallException) {
            // These values are set before the code branches, so they are recorded even for a 404
            // that is never reported.
            logger.putEnvironmentValue("Request",e.requestDetails)
            e.responseCode?.let { logger.putEnvironmentValue("Response Code", it.toString()) }
            e.responseMessage?.let { logger.putEnvironmentValue("Response Message", it) }
            // For example, a responseCode of 404 gives DeviceNotRegistered silently, while 500 or
            // a null code is reported and becomes Error.
            return when(e.responseCode){
                404 -> State.DeviceNotRegistered
                else ->{
                    logger.reportError(e.localizedMessage ?: CheckDeviceRegistered::class.java.simpleName, e)
                    return State.Error(e.localizedMessage)
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine is not turned into an Error.
            if (e is CancellationException) throw e
            logger.reportError(e.localizedMessage ?: CheckDeviceRegistered::class.java.simpleName, e)
            return State.Error(e.localizedMessage)
        }
    }

    sealed class State {
        object DeviceNotRegistered : State()
        data class DeviceRegistered(val deviceId: String) : State()
        data class Error(val errorMessage:String?):State()
    }
}
