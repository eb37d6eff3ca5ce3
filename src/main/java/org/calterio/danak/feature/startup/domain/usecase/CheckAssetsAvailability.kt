/*
 * Decides synchronously whether the app's assets can be used. It reads the repository's delivery
 * types first and calls areAssetsReady only when DEV is absent. Any exception other than
 * cancellation is logged and returned as Failed rather than thrown.
 */
package org.calterio.danak.feature.startup.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.startup.domain.model.AssetsDeliveryType
import org.calterio.danak.feature.startup.domain.repository.AssetManagementRepository

class CheckAssetsAvailability @Inject constructor(
    private val logger: Logger,
    private val assetManagementRepository: AssetManagementRepository
) {

    sealed class State {
        object AssetsAvailable : State()
        object AssetsUnavailable : State()
        data class Failed(val throwable: Throwable?) : State()
    }

    operator fun invoke(): State {
        return try {

            // A DEV delivery type counts as available whatever the readiness, and the || below
            // short-circuits, so areAssetsReady is not called in that case.
            val areAssetsDevelopmentDefault =
                assetManagementRepository.availableAssetsDeliveryTypes
                    .contains(AssetsDeliveryType.DEV)

            if (areAssetsDevelopmentDefault || assetManagementRepository.areAssetsReady()) {
                State.AssetsAvailable
            } else {
                State.AssetsUnavailable
            }
        } catch (exception: Exception) {
            // Propagate CancellationException to ensure proper coroutine cancellation propagation
            if (exception is CancellationException) throw exception

            // Falls back to the class name when the exception has no message, so the report still
            // has text.
            logger.reportError(exception.localizedMessage ?: this.javaClass.simpleName, exception)

            State.Failed(exception)
        }
    }
}
