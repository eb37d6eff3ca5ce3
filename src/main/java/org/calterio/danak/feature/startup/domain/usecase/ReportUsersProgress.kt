/*
 * Sends the device's progress report through the repository and stores the returned report
 * locally. Then, only when unsynced diagnostics activities exist, it reports them and records
 * their sync timestamp. On success it logs an event with the server-assigned device id, the
 * Android id and the full report, and returns Succeed. Network failures first add request and
 * response details to the logger environment; they and other exceptions are then logged and
 * returned as Failed, while cancellation is rethrown.
 */
package org.calterio.danak.feature.startup.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.core.logger.NetworkCallException
import org.calterio.danak.feature.startup.domain.repository.ProgressMonitoringRepository

class ReportUsersProgress @Inject constructor(
    private val logger: Logger,
    private val progressMonitoringRepository: ProgressMonitoringRepository,
) {
    sealed class State {
        object Succeed : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(deviceId: String): State {
        return try {
            val report = progressMonitoringRepository.reportUsersProgress(deviceId)
            progressMonitoringRepository.updateLocalDatabase(report)

            // A report without a server-assigned id is logged as -1, so the event always carries a
            // value for this key.
            val deviceIdAssignByServer = report.deviceUniversalId ?: -1L

            val unsyncedDiagnosticsActivityCount =
                progressMonitoringRepository.getUnsyncedDiagnosticsActivityCount()

            // A count of zero or less skips both the diagnostics upload and the timestamp write.
            if (unsyncedDiagnosticsActivityCount > 0) {
                val reportDiagnosticsActivityResult =
                    progressMonitoringRepository.reportUsersDiagnosticsActivity(deviceId)

                // Saved in a non-cancellable context so the sync timestamp is stored even if the caller is cancelled.
                withContext(NonCancellable) {
                    progressMonitoringRepository.setSyncTimestampForDiagnosticsActivities(
                        reportDiagnosticsActivityResult
                    )
                }
            }

            logger.reportEvent(
                "Progress Report",
                mapOf(
                    "Device Id Assign By Server" to deviceIdAssignByServer,
                    "Android Id" to report.androidId,
                    "Full Result" to report.toString()
                )
            )

            State.Succeed
        } catch (error: NetworkCallException) {
            logger.putEnvironmentValue("Request", error.requestDetails)
            // A null response code adds no entry, and the same holds for the message below.
            error.responseCode?.toInt()?.let {
                logger.putEnvironmentValue("Response Code", it.toString())
            }
            error.responseMessage?.let { logger.putEnvironmentValue("Response Message", it) }

            // With no localized message, the fallback text is the simple name of this use case
            // class, not of the error.
            logger.reportError(error.localizedMessage ?: this.javaClass.simpleName, error)
            State.Failed(error)
        } catch (error: Exception) {
            // Rethrown so that coroutine cancellation propagates to the caller instead of being
            // reported as a Failed state.
            if (error is CancellationException) throw error
            logger.reportError(error.localizedMessage ?: this.javaClass.simpleName, error)
            State.Failed(error)
        }
    }
}
