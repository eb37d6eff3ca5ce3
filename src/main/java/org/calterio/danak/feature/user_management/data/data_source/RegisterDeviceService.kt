/*
 * Declares Retrofit calls that look up a device by its Android ID and register a device with the
 * server.
 */
package org.calterio.danak.feature.user_management.data.data_source

import org.calterio.danak.feature.user_management.data.data_source.remote.dto.DeviceInfoDto
import org.calterio.danak.feature.user_management.data.data_source.remote.dto.RegisterDeviceDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RegisterDeviceService {

    @GET("/api/tablet-by-android-id")
    suspend fun retrieveDeviceInfo(@Query(value = "androidId") androidId: String): DeviceInfoDto

    /**
     * Returns Unit, so any response body is ignored, and HTTP failures surface as exceptions.
     */
    @POST("/api/tablets")
    suspend fun registerDevice(@Body registerDeviceDto: RegisterDeviceDto)
}
