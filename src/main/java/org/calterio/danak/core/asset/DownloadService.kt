/*
 * Retrofit endpoint that streams a file from a full URL as a raw response body.
 */
package org.calterio.danak.core.asset

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {

    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): ResponseBody

}
