/*
 * Immutable value pairing an asset path with its checksum and size; equality compares all three
 * fields.
 */
package org.calterio.danak.core.cache

data class AssetFile(
    val path: String,
    val checksum: String,
    val size: Long
)
