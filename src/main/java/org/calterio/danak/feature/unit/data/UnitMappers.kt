/*
 * Maps a database UnitEntity to the domain Unit, copying id, target, config, params and icon one
 * to one.
 */
package org.calterio.danak.feature.unit.data

import org.calterio.danak.core.database.entity.UnitEntity
import org.calterio.danak.feature.unit.domain.model.Unit

fun UnitEntity.toUnit(): Unit = Unit(
    id = id,
    target = target,
    config = config,
    params = params,
    icon = icon
)
