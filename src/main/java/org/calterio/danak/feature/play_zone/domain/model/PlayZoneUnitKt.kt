/*
 * Maps a database unit to PlayZoneUnit, flagging it as library only when target equals
 * "OC_Library" exactly.
 */
@file:JvmName("PlayZoneUnitKt")

package org.calterio.danak.feature.play_zone.domain.model

import org.calterio.danak.core.database.entity.UnitEntity

fun UnitEntity.toPlayZoneUnit(): PlayZoneUnit =  PlayZoneUnit(
    id = id,
    icon = icon,
    isLibrary = target == "OC_Library"
)
