/*
 * Supplies the device's universal and internal ids, either of which may be null.
 */
package org.calterio.danak.feature.settings.domain.repository

interface DeviceDataRepository {
    fun getDeviceUniversalId(): String?
    fun getDeviceInternalId(): String?
}
