/*
 * Loads the active user from the repository and wraps it in a Resource. A missing user and a
 * thrown exception both produce the same error message, so callers cannot tell them apart from the
 * result.
 */
package org.calterio.danak.feature.user_management.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.R
import org.calterio.danak.core.Resource
import org.calterio.danak.core.StringResource
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.user_management.data.toUser
import org.calterio.danak.feature.user_management.domain.model.User
import org.calterio.danak.feature.user_management.domain.repository.UserRepository

class GetActiveUser @Inject constructor(
    private val logger: Logger,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(): Resource<User> {
        return try {
            val user = userRepository.getActiveUser()
            if (user != null) {
                Resource.Success(user)
            } else {
                // A missing active user is not logged, unlike the exception path below.
                Resource.Error(StringResource(R.string.error_get_active_user))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // If the exception has no localized message, this use case's class name is logged
            // instead.
            logger.reportError(e.localizedMessage ?: this.javaClass.simpleName, throwable = e)
            Resource.Error(StringResource(R.string.error_get_active_user))
        }
    }
}
