/*
 * Doodle play-zone media with a theme and doodle value; toHashMap leaves out borderColor.
 */
package org.calterio.danak.feature.play_zone.domain.model

data class Doodle(
    override val type: String,
    override val thumbnail: String,
    override val borderColor: Int,
    val theme: String,
    val doodle: String,
) : PlayZoneMedia() {
    override fun toHashMap(): HashMap<String, String> = hashMapOf(
        "type" to type,
        "thumbnail" to thumbnail,
        "theme" to theme,
        "doodle" to doodle,
    )
}
