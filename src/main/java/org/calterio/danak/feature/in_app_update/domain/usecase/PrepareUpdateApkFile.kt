/*
 * Turns the in-app update into a stream of states. It asks the repository for the available
 * version name and, if there is one, either reports the APK already stored for that version or
 * downloads it while relaying progress. Once the download ends, it looks the file up again. A
 * network failure logs its request and response details before being reported, and any other
 * exception is reported directly; both then emit Error.
 */
package org.calterio.danak.feature.in_app_update.domain.usecase

import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.core.logger.NetworkCallException
import org.calterio.danak.feature.in_app_update.domain.repository.InAppUpdateRepository

class PrepareUpdateApkFile @Inject constructor(
    private val logger: Logger,
    private val inAppUpdateRepository: InAppUpdateRepository
) {

    operator fun invoke(): Flow<State> = channelFlow {
        try {
            val version = inAppUpdateRepository.getAvailableUpdateVersionName() ?: run {
                send(State.UpdateUnavailable)
                // Ends the flow after this single state, so the download is never attempted when
                // no version is offered.
                return@channelFlow
            }

            val updateApkFile = inAppUpdateRepository.getUpdateApkFile(version)

            if (updateApkFile != null) {
                send(State.ApkFileReady(updateApkFile))
            } else {
                // Once the download ends, look up the downloaded file; a failure is rethrown and
                // reported by the catch blocks below
                inAppUpdateRepository.downloadUpdateApkFile(version).onCompletion { exception ->
                    if (exception == null) {
                        // The download flow yields only percentages, so the finished file has to
                        // be fetched again by version.
                        val apkFile = inAppUpdateRepository.getUpdateApkFile(version)
                        if (apkFile == null) {
                            // A download that completed without leaving a file is treated as no
                            // update rather than as an error.
                            send(State.UpdateUnavailable)
                        } else {
                            send(State.ApkFileReady(apkFile))
                        }
                    }
                }.collectLatest { progress ->
                    send(State.DownloadInProgress(progress))
                }
            }
        } catch (e: NetworkCallException) {
            logger.putEnvironmentValue("Request", e.requestDetails)
            e.responseCode?.toInt()?.let {
                logger.putEnvironmentValue("Response Code", it.toString())
            }
            e.responseMessage?.let { logger.putEnvironmentValue("Response Message", it) }
            // Falls back to the class name when the exception carries no message.
            logger.reportError(e.localizedMessage ?: this@PrepareUpdateApkFile.javaClass.simpleName, e)
            send(State.Error(e))
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled collector is not reported or turned into
            // Error.
            if (e is CancellationException) throw e
            logger.reportError(e.localizedMessage ?: this@PrepareUpdateApkFile.javaClass.simpleName, e)
            send(State.Error(e))
        }
    }

    sealed class State {
        data class DownloadInProgress(val progressPercentage: Int) : State()
        data class ApkFileReady(val apkFile: File) : State()
        object UpdateUnavailable : State()
        data class Error(val error: Throwable) : State()
    }
}
