/*
 * Login body for authenticateAssetDownloader, sent under the keys username, password and
 * rememberMe; rememberMe is true when it is omitted.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetDownloaderCredentialDto(
    @Json(name = "username") val userName: String,
    @Json(name = "password") val password: String,
    @Json(name = "rememberMe") val rememberMe: Boolean = true,
)
