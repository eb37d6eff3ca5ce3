/*
 * Keeps a local asset directory in step with a JSON manifest packed in the APK for the current
 * build version code, and downloads missing files over HTTP. retrieveAssetsInfo compares the
 * manifest with the files under AssetUtils.assetsRoot. It splits them into needed files (missing
 * or wrong MD5) and unneeded files (present but not listed), and stores both lists and the byte
 * totals through AssetsExtraDataManager. installAssets reads those stored totals, downloads the
 * given assets four at a time and reports progress as a flow, and deleteAssets removes files. Run
 * retrieveAssetsInfo before installAssets, because installAssets takes its total and starting
 * progress from the values it stores.
 */
package org.calterio.danak.feature.asset_management.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.apache.commons.io.FileUtils
import org.calterio.danak.BuildConfig
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.core.asset.DownloadService
import org.calterio.danak.core.cache.AssetsExtraDataManager
import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.di.qualifiers.Download
import org.calterio.danak.feature.asset_management.data.data_source.remote.dto.RequiredAssetsInfoDto
import org.calterio.danak.feature.asset_management.data.toAssetFile
import org.calterio.danak.feature.asset_management.data.toAssetInfo
import org.calterio.danak.feature.asset_management.domain.model.AssetInfo
import org.calterio.danak.feature.asset_management.domain.model.AssetListInfo
import org.calterio.danak.feature.asset_management.domain.model.AssetsDeliveryType
import org.calterio.danak.feature.asset_management.domain.model.AssetsInstallationState
import org.calterio.danak.feature.asset_management.domain.repository.AssetDeliveryRepository
import org.calterio.danak.util.md5
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class Http2AssetDeliveryRepository @Inject constructor(
    @Download private val downloadService: DownloadService,
    private val assetsExtraDataManager: AssetsExtraDataManager,
    private val unitExtraDataManager: UnitExtraDataManager
) : AssetDeliveryRepository {

    /**
     * Checks every manifest entry in its own coroutine on the IO dispatcher. An entry is needed
     * when the file under assetsRootPath is absent or its MD5 differs from the checksum. Returns
     * the summed sizes and the needed entries, listed in the order the checks finish rather than
     * manifest order.
     */
    private suspend fun determineNeededAssets(
        requiredAssetsInfo: RequiredAssetsInfoDto, assetsRootPath: String
    ): Pair<Long, List<AssetInfo>> {

        // The async blocks run on several IO threads, so this lock guards both the running total
        // and the list.
        val mutex = Mutex()
        val scope = CoroutineScope(Dispatchers.IO)

        var totalNeededAssetsSize = 0L

        val list = mutableListOf<AssetInfo>()
        requiredAssetsInfo.files.asSequence().map {
            // The first path segment is dropped, so "pack/a.png" maps to root/a.png. A path with
            // no slash is kept whole.
            it to File(assetsRootPath, it.path.substringAfter("/"))
        }.toList().map { (requiredAsset, assetFile) ->
            scope.async {
                val fileNeedsUpdate = withContext(Dispatchers.IO) {
                    !assetFile.exists() || assetFile.md5() != requiredAsset.checksum
                }

                if (fileNeedsUpdate) {
                    mutex.withLock {
                        totalNeededAssetsSize += requiredAsset.size
                        list.add(requiredAsset.toAssetInfo())
                    }
                }
            }
        }.forEach { it.await() }

        // Every child has already been awaited, so this only clears jobs left in this standalone
        // scope, which is not a child of the caller's scope.
        scope.coroutineContext.cancelChildren()

        return Pair(totalNeededAssetsSize, list)

    }

    /**
     * Lists every file under AssetUtils.assetsRoot recursively and keeps those whose relative
     * path, the text after assetsRootPathLength characters, is not in the manifest. Each result
     * holds the absolute path with an empty string and size 0, because deleteAssets needs only the
     * path.
     */
    private suspend fun determineUnneededAssets(
        requiredAssetsInfo: RequiredAssetsInfoDto, assetsRootPathLength: Int
    ): List<AssetInfo> {

        val unneededAssets = mutableListOf<AssetInfo>()

        withContext(Dispatchers.IO) {
            val availableFiles: Collection<File> =
                FileUtils.listFiles(AssetUtils.assetsRoot, null, true)

            // Manifest paths are stripped the same way as in determineNeededAssets, so both sides
            // compare relative paths.
            val requiredAssetPathSet =
                requiredAssetsInfo.files.map { it.path.substringAfter("/") }.toSet()

            // Local files whose path relative to the assets root is not required
            availableFiles.asSequence().map { it.absolutePath }.filter { assetAbsolutePath ->
                val isInRequiredAssets = requiredAssetPathSet.contains(
                    assetAbsolutePath.substring(
                        assetsRootPathLength
                    )
                )
                return@filter !isInRequiredAssets

            }.mapTo(unneededAssets) { AssetInfo("", it, 0L) }
        }

        return unneededAssets
    }

    /**
     * Deletes each file by its stored path and ignores the boolean that delete returns. It also
     * drops the entry from the persisted unneeded list, so a later retrieveAssetsInfo for the same
     * version code does not return it again.
     */
    override suspend fun deleteAssets(assets: List<AssetInfo>) {

        withContext(Dispatchers.IO) {
            assets.forEach { assetToBeRemoved ->
                File(assetToBeRemoved.path).delete()
                val assetFile = assetToBeRemoved.toAssetFile()
                assetsExtraDataManager.removeAssetFromUnneededAssets(assetFile)
            }
        }

    }

    override val assetsDeliveryType: AssetsDeliveryType
        get() = AssetsDeliveryType.HTTP2

    /**
     * Progress starts from the persisted installed size, so an install that was interrupted
     * earlier continues from the last verified file. Any failure that exhausts its retries emits
     * Failed and ends the flow without the completion writes.
     */
    override suspend fun installAssets(assets: List<AssetInfo>): Flow<AssetsInstallationState> =
        channelFlow {

            val totalNeededAssetsSize = assetsExtraDataManager.getTotalAssetsSize()
            var installedNeededAssetsSize = assetsExtraDataManager.getInstalledAssetsSize()
            val installedSizeMutex = Mutex()
            var installFailed = false


            // Sent first, so collectors see the starting totals before any bytes arrive.
            trySend(AssetsInstallationState.Installing(totalNeededAssetsSize, installedNeededAssetsSize))

            val fileServers = listOf(
                "https://ftp-ir.assets-host.example/", "https://ftp.assets-host.example/"
            ).let(ServerSettings::assetMirrors)
            // Each job takes a permit before launch and returns it in its finally block, so at
            // most four downloads run at once.
            val semaphore = Semaphore(4)

            val deferredDownloadFiles: MutableList<Deferred<Any>> = mutableListOf()

            val maxRetryCount = 5
            val retryDelayMillis = 1000L

            for(asset in assets)
            {
                if(!isActive){
                    break
                }

                // Suspends the launch loop until a slot frees, so later jobs are created only as
                // earlier ones finish.
                semaphore.acquire()

               deferredDownloadFiles.add(async(Dispatchers.IO){
                   try {
                       val assetFile = File(AssetUtils.assetsRoot, asset.path.substringAfter("/"))
                       assetFile.canonicalFile.parentFile?.mkdirs()
                       var retryAttemptCount = 0

                       // Each attempt rewrites the file from the start, because FileOutputStream
                       // truncates it.
                       assetDownload@ while (isActive) {

                           val fileStartWrittenBytes = 0L
                           var fileWrittenBytes = fileStartWrittenBytes
                           var inputStream: InputStream? = null

                           try {

                               // Each retry switches to the next file server
                               val downloadResponse = downloadService.downloadFile(
                                   fileServers[retryAttemptCount % fileServers.size] + asset.path
                               )

                               val responseStream = downloadResponse.byteStream()
                               inputStream = responseStream

                               FileOutputStream(assetFile).use { outputStream ->
                                   val readData = ByteArray(8_192)

                                   var readCount = responseStream.read(readData)

                                   while (readCount >= 0) {
                                       if (!isActive) {
                                           break
                                       }
                                       outputStream.write(readData, 0, readCount)
                                       fileWrittenBytes += readCount
                                       // Up to four jobs add to this shared counter, so it is
                                       // changed only under its own lock.
                                       installedSizeMutex.withLock { installedNeededAssetsSize += readCount }


                                       // trySend does not suspend. When the channel buffer is full
                                       // the update is dropped, and a later update still carries
                                       // the running total.
                                       trySend(
                                           AssetsInstallationState.Installing(
                                               totalNeededAssetsSize,
                                               installedNeededAssetsSize
                                           )
                                       )

                                       readCount = responseStream.read(readData)
                                   }

                                   outputStream.flush()
                               }

                               // A checksum mismatch goes to the catch below and counts as a
                               // failed attempt.
                               if (assetFile.md5() != asset.checksum) throw Exception("Checksum mismatch.")

                               // The size and needed list are saved only after the file is
                               // verified. A repeat retrieveAssetsInfo for the same version code
                               // then skips this file.
                               assetsExtraDataManager.setInstalledAssetsSize(
                                   installedNeededAssetsSize

                               )
                               assetsExtraDataManager.removeAssetFromNeededAssets(asset.toAssetFile())
                               trySend(
                                   AssetsInstallationState.Installing(
                                       totalNeededAssetsSize,
                                       installedNeededAssetsSize
                                   )
                               )

                           } catch (exc: Exception) {
                               // Takes back the bytes counted in this attempt, so a retry does not
                               // count them twice.
                               installedSizeMutex.withLock { installedNeededAssetsSize -= fileWrittenBytes }

                               trySend(
                                   AssetsInstallationState.Installing(
                                       totalNeededAssetsSize,
                                       installedNeededAssetsSize
                                   )
                               )

                               // The fifth failure rethrows to the outer catch, after four
                               // one-second waits.
                               retryAttemptCount++
                               if (retryAttemptCount >= maxRetryCount) throw exc

                               delay(retryDelayMillis)
                               continue@assetDownload
                           } finally {
                               inputStream?.close()
                           }

                           // Reached only after a verified download, and it leaves the retry loop.
                           break@assetDownload

                       }
                   } catch (excp: Exception) {

                       // close() ends the flow's channel, so later trySend calls from other jobs
                       // fail quietly. Those jobs still run until awaitAll returns.
                       installFailed = true
                       trySend(AssetsInstallationState.Failed(excp))
                       close()

                   }
                   finally {
                       semaphore.release()
                   }
               })

            }

            deferredDownloadFiles.awaitAll()

            // On failure the persisted installed size and needed list stay as they are, so the
            // next install resumes from them.
            if (installFailed) return@channelFlow

            // Reached once all downloads succeed. Installed size returns to 0 for the next install.
            assetsExtraDataManager.setLastInstalledVersionCode(BuildConfig.VERSION_CODE)
            assetsExtraDataManager.setInstalledAssetsSize(0L)
            unitExtraDataManager.setShouldUpdateUnitsInDb(true)

            trySend(AssetsInstallationState.Completed)

        }

    /**
     * Rebuilds all lists when no required assets are stored or the stored version code differs
     * from the build's. For example, stored 41 against build 42 triggers a rebuild. Otherwise it
     * returns the persisted needed and unneeded lists.
     */
    override suspend fun retrieveAssetsInfo(): AssetListInfo {

        val lastRetrievedAssetsInfoVersionCode =
            assetsExtraDataManager.getLastRetrievedAssetsInfoVersionCode()
        val requiredAssets = assetsExtraDataManager.getRequiredAssets()

        if (requiredAssets.isNullOrEmpty() || lastRetrievedAssetsInfoVersionCode != BuildConfig.VERSION_CODE) {

            // The manifest name carries the version code, so each build reads its own list.
            val assetsInfoJson = AssetUtils.readTextFileFromApkAssets("D_${BuildConfig.VERSION_CODE}.json")
                ?: throw Exception("Assets info json file not found.")

            val requiredAssetsInfo: RequiredAssetsInfoDto = Gson().fromJson(
                assetsInfoJson, object : TypeToken<RequiredAssetsInfoDto>() {}.type
            )

            // The required list is replaced as a whole, not merged.
            assetsExtraDataManager.removeAllAssetsFromRequiredAssets()
            val requiredAssetsFiles = requiredAssetsInfo.files.map { it.toAssetFile() }
            assetsExtraDataManager.addAssetsToRequiredAssets(requiredAssetsFiles)


            val assetsRootPath = AssetUtils.assetsRoot.absolutePath
            // The length includes the separator, so substring gives a relative path with no
            // leading slash. For example, "/data/assets" (12 characters) gives 13.
            val assetsRootPathLength =
                if (assetsRootPath.endsWith("/")) assetsRootPath.length else assetsRootPath.length + 1

            val unneededAssets = determineUnneededAssets(requiredAssetsInfo, assetsRootPathLength)

            assetsExtraDataManager.removeAllAssetsFromUnNeededAssets()
            assetsExtraDataManager.addAssetsToUnneededAssets(unneededAssets.map { it.toAssetFile() })


            val (totalNeededAssetsSize, neededAssets) = determineNeededAssets(
                requiredAssetsInfo, assetsRootPath
            )
            assetsExtraDataManager.removeAllAssetsFromNeededAssets()
            assetsExtraDataManager.addAssetsToNeededAssets(neededAssets.map { it.toAssetFile() })


            assetsExtraDataManager.setTotalAssetsSize(totalNeededAssetsSize)
            // A new needed list means nothing of it is installed yet.
            assetsExtraDataManager.setInstalledAssetsSize(0L)

            // Written last, so if any step above throws, the next call rebuilds everything.
            assetsExtraDataManager.setLastRetrievedAssetsInfoVersionCode(BuildConfig.VERSION_CODE)


            return AssetListInfo(
                neededAssets, unneededAssets
            )
        } else {
            val neededAssets = assetsExtraDataManager.getNeededAssets().map { it.toAssetInfo() }

            val unneededAssets =
                assetsExtraDataManager.getUnneededAssets().map { it.toAssetInfo() }

            return AssetListInfo(neededAssets, unneededAssets)
        }
    }
}
