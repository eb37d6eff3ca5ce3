/*
 * Resolves one unit-list link row into its unit and its list.
 */
package org.calterio.danak.core.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room looks up unitId and listId against each entity's id. ActivityWithUserAndQuestionsEntity
 * nests this type.
 */
data class UnitAndListEntity(
    @Embedded val unitList: UnitListEntity,
    @Relation(
        parentColumn = "unitId",
        entityColumn = "id"
    )
    val unit: UnitEntity,

    @Relation(
        parentColumn = "listId",
        entityColumn = "id"
    )
    val list: ListEntity
)
