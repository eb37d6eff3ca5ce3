/*
 * Pairs a ListEntity row with two counts filled from query column aliases.
 */
package org.calterio.danak.core.database.entity

import androidx.room.Embedded

/**
 * completedUnits holds the user's highest step in the list.
 */
data class ListWithProgressEntity(
    @Embedded
    val listEntity: ListEntity,
    val totalUnits: Int,

    val completedUnits: Int,
)
