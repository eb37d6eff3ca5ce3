/*
 * Implements MediaManagerRepository on top of the AssetUtils file helpers and the per-user media
 * records in PlayZoneMediaManager. Listing returns an empty list when the helper returns null.
 * Copying converts the helper's result into a FileState. Deleting removes the file first and then
 * the user's matching play-zone entry.
 */
package org.calterio.danak.feature.media_management.data.repository

import java.io.File
import javax.inject.Inject
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.core.cache.PlayZoneMediaManager
import org.calterio.danak.feature.media_management.domin.repository.MediaManagerRepository
import org.calterio.danak.feature.media_management.domin.usecase.FileState
import org.calterio.danak.util.mapperCopyFileStateToFileState

class LocalMediaManagerRepository @Inject constructor(
    private val playZoneMediaManager: PlayZoneMediaManager
) : MediaManagerRepository {

    override fun getAllMediaInDirectory(): List<File> {
        return AssetUtils.getListOfMediaInDirectory() ?: emptyList()
    }

    override fun copyFile(file: File): FileState {
        return mapperCopyFileStateToFileState(
            AssetUtils.copyFileToDownloadDirectory(file)
        )
    }

    /**
     * The play-zone entry is removed only after the file delete reports success; it is the first
     * of the user's media maps whose "video" value equals the file name, or null if none matches.
     * The result reflects only the file delete.
     */
    override fun deleteFile(file: File, userId: Long): Boolean {
        val deleteFileInDirectory = AssetUtils.deleteFileInDirectory(file)
        return if (deleteFileInDirectory) {
            playZoneMediaManager.deletePlayZoneMedia(
                userId,
                playZoneMediaManager.getUserPlayZoneMedias(userId).find { mediaMap ->
                    mediaMap["video"] == file.name
                }
            )
            deleteFileInDirectory
        } else {
            deleteFileInDirectory
        }
    }

}
