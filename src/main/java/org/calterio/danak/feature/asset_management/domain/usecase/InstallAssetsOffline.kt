/*
 * Runs an offline asset installation and reports it as a cold flow of State values. Each
 * collection first sends Preparing. It then gets the asset info, deletes the assets that are no
 * longer needed and starts installing the needed ones, turning each repository installation state
 * into the matching State. Exceptions other than cancellation are logged and sent as Failed, so
 * collectors get failure as a value and not as a thrown exception.
 */
package org.calterio.danak.feature.asset_management.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.di.qualifiers.OfflineInstallation
import org.calterio.danak.feature.asset_management.domain.model.AssetsInstallationState
import org.calterio.danak.feature.asset_management.domain.repository.AssetDeliveryRepository

class InstallAssetsOffline @Inject constructor(
    private val logger: Logger,
    @OfflineInstallation private val assetDeliveryRepository: AssetDeliveryRepository
) {
    sealed class State {
        object Preparing : State()
        data class Installing(val installedAssetsSize: Long, val totalAssetsSize: Long) : State()
        object Completed : State()
        data class Failed(val throwable: Throwable) : State()
    }

    operator fun invoke(): Flow<State> {
        // channelFlow allows send to be called from the coroutine that collectLatest starts for
        // each value, where a plain flow's emit would not be allowed.
        return channelFlow {
            try {
                send(
                    State.Preparing
                )
                val assetsInfo = assetDeliveryRepository.retrieveAssetsInfo()
                assetDeliveryRepository.deleteAssets(assetsInfo.unneededAssets)

                val installationFlow = assetDeliveryRepository.installAssets(assetsInfo.neededAssets)
                installationFlow
                    .mapLatest { installationState ->
                        when (installationState) {
                            AssetsInstallationState.Completed -> State.Completed
                            is AssetsInstallationState.Failed -> State.Failed(installationState.throwable)
                            is AssetsInstallationState.Installing -> {
                                State.Installing(
                                    installationState.installedAssetsSize,
                                    installationState.totalAssetsSize
                                )
                            }
                        }
                    }
                    .collectLatest {
                        send(it)
                    }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }

                logger.reportError(e.localizedMessage ?: this@InstallAssetsOffline.javaClass.simpleName, e)
                // This Failed covers exceptions thrown by the calls above. Failures that the
                // installation flow reports itself come through the mapping instead.
                send(State.Failed(e))
            }
        }
    }
}
