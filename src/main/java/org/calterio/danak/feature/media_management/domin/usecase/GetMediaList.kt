/*
 * Turns one repository read of all media in the directory into a cold flow that emits a single
 * State each time it is collected.
 */
package org.calterio.danak.feature.media_management.domin.usecase

import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import org.calterio.danak.feature.media_management.domin.repository.MediaManagerRepository

class GetMediaList @Inject constructor(private val mediaManagerRepository: MediaManagerRepository) {

    sealed class State{
        object EmptyList: State()
        data class Error(val error: String): State()
        data class Success(val files: List<File>?): State()
    }

    operator fun invoke(): Flow<State> = channelFlow{
        val files = mediaManagerRepository.getAllMediaInDirectory()
        // A non-empty list becomes Success carrying it and an empty list becomes EmptyList, so
        // Success never holds an empty list here.
        send(
            if (files.isNotEmpty())
                State.Success(files)
           else
                State.EmptyList
        )
    }

}
