/*
 * Maps a database UnitEntity to the domain Unit, passing id, target, config, params and icon in
 * that order.
 */
package org.calterio.danak.feature.settings.domain.model

import org.calterio.danak.core.database.entity.UnitEntity

fun UnitEntity.toUnit() = Unit(id, target, config, params, icon)
