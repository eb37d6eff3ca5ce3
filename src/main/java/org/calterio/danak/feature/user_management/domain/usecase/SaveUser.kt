/*
 * Saves a user by name and reports the outcome as a State instead of throwing. A live user with
 * the same first and last name blocks the save, while an archived one is renamed first so the name
 * becomes free. After that, a null userId creates the user and makes it active, and any other id
 * updates that user.
 */
package org.calterio.danak.feature.user_management.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.user_management.domain.repository.UserRepository

class SaveUser @Inject constructor(
  private val logger: Logger,
  private val userRepository: UserRepository) {

  sealed class State {

    object UserCreated : State()
    object UserUpdated : State()
    object UserAlreadyExist : State()
    data class Failed(val throwable: Throwable) : State()
  }

  suspend operator fun invoke(
    userId: Long?,
    firstName: String,
    lastName: String): State {
    return try {
      val user = userRepository.getUserByName(
          firstName = firstName,
          lastName = lastName)
      if (user != null) {
        if (user.isArchived) {
          // Appending the current epoch milliseconds to the archived user's last name keeps that
          // record but ends the name clash before the new save runs.
          userRepository.updateUser(
              userId = user.id,
              firstName = user.firstName,
              lastName = "${user.lastName} ${System.currentTimeMillis()}")
        } else {
          return State.UserAlreadyExist
        }
      }
      when (userId == null) {
        true -> userRepository.createUser(
            firstName = firstName,
            lastName = lastName).let {
          userRepository.changeActiveUser(userId = it)
          State.UserCreated
        }
        else -> {
          userRepository.updateUser(
              userId = userId,
              firstName = firstName,
              lastName = lastName)
          State.UserUpdated
        }
      }
    } catch (e: Exception) {
      // Cancellation is rethrown so coroutine cancellation still propagates; any other exception
      // is logged and returned as Failed.
      if (e is CancellationException) throw e else {
        logger.reportError(
            message = e.localizedMessage ?: this::class.java.simpleName,
            throwable = e)
        State.Failed(throwable = e)
      }
    }
  }
}
