/*
 * Describes a typed-text play zone media item and flattens it into a string map whose keys match
 * the property names.
 */
package org.calterio.danak.feature.play_zone.domain.model

import java.util.HashMap

data class TypeWrite(
    override val type: String, override val thumbnail: String,
    override val borderColor: Int, val theme: String,
    val font: String, val text: String
) : PlayZoneMedia() {
    /**
     * borderColor is not put in the map, so only the string properties go into it.
     */
    override fun toHashMap(): HashMap<String, String> {
        return hashMapOf(
            "type" to type,
            "thumbnail" to thumbnail,
            "theme" to theme,
            "font" to font,
            "text" to text
        )
    }
}
