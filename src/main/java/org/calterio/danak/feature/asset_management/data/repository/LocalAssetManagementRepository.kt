/*
 * Reports which asset delivery options apply, checks whether installed assets fit this build, and
 * checks and stores a user-chosen offline zip. State is shared through the injected
 * AssetsExtraDataManager: areAssetsReady reads its asset lists and last installed version code,
 * and setOfflineAssetsZipFile writes the zip location there. The checksum check and the setter are
 * separate calls, and the setter does not check the checksum itself.
 */
package org.calterio.danak.feature.asset_management.data.repository

import android.net.Uri
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.calterio.danak.BuildConfig
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.core.cache.AssetsExtraDataManager
import org.calterio.danak.feature.asset_management.domain.model.AssetsDeliveryType
import org.calterio.danak.feature.asset_management.domain.repository.AssetManagementRepository
import org.calterio.danak.util.md5

@Suppress("BlockingMethodInNonBlockingContext")
class LocalAssetManagementRepository @Inject constructor(
    private val assetsExtraDataManager: AssetsExtraDataManager
) : AssetManagementRepository {

    override fun getAvailableAssetsDeliveryTypes(): List<AssetsDeliveryType> {
        return buildList {
            add(AssetsDeliveryType.HTTP2)

            // Build flavor name
            if ("Child".lowercase().contains("dev")) {
                add(AssetsDeliveryType.DEV)
            }

            // DEVICE_STORAGE is offered only when a zip named after the version code, such as
            // 42.zip for version code 42, exists in the external files directory.
            if (AssetUtils.isFileExistsInExternalFilesDirectory("${BuildConfig.VERSION_CODE}.zip")) {
                add(AssetsDeliveryType.DEVICE_STORAGE)
            }
        }
    }

    // The same readiness rule as startup's LocalAssetManagementRepository.
    override fun areAssetsReady(): Boolean {
        // After an app update the version check fails even if all three lists are clean.
        return assetsExtraDataManager.requiredAssets.isNotEmpty()
                && assetsExtraDataManager.neededAssets.isEmpty()
                && assetsExtraDataManager.unneededAssets.isEmpty()
                && assetsExtraDataManager.lastInstalledVersionCode == BuildConfig.VERSION_CODE
    }

    override suspend fun isOfflineAssetsZipFileChecksumMatch(zipFileURI: URI): Boolean {
        val uri = Uri.parse(zipFileURI.toString())
        // A missing stream ends in a thrown Exception, not a false result.
        val inputStream =
            AssetUtils.getInputStreamFromContentUri(uri) ?: throw Exception("Zip file not found.")

        // md5 reads the whole stream, so it runs on the IO dispatcher, and only an exact string
        // match with the fixed digest counts.
        return withContext(Dispatchers.IO) {
            inputStream.md5() ==
                    "6d700219988a05328fffbdc5257ba966"
        }
    }

    /**
     * Stored as its string form.
     */
    override fun setOfflineAssetsZipFile(zipFileURI: URI) {
        assetsExtraDataManager.offlineZipFileURI = zipFileURI.toString()
    }
}
