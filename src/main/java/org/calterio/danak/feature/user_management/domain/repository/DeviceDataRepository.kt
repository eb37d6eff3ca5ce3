/*
 * Declares device identity operations: server lookup and registration suspend, while the stored
 * device id and registered flag are read and set synchronously.
 */
package org.calterio.danak.feature.user_management.domain.repository

interface DeviceDataRepository {
    suspend fun getDeviceIdFromServer(androidId: String): String?
    suspend fun registerDeviceOnServer(
        deviceId: String,
        deviceAndroidId: String,
        deviceModel: String
    )

    fun getDeviceId(): String?
    fun setDeviceRegistered(deviceId: String)
    fun isDeviceRegistered(): Boolean
}
