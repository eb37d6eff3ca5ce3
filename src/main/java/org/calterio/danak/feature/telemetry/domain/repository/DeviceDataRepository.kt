/*
 * Declares a lookup of the device identifier that may return null.
 */
package org.calterio.danak.feature.telemetry.domain.repository

interface DeviceDataRepository {

    fun getDeviceIdentifier(): String?
}
