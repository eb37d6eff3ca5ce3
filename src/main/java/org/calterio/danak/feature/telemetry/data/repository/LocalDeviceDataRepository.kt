/*
 * Answers DeviceDataRepository by reading deviceIdentifier from the injected
 * DeviceExtraDataManager on every call, without caching, so a null passes through unchanged.
 */
package org.calterio.danak.feature.telemetry.data.repository

import javax.inject.Inject
import org.calterio.danak.core.cache.DeviceExtraDataManager
import org.calterio.danak.feature.telemetry.domain.repository.DeviceDataRepository

class LocalDeviceDataRepository @Inject constructor(
    private val deviceExtraDataManager: DeviceExtraDataManager
) : DeviceDataRepository {

    override fun getDeviceIdentifier(): String? {
        return deviceExtraDataManager.deviceIdentifier
    }
}
