/*
 * Deletes a media file for a user and reports the outcome as a flow of State: the refreshed file
 * list on success, or a fixed error message on failure.
 */
package org.calterio.danak.feature.media_management.domin.usecase

import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import org.calterio.danak.feature.media_management.domin.repository.MediaManagerRepository

class DeleteMediaItem @Inject constructor(
    private val mediaManagerRepository: MediaManagerRepository
) {

    /**
     * The body runs again for each collector, so every collect repeats the delete; it emits
     * exactly one State and then completes.
     */
    operator fun invoke(file: File, userId: Long): Flow<State> = channelFlow {
        if (mediaManagerRepository.deleteFile(file, userId)) {
            val media = mediaManagerRepository.getAllMediaInDirectory()
            send(
                State.Success(media)
            )
        } else {
            send(
                State.Error("مشکلی در حذف فایل پیش امد.")
            )
        }
    }

    sealed class State {
        /**
         * Nullable, though invoke always passes the list returned by getAllMediaInDirectory.
         */
        data class Success(val files: List<File>?) : State()
        data class Error(val error: String) : State()
    }

}
