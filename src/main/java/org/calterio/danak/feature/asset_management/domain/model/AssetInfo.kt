/*
 * One asset entry, held as a checksum, a path and a size.
 */
package org.calterio.danak.feature.asset_management.domain.model

data class AssetInfo(
    val checksum: String,
    val path: String,
    val size: Long
)
