/*
 * Reports a device's user progress to the server as a one-shot flow that emits exactly one State.
 * The server reply is written to the local database, unsynced diagnostics activities are uploaded,
 * and the outcome is logged. Network failures first record request and response details in the
 * logger environment, other exceptions are reported directly, and cancellation is rethrown.
 */
package org.calterio.danak.feature.settings.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.core.logger.NetworkCallException
import org.calterio.danak.feature.settings.domain.repository.UserListRepository

class ReportUsersProgress @Inject constructor(
  private val logger: Logger,
  private val userListRepository: UserListRepository
) {

  operator fun invoke(deviceId: String): Flow<State> = flow {
    val state: State = try {
      val progressReport = userListRepository.reportUsersProgress(deviceId)
      userListRepository.updateLocalDatabase(progressReport)

      // Falls back to -1 when the server assigned no universal id, so the logged event still
      // carries a value.
      val deviceUniversalId = progressReport.deviceUniversalId ?: -1

      //Send diagnostic activity data
      if (userListRepository.getUnsyncedDiagnosticsActivityCount() > 0) {
        val reportActivities =
          userListRepository.reportUsersDiagnosticsActivity(deviceId)
        // Runs without cancellation so that, once activities are uploaded, marking them synced
        // still completes if the collector is cancelled; otherwise they would stay unsynced and
        // count again next time.
        withContext(NonCancellable) {
          reportActivities?.let { userListRepository.setSyncTimestampForDiagnosticsActivities(it) }
        }
      }

      logger.reportEvent(
        "Progress Report", mapOf(
          "Device Id Assign By Server" to deviceUniversalId,
          "Android Id" to progressReport.androidId,
          "Full Result" to progressReport.toString()
        )
      )

      State.Succeed
    } catch (e: NetworkCallException) {
      // Environment values are set before reportError so they are attached to this error report.
      logger.putEnvironmentValue("Request", e.requestDetails)
      e.responseCode?.let {
        logger.putEnvironmentValue("Response Code", it.toString())
      }
      e.responseMessage?.let {
        logger.putEnvironmentValue("Response Message", it)
      }
      logger.reportError(e.localizedMessage ?: this@ReportUsersProgress.javaClass.simpleName, e)
      State.Failed(e)
    } catch (e: Exception) {
      // Rethrown so cancelling the collecting coroutine propagates rather than being turned into a
      // Failed state.
      if (e is CancellationException) throw e
      logger.reportError(e.localizedMessage ?: this@ReportUsersProgress.javaClass.simpleName, e)
      State.Failed(e)
    }
    // Emitted outside the try so exceptions thrown by the downstream collector are not caught and
    // converted into Failed.
    emit(state)
  }

  sealed class State {
    object Succeed : State()
    data class Failed(val throwable: Throwable) : State()
  }
}
