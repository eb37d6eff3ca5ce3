/*
 * Decides whether assets can be installed offline by checking if the repository's available
 * delivery types include device storage. The answer is returned right away as a State, and any
 * exception other than cancellation is logged and turned into Failed instead of being thrown.
 */
package org.calterio.danak.feature.asset_management.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.asset_management.domain.model.AssetsDeliveryType
import org.calterio.danak.feature.asset_management.domain.repository.AssetManagementRepository

class CheckOfflineInstallationAvailability @Inject constructor(
    private val logger: Logger,
    private val assetManagementRepository: AssetManagementRepository
) {
    sealed class State {
        object OfflineInstallationAvailable : State()
        object OfflineInstallationUnAvailable : State()
        data class Failed(val throwable: Throwable) : State()
    }

    operator fun invoke(): State {
        return try {
            val isOfflineInstallationAvailable =
                assetManagementRepository.getAvailableAssetsDeliveryTypes()
                    .contains(AssetsDeliveryType.DEVICE_STORAGE)

            if (isOfflineInstallationAvailable) {
                State.OfflineInstallationAvailable
            } else {
                State.OfflineInstallationUnAvailable
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled caller stops instead of being reported
            // as a failure.
            if (e is CancellationException) {
                throw e
            }

            // Uses the use case's class name when the exception has no message.
            logger.reportError(e.localizedMessage ?: javaClass.simpleName, e)
            State.Failed(e)
        }
    }
}
