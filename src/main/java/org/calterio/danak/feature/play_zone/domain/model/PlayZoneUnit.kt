/*
 * Play-zone unit as the feature sees it: id, icon and library flag.
 */
package org.calterio.danak.feature.play_zone.domain.model

data class PlayZoneUnit(
    val id: String,
    val icon: String,
    val isLibrary: Boolean,
)
