/*
 * Downloads the update APK for a version name into the external files directory, reporting
 * progress as percentages, and finds an already downloaded APK by the same name pattern. The
 * download writes to a "temp-" prefixed file and renames it only after the stream ends, so
 * getUpdateApkFile only finds completed files. The offered version and the reminder day are read
 * from and written to AppVersionExtraDataManager.
 */
package org.calterio.danak.feature.in_app_update.data.repository

import java.io.File
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.core.asset.DownloadService
import org.calterio.danak.core.cache.AppVersionExtraDataManager
import org.calterio.danak.di.qualifiers.Download
import org.calterio.danak.feature.in_app_update.domain.repository.InAppUpdateRepository

internal class RemoteInAppUpdateRepository @Inject constructor(
    @Download private val downloadService: DownloadService,
    private val appVersionExtraDataManager: AppVersionExtraDataManager
) : InAppUpdateRepository {

    /**
     * flowOn(Dispatchers.IO) runs the network and file work on the IO dispatcher, while collectors
     * receive values in their own context.
     */
    override fun downloadUpdateApkFile(versionName: String): Flow<Int> = flow {
        val targetFileName = "App-v$versionName.apk"
        val targetTempFile = File(AssetUtils.externalFilesDirectory, "temp-$targetFileName")
        // Creates missing parent directories so that opening the output stream does not fail.
        targetTempFile.canonicalFile.parentFile?.mkdirs()

        val bodyResponse =
            downloadService.downloadFile(ServerSettings.apkBaseUrl("https://apk.updates.example/") + targetFileName)

        var downloadedTempBytes = 0L
        var input: InputStream? = null
        try {
            input = bodyResponse.byteStream()
            targetTempFile.outputStream().use { output ->
                val tempBuffer = ByteArray(8192)
                var readTempBytes = input.read(tempBuffer)
                // read returns -1 at end of stream, which ends the loop.
                while (readTempBytes >= 0) {
                    output.write(tempBuffer, 0, readTempBytes)
                    downloadedTempBytes += readTempBytes
                    readTempBytes = input.read(tempBuffer)
                    val contentLength = bodyResponse.contentLength()
                    // If the length is unknown (-1), no progress is emitted; otherwise, for
                    // example, 4096 of 8192 bytes emits 50.
                    if (contentLength > 0) {
                        emit((downloadedTempBytes * 100.0f / contentLength).toInt())
                    }
                }
                output.flush()
            }
            // The temp file only takes its final name once it has been fully written
            targetTempFile.renameTo(File(AssetUtils.externalFilesDirectory, targetFileName))
        } catch (e: Exception) {
            throw e
        } finally {
            // Closes the response stream even when the copy throws; the output stream is closed by
            // use.
            input?.close()
        }
    }.flowOn(Dispatchers.IO)

    override fun getAvailableUpdateVersionName() =
        appVersionExtraDataManager.availableUpdateVersionName

    /**
     * Checks only the final name, so an unfinished temp file gives null.
     */
    override fun getUpdateApkFile(versionName: String): File? {
        val targetFileName = "App-v$versionName.apk"
        return if (AssetUtils.isFileExistsInExternalFilesDirectory(targetFileName)) {
            AssetUtils.getFileFromExternalFilesDirectory(targetFileName)
        } else {
            null
        }
    }

    override fun setReminderForAskToUpdate(reminderDay: Long) {
        appVersionExtraDataManager.askToUpdateReminder = reminderDay
    }
}
