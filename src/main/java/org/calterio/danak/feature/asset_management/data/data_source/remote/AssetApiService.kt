/*
 * Retrofit endpoints for the asset downloader. authenticateAssetDownloader posts credentials and
 * returns a token, which callers pass to getAssetsInfo to list the assets required for a version.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote

import org.calterio.danak.feature.asset_management.data.data_source.remote.dto.AssetDownloaderAuthenticationResponse
import org.calterio.danak.feature.asset_management.data.data_source.remote.dto.AssetDownloaderCredentialDto
import org.calterio.danak.feature.asset_management.data.data_source.remote.dto.RequiredAssetsInfoDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AssetApiService {

    @POST("/api/authenticate")
    suspend fun authenticateAssetDownloader(
        @Body assetDownloaderCredentialDto: AssetDownloaderCredentialDto,
    ): AssetDownloaderAuthenticationResponse

    /**
     * The Authorization header is sent exactly as given, so any scheme prefix must already be part
     * of token. shouldIncludeSize defaults to true, so sizes are asked for unless a caller passes
     * false.
     */
    @GET("/api/download-assets")
    suspend fun getAssetsInfo(
        @Header("Authorization") token: String,
        @Query("version") versionCode: Int,
        @Query("shouldIncludeSize") shouldIncludeSize: Boolean = true
    ): RequiredAssetsInfoDto
}
