/*
 * Keeps the device identifier in DeviceExtraDataManager and uses RegisterDeviceService to register
 * the device and look up its identifier on the server. Registration state is read only locally: a
 * device counts as registered exactly when a stored identifier exists, and setDeviceRegistered is
 * what stores it. registerDeviceOnServer stores nothing locally, so isDeviceRegistered turns true
 * only after setDeviceRegistered is called.
 */
package org.calterio.danak.feature.user_management.data.repository

import javax.inject.Inject
import org.calterio.danak.core.cache.DeviceExtraDataManager
import org.calterio.danak.di.qualifiers.Api
import org.calterio.danak.feature.user_management.data.data_source.RegisterDeviceService
import org.calterio.danak.feature.user_management.data.data_source.remote.dto.RegisterDeviceDto
import org.calterio.danak.feature.user_management.domain.repository.DeviceDataRepository

class LocalDeviceDataRepository @Inject constructor(
    private val deviceExtraDataManager: DeviceExtraDataManager,
    @Api private val registerDeviceService: RegisterDeviceService,
) : DeviceDataRepository {

    override fun isDeviceRegistered(): Boolean {
        return deviceExtraDataManager.getDeviceIdentifier() != null
    }

    override fun getDeviceId(): String? {
        return deviceExtraDataManager.getDeviceIdentifier()
    }

    override suspend fun registerDeviceOnServer(
        deviceId: String,
        deviceAndroidId: String,
        deviceModel: String
    ) {
        registerDeviceService.registerDevice(
            RegisterDeviceDto(
                androidId = deviceAndroidId,
                deviceModel = deviceModel,
                deviceId = deviceId,
            )
        )
    }

    override suspend fun getDeviceIdFromServer(androidId: String): String? {
        // Returns the server's identifier for this Android id, which may be null.
        return registerDeviceService.retrieveDeviceInfo(androidId).deviceIdentifier
    }

    override fun setDeviceRegistered(deviceId: String) {
        deviceExtraDataManager.setDeviceIdentifier(deviceId)
    }
}
