/*
 * Wraps the repository's query for non-archived users in a cold flow that emits Loading and then
 * either Succeed with the user list or Failed with the exception. Each collection runs the query
 * again. Errors other than cancellation are reported to the logger before they are emitted.
 */
package org.calterio.danak.feature.user_management.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.user_management.domain.model.UserWithActiveness
import org.calterio.danak.feature.user_management.domain.repository.UserRepository

internal class GetNonArchivedUsers @Inject constructor(
  private val logger: Logger,
  private val userRepository: UserRepository,
) {

  operator fun invoke(): Flow<State> = flow {
    try {
      emit(State.Loading)
      val users = userRepository.getNonArchivedUsers()
      emit(State.Succeed(users))
    } catch (exception: Exception) {
      // Rethrowing cancellation lets coroutine cancellation propagate instead of turning it into a
      // Failed state.
      if (exception is CancellationException) throw exception
      logger.reportError(exception.localizedMessage ?: this::class.java.simpleName, exception)
      emit(State.Failed(exception))
    }
  }

  sealed class State {
    object Loading : State()
    data class Failed(val throwable: Throwable) : State()
    data class Succeed(val users: List<UserWithActiveness>) : State()
  }
}
