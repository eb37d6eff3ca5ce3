/*
 * Wraps the repository call for a time zone id in a State result, turning any exception other than
 * cancellation into a logged Error instead of letting it propagate.
 */
package org.calterio.danak.feature.startup.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.startup.data.data_source.remote.dto.CorrectTime
import org.calterio.danak.feature.startup.domain.repository.CheckTimeRepository

class GetCorrectTime @Inject constructor(
    private val logger: Logger,
    private val checkTimeRepository: CheckTimeRepository,
) {

    sealed class State {
        data class Success(val correctTime: CorrectTime?) : State()
        data class Error(val error: Throwable) : State()
    }

    suspend operator fun invoke(timeZoneId: String): State =
        try {
            checkTimeRepository.getCorrectTime(timeZoneId).let(State::Success)
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops.
            if (e is CancellationException) throw e
            // The tag falls back to the class simple name, GetCorrectTime, when the exception has
            // no message.
            val errorTag = e.localizedMessage ?: this::class.java.simpleName
            logger.reportError(errorTag, e)
            e.let(State::Error)
        }
}
