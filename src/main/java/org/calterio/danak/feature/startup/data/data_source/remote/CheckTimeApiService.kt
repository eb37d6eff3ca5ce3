/*
 * Retrofit endpoint that uses the time zone id as the entire relative path and returns the parsed
 * time.
 */
package org.calterio.danak.feature.startup.data.data_source.remote

import org.calterio.danak.feature.startup.data.data_source.remote.dto.CorrectTime

import retrofit2.http.GET
import retrofit2.http.Path

interface CheckTimeApiService {
    @GET("{timeZone}")
    suspend fun getCorrectTime(
        @Path("timeZone") timeZoneId: String,
    ): CorrectTime
}
