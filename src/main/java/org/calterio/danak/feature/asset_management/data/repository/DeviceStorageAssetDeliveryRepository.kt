/*
 * Installs app assets from a zip archive on device storage, referenced by a content URI saved in
 * AssetsExtraDataManager. retrieveAssetsInfo reads a per-build JSON manifest packaged in the APK
 * and records the required files and their total size in that manager. installAssets then unpacks
 * the zip under AssetUtils.assetsRoot and reports progress against that recorded total, so it
 * expects retrieveAssetsInfo to have run first. deleteAssets wipes the assets root and recreates
 * it empty.
 */
package org.calterio.danak.feature.asset_management.data.repository

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedInputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.calterio.danak.BuildConfig
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.core.cache.AssetsExtraDataManager
import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.feature.asset_management.data.toAssetFile
import org.calterio.danak.feature.asset_management.data.data_source.remote.dto.RequiredAssetsInfoDto
import org.calterio.danak.feature.asset_management.domain.model.AssetInfo
import org.calterio.danak.feature.asset_management.domain.model.AssetListInfo
import org.calterio.danak.feature.asset_management.domain.model.AssetsDeliveryType
import org.calterio.danak.feature.asset_management.domain.model.AssetsInstallationState
import org.calterio.danak.feature.asset_management.domain.repository.AssetDeliveryRepository

class DeviceStorageAssetDeliveryRepository @Inject constructor(
    private val assetsExtraDataManager: AssetsExtraDataManager,
    private val unitExtraDataManager: UnitExtraDataManager
) : AssetDeliveryRepository {

    override val assetsDeliveryType = AssetsDeliveryType.DEVICE_STORAGE

    override suspend fun retrieveAssetsInfo(): AssetListInfo {
        // The manifest name follows the build version code: version 42 reads "D_42.json". A
        // missing file throws instead of returning empty info.
        val fileName = "D_${BuildConfig.VERSION_CODE}.json"
        val assetsInfoStr = AssetUtils.readTextFileFromApkAssets(fileName) ?: throw Exception("Assets info json file not found.")

        val typeToken = object : TypeToken<RequiredAssetsInfoDto>(){}
        val requiredAssetsInfoDto = Gson().fromJson(assetsInfoStr, typeToken.type) as RequiredAssetsInfoDto

        //add the file info into AssetsExtraDataManager
        assetsExtraDataManager.removeAllAssetsFromRequiredAssets()
        assetsExtraDataManager.addAssetsToRequiredAssets(
            requiredAssetsInfoDto.files.map { it.toAssetFile() }
        )
        // The stored version code is set to -1 rather than the build's, and the installed size
        // restarts at zero so progress counts from nothing.
        assetsExtraDataManager.lastRetrievedAssetsInfoVersionCode = -1
        assetsExtraDataManager.totalAssetsSize = requiredAssetsInfoDto.size
        assetsExtraDataManager.installedAssetsSize = 0L

        // Both lists come back empty because nothing is compared here; installAssets extracts the
        // whole archive regardless.
        return AssetListInfo(
            neededAssets = emptyList(),
            unneededAssets = emptyList(),
        )
    }

    /**
     * The assets argument does not limit extraction: every non-directory entry in the zip is
     * written.
     */
    override suspend fun installAssets(assets: List<AssetInfo>): Flow<AssetsInstallationState> {
        return channelFlow {
            val zipFileURIStr = assetsExtraDataManager.offlineZipFileURI ?: throw Exception("Zip file not found.")
            val uri = Uri.parse(zipFileURIStr)
            val inputStream = AssetUtils.getInputStreamFromContentUri(uri) ?: throw Exception("Zip file not found.")

            coroutineScope {
                // Blocking stream reads run on the IO dispatcher. The isActive checks let
                // cancellation stop the work between entries and between buffer reads.
                withContext(Dispatchers.IO) {
                    val zipInputStream = ZipInputStream(BufferedInputStream(inputStream))
                    var zipEntry: ZipEntry?
                    val buffer = ByteArray(1024)
                    var totalWritten = 0L

                    try {
                        zipEntry = zipInputStream.nextEntry
                        while (zipEntry != null && this.isActive) {
                            if (zipEntry.isDirectory.not()) {
                                // The first path segment is dropped, so "pack/img/a.png" becomes
                                // "img/a.png"; a name with no "/" is kept whole.
                                val destinationFilePath = zipEntry.name.substringAfter("/")
                                val destinationFile = File(AssetUtils.assetsRoot, destinationFilePath)
                                // skip entries that would land outside the assets root
                                if (destinationFile.canonicalPath.startsWith(AssetUtils.assetsRoot.canonicalPath + File.separator)) {
                                    // Parent directories come from the canonical path, which is
                                    // the same location the check above validated.
                                    destinationFile.canonicalFile.parentFile?.mkdirs()
                                    destinationFile.outputStream().use {
                                        var read: Int
                                        while (zipInputStream.read(buffer).also { read = it } != -1 && this.isActive) {
                                            it.write(buffer, 0, read)
                                            totalWritten += read.toLong()
                                            // Progress is the cumulative byte count across all
                                            // entries. trySend does not suspend, so an update can
                                            // be lost if the channel buffer is full.
                                            trySend(AssetsInstallationState.Installing(assetsExtraDataManager.totalAssetsSize, totalWritten))
                                        }
                                    }
                                }
                                zipInputStream.closeEntry()
                            }
                            zipEntry = zipInputStream.nextEntry
                        }
                        zipInputStream.close()
                        // The bookkeeping only runs when the extraction was not cancelled. A
                        // cancelled run leaves the installed version code unchanged.
                        if (this.isActive) {
                            //update the version code and asset state
                            assetsExtraDataManager.lastInstalledVersionCode = BuildConfig.VERSION_CODE
                            assetsExtraDataManager.installedAssetsSize = 0 //reset
                            assetsExtraDataManager.removeAllAssetsFromNeededAssets()
                            unitExtraDataManager.setShouldUpdateUnitsInDb(true)
                            trySend(AssetsInstallationState.Completed)
                            close()
                        }
                    } catch (exception: Exception) {
                        // Any exception becomes a Failed state and closes the flow, rather than
                        // being thrown to the collector.
                        trySend(AssetsInstallationState.Failed(exception))
                        close()
                    } finally {
                        // This closes the stream on the exception path too; the normal path has
                        // already closed it once above.
                        zipInputStream.close()
                    }
                }
            }
        }
    }

    override suspend fun deleteAssets(assets: List<AssetInfo>) {
        withContext(Dispatchers.IO) {
            // The whole root is removed whatever list is passed in, then recreated so a later
            // extraction has a directory to write into.
            val filesDir = AssetUtils.assetsRoot.also { it.deleteRecursively() }
            filesDir.mkdirs()
            assetsExtraDataManager.removeAllAssetsFromUnNeededAssets()
        }
    }


}
