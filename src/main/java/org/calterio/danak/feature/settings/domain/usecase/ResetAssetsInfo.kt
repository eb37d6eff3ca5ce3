/*
 * Clears the stored required-assets info and resets the last retrieved version code to -1,
 * returning Succeed, or Failed with the exception after logging it; cancellation is rethrown.
 */
package org.calterio.danak.feature.settings.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.settings.domain.repository.AssetsRepository

class ResetAssetsInfo @Inject constructor(
  private val logger: Logger,
  private val assetsRepository: AssetsRepository
) {

  operator fun invoke(): State {
    try {
      assetsRepository.removeRequiredAssetsInfo()
      // Runs only after removal succeeds; if removal throws, the version code stays unchanged.
      assetsRepository.setLastRetrievedAssetsInfoVersionCode(-1)
      return State.Succeed
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      logger.reportError(e.localizedMessage ?: javaClass.simpleName, e)
      return State.Failed(e)
    }
  }

  sealed class State {
    object Succeed : State()
    data class Failed(val throwable: Throwable) : State()
  }
}
