/*
 * Retrieves the latest available app version from the update repository, stores it back through
 * setAvailableUpdateVersion, and returns its versionCode as State.Success. A network failure first
 * adds its request and response details to the logger's environment and is then reported. Other
 * exceptions are reported without those details. Both kinds of failure become State.Error, while
 * cancellation is rethrown.
 */
package org.calterio.danak.feature.startup.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.core.logger.NetworkCallException
import org.calterio.danak.feature.startup.domain.repository.InAppUpdateRepository

/**
 * Use case for getting the last available app version to update
 */
class GetLastAvailableAppVersion @Inject constructor(
    private val logger: Logger,
    private val inAppUpdateRepository: InAppUpdateRepository
) {
    /**
     * Result state of the use case
     */
    sealed class State {
        data class Success(val lastAvailableAppVersionCode: Int) : State()
        data class Error(val error: Throwable) : State()
    }

    suspend operator fun invoke(): State {
        return try {
            // The version is stored before it is mapped, so if storing throws, no Success is
            // returned and the exception becomes Error.
            inAppUpdateRepository.retrieveLastAvailableAppVersion().also {
                inAppUpdateRepository.setAvailableUpdateVersion(it)
            }.let { State.Success(lastAvailableAppVersionCode = it.versionCode) }
        } catch (e: NetworkCallException) {
            State.Error(e.apply {
                logger.putEnvironmentValue("Request", requestDetails)
                // The response code and message are optional and go into the environment only when
                // present.
                responseCode?.let { logger.putEnvironmentValue("Response Code", it.toString()) }
                responseMessage?.let { logger.putEnvironmentValue("Response Message", it) }
                logger.reportError(e.localizedMessage ?: this@GetLastAvailableAppVersion.javaClass.simpleName, this)
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            State.Error(e.apply {
                logger.reportError(e.localizedMessage ?: this@GetLastAvailableAppVersion.javaClass.simpleName, this)
            })
        }
    }
}
