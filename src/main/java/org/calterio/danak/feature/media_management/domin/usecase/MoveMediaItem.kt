/*
 * Emits Loading, waits 100 ms, then emits whatever FileState the repository's copyFile returns for
 * the given file, so collectors always see Loading before the result.
 */
package org.calterio.danak.feature.media_management.domin.usecase

import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import org.calterio.danak.feature.media_management.domin.repository.MediaManagerRepository

class MoveMediaItem @Inject constructor (private val mediaManagerRepository: MediaManagerRepository){

    operator fun invoke(file: File): Flow<FileState> = channelFlow {
        send(FileState.Loading)
        delay(100L)
        val result = mediaManagerRepository.copyFile(file)
        send(result)
    }
}
