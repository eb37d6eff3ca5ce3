/*
 * Fetches a user's play zone media as raw maps from the repository and turns each into a typed
 * PlayZoneMedia model, returning the list inside State. Each map is matched on its "type" entry
 * against the string form of the doodle, text and video constants, and entries of any other type
 * are dropped rather than failing the call. Any exception other than cancellation is logged and
 * returned as Failed, so callers branch on State instead of catching.
 */
package org.calterio.danak.feature.play_zone.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.cache.PlayZoneMediaManager
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.play_zone.domain.model.PlayZoneMedia
import org.calterio.danak.feature.play_zone.domain.model.toDoodleMedia
import org.calterio.danak.feature.play_zone.domain.model.toTypeWriteMedia
import org.calterio.danak.feature.play_zone.domain.model.toVideoMedia
import org.calterio.danak.feature.play_zone.domain.repository.PlayZoneRepository

class GetUserPlayZoneMedia
@Inject
constructor(
    private val logger: Logger,
    private val playZoneRepository: PlayZoneRepository
) {
    suspend operator fun invoke(userId: Long): State {
        return try {
            // The first matching type picks the converter, so maps typed doodle, video and an
            // unknown type produce a two-item list in the original order.
            val medias = playZoneRepository.getUserPlayZoneMedias(userId).map {
                when {
                    it["type"] == PlayZoneMediaManager.MEDIA_DOODLE.toString() -> {
                        it.toDoodleMedia()
                    }
                    it["type"] == PlayZoneMediaManager.MEDIA_TEXT.toString() -> {
                        it.toTypeWriteMedia()
                    }
                    it["type"] == PlayZoneMediaManager.MEDIA_VIDEO.toString() -> {
                        it.toVideoMedia()
                    }
                    else -> null
                }
            }.filterNotNull()
             State.Succeed(medias = medias)
        } catch (exception: Exception) {
            // Let coroutine cancellation propagate
            if (exception is CancellationException) throw exception
            // When the exception has no localized message, the use case's own class name is logged
            // instead.
            logger.reportError(exception.localizedMessage ?: this.javaClass.simpleName, exception)
            State.Failed(throwable = exception)
        }
    }

    sealed class State {
        data class Succeed(val medias: List<PlayZoneMedia>) : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
