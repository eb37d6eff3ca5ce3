/*
 * Wraps the repository's delete call so callers get a Succeed or Failed result instead of an
 * exception. The media is flattened with toHashMap and passed to the repository, and any failure
 * is logged and returned.
 */
package org.calterio.danak.feature.play_zone.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.play_zone.domain.model.PlayZoneMedia
import org.calterio.danak.feature.play_zone.domain.repository.PlayZoneRepository

class DeleteUserPlayZoneMedia @Inject constructor(
    private val logger: Logger,
    private val playZoneRepository: PlayZoneRepository
) {

    suspend operator fun invoke(userId: Long, playZoneMedia: PlayZoneMedia): State {
        return try {
            playZoneRepository.deleteUserPlayZoneMedia(userId, playZoneMedia.toHashMap())
            State.Succeed
        } catch (throwable: Exception) {
            // Cancellation is rethrown so that cancelling the outer coroutine still stops the
            // caller, instead of being logged and turned into Failed.
            if (throwable is CancellationException)
                throw throwable
            // javaClass here is the use case's own class, so an exception with no message is
            // logged under DeleteUserPlayZoneMedia.
            logger.reportError(throwable.localizedMessage ?: javaClass.simpleName, throwable)
            State.Failed(throwable)
        }
    }

    sealed class State {
        object Succeed : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
