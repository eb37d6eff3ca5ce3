/*
 * Adapts DeviceExtraDataManager to DeviceDataRepository and returns both device identifiers as
 * nullable strings.
 */
package org.calterio.danak.feature.settings.data.repository

import org.calterio.danak.core.cache.DeviceExtraDataManager
import org.calterio.danak.feature.settings.domain.repository.DeviceDataRepository
import javax.inject.Inject

class LocalDeviceDataRepository @Inject constructor(
    private val deviceExtraDataManager: DeviceExtraDataManager
) : DeviceDataRepository {

    override fun getDeviceInternalId(): String? {
        return deviceExtraDataManager.getDeviceIdentifier()
    }

    /**
     * Turns the stored Long into its decimal string: 42 becomes "42", while the -1 sentinel
     * becomes null.
     */
    override fun getDeviceUniversalId(): String? {
        val deviceUniversalId = deviceExtraDataManager.getDeviceUniversalId()
        // -1 means no universal id has been stored yet
        return if (deviceUniversalId == -1L) null else deviceUniversalId.toString()
    }
}
