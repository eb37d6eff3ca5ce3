/*
 * Maps a database list-with-progress row to the domain model, copying id, name and counts, so
 * isActive stays false and the derived fields use their defaults.
 */
@file:JvmName("ListWithUserProgressKt")

package org.calterio.danak.feature.list_management.domain.model

import org.calterio.danak.core.database.entity.ListWithProgressEntity

fun ListWithProgressEntity.toListWithUserProgress() =
    ListWithUserProgress(
        id = listEntity.id,
        persianName = listEntity.persianName,
        totalUnits = totalUnits,
        completedUnitsCount = completedUnits
    )
