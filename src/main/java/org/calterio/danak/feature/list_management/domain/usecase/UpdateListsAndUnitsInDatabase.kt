/*
 * Wraps the repository's database update of lists and units in a cold flow that emits
 * UpdateInProgress, then UpdateCompleted or UpdateFailed; the update runs anew each time the flow
 * is collected.
 */
package org.calterio.danak.feature.list_management.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.list_management.domain.repository.UnitListRepository

class UpdateListsAndUnitsInDatabase @Inject constructor(
  private val logger: Logger,
  private val unitListRepository: UnitListRepository,
) {
  sealed class State {
    object UpdateCompleted : State()
    data class UpdateFailed(val error: Throwable) : State()
    object UpdateInProgress : State()
  }

  operator fun invoke(): Flow<State> {
    return flow {
      try {
        emit(State.UpdateInProgress)
        unitListRepository.updateListsAndUnitsInDatabase()
        emit(State.UpdateCompleted)
      } catch (e: Exception) {
        // Cancellation must propagate to stop collection; any other exception is logged and
        // emitted as UpdateFailed.
        if (e is CancellationException) throw e
        logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
        emit(State.UpdateFailed(e))
      }
    }
  }
}
