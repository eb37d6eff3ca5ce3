/*
 * Holds the total and completed unit counts for one list.
 */
package org.calterio.danak.feature.settings.domain.model

data class ListProgress(
    val totalUnitsCount: Int,
    val completedUnitsCount: Int
)
