/*
 * Common shape of play-zone media: type, thumbnail, border colour and map conversion.
 */
package org.calterio.danak.feature.play_zone.domain.model

abstract class PlayZoneMedia {
    abstract val type: String
    abstract val thumbnail: String
    abstract val borderColor: Int
    abstract fun toHashMap(): HashMap<String, String>
}
