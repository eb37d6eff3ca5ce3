/*
 * Loads one diagnostics activity together with its user, its questions and its unit-list row, all
 * through Room relations.
 */
package org.calterio.danak.core.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The user is matched on userId, the questions on activityId equal to the activity id, and
 * unitAndList on unitListId, nesting UnitAndListEntity's own relations.
 */
data class ActivityWithUserAndQuestionsEntity(
    @Embedded val diagnosticsActivity: DiagnosticsActivityEntity,
    @Relation(
        parentColumn = "userId",
        entityColumn = "id"
    )
    val user: UserEntity,


    @Relation(
        parentColumn = "id",
        entityColumn = "activityId"
    )
    val questions: List<DiagnosticsQuestionEntity>,
    @Relation(
        parentColumn = "unitListId",
        entityColumn = "id",
        entity = UnitListEntity::class
    )
    val unitAndList: UnitAndListEntity
)
