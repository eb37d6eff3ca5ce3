/*
 * Runs an online asset installation as a flow of progress states. Each collection emits Preparing,
 * asks the repository which assets are needed and unneeded, deletes the unneeded ones, then
 * installs the needed ones and maps each installation update to a State. Exceptions from these
 * steps are logged and end the flow with one Failed state, but cancellation is rethrown.
 */
package org.calterio.danak.feature.asset_management.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.core.logger.NetworkCallException
import org.calterio.danak.di.qualifiers.OnlineInstallation
import org.calterio.danak.feature.asset_management.domain.model.AssetsInstallationState
import org.calterio.danak.feature.asset_management.domain.repository.AssetDeliveryRepository

class InstallAssetsOnline @Inject constructor(
    private val logger: Logger,
    @OnlineInstallation private val assetDeliveryRepository: AssetDeliveryRepository,
) {

    /**
     * The channelFlow is cold, so the whole sequence, including the deletion, runs again for every
     * new collector.
     */
    operator fun invoke(): Flow<State> {
        return channelFlow {
            try {
                send(State.Preparing)

                val assetsInfo = assetDeliveryRepository.retrieveAssetsInfo()

                // Deletion finishes before installation starts, so removed assets are never
                // removed after the new ones arrive.
                assetDeliveryRepository.deleteAssets(unneededAssets = assetsInfo.unneededAssets)

                // A repository Failed state is forwarded as a State, not thrown, so it skips the
                // logging in the catch blocks.
                assetDeliveryRepository
                    .installAssets(neededAssets = assetsInfo.neededAssets)
                    .mapLatest { assetsInstallationState ->
                        when (assetsInstallationState) {
                            is AssetsInstallationState.Installing ->
                                State.Installing(
                                    installedAssetsSize = assetsInstallationState.installedAssetsSize,
                                    totalAssetsSize = assetsInstallationState.totalAssetsSize
                                )

                            is AssetsInstallationState.Failed ->
                                State.Failed(throwable = assetsInstallationState.throwable)

                            is AssetsInstallationState.Completed -> State.Completed
                        }
                    }
                    .collectLatest { send(it) }
            } catch (e: NetworkCallException) {
                // Request, response code and response message are stored in the logger's
                // environment before the report; the code and message are added only when not
                // null.
                logger.putEnvironmentValue(key = "Request", value = e.requestDetails)

                e.responseCode?.let {
                    logger.putEnvironmentValue(key = "Response Code", value = it.toString())
                }
                e.responseMessage?.let {
                    logger.putEnvironmentValue(key = "Response Message", value = it)
                }

                // Falls back to the class's simple name when the exception has no localized
                // message.
                logger.reportError(
                    message = e.localizedMessage ?: this@InstallAssetsOnline.javaClass.simpleName,
                    throwable = e
                )

                send(State.Failed(throwable = e))
            } catch (e: Exception) {
                // Rethrowing cancellation lets the coroutine stop normally instead of being
                // reported and sent as Failed.
                if (e is CancellationException) {
                    throw e
                }

                logger.reportError(
                    message = e.localizedMessage ?: this@InstallAssetsOnline.javaClass.simpleName,
                    throwable = e
                )

                send(State.Failed(throwable = e))
            }
        }
    }

    sealed class State {
        object Preparing : State()
        data class Installing(val installedAssetsSize: Long, val totalAssetsSize: Long) : State()
        object Completed : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
