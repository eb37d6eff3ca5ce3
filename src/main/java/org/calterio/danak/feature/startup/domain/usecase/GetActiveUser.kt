/*
 * Reads the active user from the repository and returns it as State.Succeed; a null user fails at
 * the !! and, like any other exception, is logged and returned as State.Failed.
 */
package org.calterio.danak.feature.startup.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.startup.domain.model.User
import org.calterio.danak.feature.startup.domain.repository.UserRepository

class GetActiveUser @Inject constructor(
    private val logger: Logger,
    private val userRepository: UserRepository
) {
    sealed class State {
        data class Succeed(val user: User) : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(): State {
        return try {
            State.Succeed(user = userRepository.getActiveUser()!!)
        } catch (e: CancellationException) {
            // Caught before the Exception branch, so cancellation reaches the caller instead of
            // becoming Failed.
            throw e
        } catch (e: Exception) {
            logger.reportError(e.localizedMessage ?: javaClass.simpleName, e)
            State.Failed(e)
        }
    }
}
