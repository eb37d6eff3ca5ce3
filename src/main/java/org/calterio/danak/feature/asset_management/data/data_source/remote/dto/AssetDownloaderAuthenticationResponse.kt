/*
 * Result of authenticateAssetDownloader, holding the token read from the JSON key id_token.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetDownloaderAuthenticationResponse(
    @Json(name = "id_token") val token: String,
)
