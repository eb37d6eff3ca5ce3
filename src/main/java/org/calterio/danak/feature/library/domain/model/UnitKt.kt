/*
 * Maps a database unit entity to the domain Unit, taking only id and icon.
 */
@file:JvmName("UnitKt")

package org.calterio.danak.feature.library.domain.model

import org.calterio.danak.core.database.entity.UnitEntity

fun UnitEntity.toUnit() = Unit(
    id = id,
    icon = icon
)
