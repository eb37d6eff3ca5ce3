/*
 * Fetches the user's active study list from the repository, maps it to the domain List, and wraps
 * the outcome in a Resource. Callers get Success or an Error carrying a string resource.
 */
package org.calterio.danak.feature.list_management.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.R
import org.calterio.danak.core.Resource
import org.calterio.danak.core.StringResource
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.list_management.domain.model.List
import org.calterio.danak.feature.list_management.domain.model.toList
import org.calterio.danak.feature.list_management.domain.repository.ListRepository

class GetActiveStudyList @Inject constructor(
    private val logger: Logger,
    private val listRepository: ListRepository,
) {
    suspend operator fun invoke(userId: Long): Resource<List> {
        try {
            // A null result and a thrown exception both produce the same error message, so callers
            // cannot tell a missing list from a failure.
            val activeList = listRepository.getActiveStudyList(userId)
                ?: return Resource.Error(StringResource(R.string.error_get_active_study_list))
            return Resource.Success(activeList.toList())
        } catch (cause: Exception) {
            if (cause is CancellationException) throw cause // cancellation is rethrown, not reported
            // The logged text is the exception's localized message, or this class's simple name
            // when that message is null.
            logger.reportError(cause.localizedMessage ?: this.javaClass.simpleName, cause)
            return Resource.Error(StringResource(R.string.error_get_active_study_list))
        }
    }
}
