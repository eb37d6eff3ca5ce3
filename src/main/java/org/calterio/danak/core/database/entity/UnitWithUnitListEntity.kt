/*
 * Resolves a unit-list link row into its unit only.
 */
package org.calterio.danak.core.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Matches unitId to UnitEntity id. Unlike UnitAndListEntity, it has no list relation.
 */
data class UnitWithUnitListEntity(
    @Embedded val unitList: UnitListEntity,
    @Relation(
        parentColumn = "unitId",
        entityColumn = "id"
    )
    val unit: UnitEntity,
)
