/*
 * Describes a video play zone media item and flattens it into a string map keyed by property name.
 */
package org.calterio.danak.feature.play_zone.domain.model

import java.util.HashMap

data class Video(
    override val type: String, override val thumbnail: String,
    override val borderColor: Int, val video: String, val mirrored: String
) : PlayZoneMedia() {
    /**
     * borderColor is left out of the map, and mirrored goes in as the string it already is.
     */
    override fun toHashMap(): HashMap<String, String> {
        return hashMapOf(
            "type" to type,
            "thumbnail" to thumbnail,
            "video" to video,
            "mirrored" to mirrored
        )
    }
}
