/*
 * Holds one list's progress for display; the percentage and completion flag default to values
 * derived from the counts, for example 3 of 12 units gives 25.0.
 */
package org.calterio.danak.feature.list_management.domain.model

data class ListWithUserProgress(
    val id: Long,
    val persianName: String,
    val totalUnits: Int,
    val completedUnitsCount: Int,
    val isActive: Boolean = false,
    val listCompletionPercentage: Float = completedUnitsCount * 100f / totalUnits,
    val isListCompleted: Boolean = completedUnitsCount == totalUnits
)
