/*
 * Parses a media string into a map and saves it for the given user through the repository,
 * reporting the outcome as State. Parsing sits inside the try, so a malformed string also ends as
 * Failed, while cancellation is rethrown.
 */
package org.calterio.danak.feature.play_zone.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.play_zone.domain.model.mediaStringToHashMap
import org.calterio.danak.feature.play_zone.domain.repository.PlayZoneRepository

class SaveUserPlayZoneMedia
@Inject
constructor(
    private val logger: Logger,
    private val playZoneRepository: PlayZoneRepository
) {
    suspend operator fun invoke(userId: Long, mediaData: String): State {
        return try {
            val mediaMap = mediaData.mediaStringToHashMap()
            playZoneRepository.saveUserPlayZoneMedia(userId, mediaMap)
            State.Succeed
        } catch (exception: Exception) {
            // Let coroutine cancellation propagate
            if (exception is CancellationException) throw exception
            // Falls back to this use case's class name when the exception has no localized
            // message.
            logger.reportError(exception.localizedMessage ?: this.javaClass.simpleName, exception)
            State.Failed(throwable = exception)
        }
    }

    sealed class State {
        /**
         * An object suffices because a successful save returns no data.
         */
        object Succeed : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
