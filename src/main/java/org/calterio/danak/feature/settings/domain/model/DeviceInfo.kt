/*
 * Holds the two device identifiers, and either one may be null.
 */
package org.calterio.danak.feature.settings.domain.model

data class DeviceInfo(
    val deviceUniversalId: String?,
    val deviceInternalId: String?
)
