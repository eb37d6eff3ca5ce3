/*
 * Asks the repository whether the user's active study list is completed, and if it is, stores -1L
 * as the user's active list. The boolean is returned wrapped in a Resource, and failures are
 * logged and turned into an Error.
 */
package org.calterio.danak.feature.list_management.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.R
import org.calterio.danak.core.Resource
import org.calterio.danak.core.StringResource
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.list_management.domain.repository.ListRepository

class IsActiveListCompleted @Inject constructor(
    private val logger: Logger,
    private val listRepository: ListRepository,
) {
    suspend operator fun invoke(userId: Long): Resource<Boolean> {
        return try {
            val isActiveListCompleted = listRepository.isActiveStudyListCompleted(userId)
            if (isActiveListCompleted) {
                // This reset runs inside the try, so if it throws, an already-true check becomes
                // an Error instead of Success(true).
                listRepository.setActiveStudyList(userId, -1L)
            }
            // When the list is not completed, the result is Success(false) and the stored active
            // list is left unchanged.
            Resource.Success(isActiveListCompleted)
        } catch (cause: Exception) {
            if (cause is CancellationException) throw cause // cancellation is rethrown, not reported
            logger.reportError(cause.localizedMessage ?: this.javaClass.simpleName, cause)
            Resource.Error(StringResource(R.string.error_check_if_active_list_is_completed))
        }
    }
}
