package org.calterio.danak.feature.list_management.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.list_management.domain.repository.ListRepository

// [ChangeActiveStudyList] allows changing the list that the user has set for themselves for daily work
class ChangeActiveStudyList @Inject constructor(
  private val logger: Logger,
  private val listRepository: ListRepository
) {
  /**
   * Exactly one of these is returned per call; there is no in-progress state because invoke
   * suspends until the repository call finishes.
   */
  sealed class State {
    object Succeed : State()
    data class Failed(val throwable: Throwable) : State()
  }

  // Function to change the active study list. Returns a [State] indicating the
  // success or failure of the operation.
  suspend operator fun invoke(
    userId: Long,
    listId: Long
  ): State =
    try {
      // Set the active study list and return a success state.
      listRepository.setActiveStudyList(userId, listId)
      // Reached only if setActiveStudyList returned without throwing.
      State.Succeed
    } catch (throwable: Exception) {
      // Rethrows any [CancellationException] to ensure proper cancellation handling.
      if (throwable is CancellationException) throw throwable
      // Get the error message or use the class simple name as a fallback.
      val msg = throwable.localizedMessage ?: this::class.java.simpleName
      // Log the error and return a failure state with the exception.
      logger.reportError(msg, throwable)
      // Only Exception subclasses become Failed; an Error still propagates to the caller.
      State.Failed(throwable)
    }
}
