/*
 * Registers a device on the server and then marks it registered locally, returning a State rather
 * than throwing. A network failure first adds its request and optional response details to the
 * logger's environment values and then reports the error. Any other failure except cancellation is
 * reported without those details.
 */
package org.calterio.danak.feature.user_management.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.core.logger.NetworkCallException
import org.calterio.danak.feature.user_management.domain.repository.DeviceDataRepository
import org.calterio.danak.util.getDeviceName

/**
 * Registers a local device for Danak on the server.
 *
 * The working flow is:
 * 1. Get the device name
 * 2. Send a registration request to the server
 * 3. Mark the device as registered
 */
internal class RegisterDevice @Inject constructor(
  private val logger: Logger,
  private val deviceDataRepository: DeviceDataRepository,
) {

  suspend operator fun invoke(deviceId: String, deviceAndroidId: String): State {
    return try {
      val deviceName = getDeviceName()
      deviceDataRepository.registerDeviceOnServer(deviceId, deviceAndroidId, deviceName)
      // The local flag is set only after the server call returns, so a failed request leaves the
      // device unregistered and a retry repeats both steps.
      deviceDataRepository.setDeviceRegistered(deviceId)
      State.DeviceRegistered
    } catch (exception: NetworkCallException) {
      logger.putEnvironmentValue("Request", exception.requestDetails)
      // Response code and message are optional and only logged when present.
      exception.responseCode?.let {
        logger.putEnvironmentValue("Response Code", it.toString())
      }
      exception.responseMessage?.let {
        logger.putEnvironmentValue("Response Message", it)
      }
      logger.reportError(exception.localizedMessage ?: this::class.java.simpleName, exception)
      State.Error(exception.localizedMessage)
    } catch (exception: Exception) {
      // Cancellation is rethrown so the caller's coroutine still stops.
      if (exception is CancellationException) throw exception
      logger.reportError(exception.localizedMessage ?: this::class.java.simpleName, exception)
      return State.Error(exception.localizedMessage)
    }
  }

  sealed class State {
    object DeviceRegistered : State()
    /**
     * errorMessage is null when the caught exception carries no localized message.
     */
    data class Error(val errorMessage: String?) : State()
  }
}
