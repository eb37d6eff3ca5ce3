/*
 * Replaces a user's stored progress on a list and, once progress reaches the list's unit count,
 * clears the user's active study list by setting it to -1. Exceptions other than cancellation are
 * logged and returned as Failed.
 */
package org.calterio.danak.feature.settings.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.settings.domain.repository.UserListRepository

class UpdateUserProgress
@Inject
constructor(
  private val logger: Logger,

  private val userListRepository: UserListRepository,
) {
  suspend operator fun invoke(progress: Int, userId: Long, activeListId: Long): State =
    try {
      userListRepository.clearUserProgress(userId, activeListId)
      // Zero is not stored, so the clear above alone leaves the user with no progress.
      if (progress != 0) {
        userListRepository.setUserProgress(userId, activeListId, progress)
      }
      val unitCount = userListRepository.getUnitsCount(activeListId)
      // E.g. with 20 units, progress 20 clears the active list, 19 keeps it.
      if (unitCount <= progress) {
        // USER list is done
        userListRepository.setActiveStudyList(userId, -1L)
      }
      State.Succeed
    } catch (e: Exception) {
      if (e is CancellationException) {
        throw e
      }
      val message = e.localizedMessage ?: javaClass.simpleName
      logger.reportError(message, e)
      State.Failed(e)
    }

  sealed class State {
    object Succeed : State()
    data class Failed(val throwable: Throwable) : State()
  }
}
