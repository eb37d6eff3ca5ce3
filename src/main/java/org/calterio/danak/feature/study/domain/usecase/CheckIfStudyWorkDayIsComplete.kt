/*
 * Reports whether a user's study work day for a list is complete, wrapped in a Resource. A changed
 * work day is reset and answered with false. Otherwise the repository's completion flag is
 * returned, and any failure other than cancellation becomes a logged error.
 */
package org.calterio.danak.feature.study.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.R
import org.calterio.danak.core.Resource
import org.calterio.danak.core.StringResource
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.study.domain.repository.StudyRepository

class CheckIfStudyWorkDayIsComplete @Inject constructor(
    private val logger: Logger,
    private val studyRepository: StudyRepository,
) {
    suspend operator fun invoke(userId: Long, listId: Long): Resource<Boolean> {
        return try {
            // A new work day has started: reset it, so it cannot be complete yet
            if (studyRepository.isStudyWorkDayChanged(userId, listId)) {
                studyRepository.resetStudyWorkDay(userId, listId)
                return Resource.Success(false)
            }

            // Reached only for an unchanged work day, so the stored completion state still
            // applies.
            val result = studyRepository.isStudyWorkDayComplete(userId, listId)
            Resource.Success(result)
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine stops instead of receiving an
            // error result.
            if (e is CancellationException) throw e
            logger.reportError(e.localizedMessage ?: this.javaClass.simpleName, throwable = e)
            Resource.Error(StringResource(R.string.error_check_if_study_work_day_is_complete))
        }
    }
}
