/*
 * Records the ids of synced activities along with the sync timestamp.
 */
package org.calterio.danak.feature.settings.domain.model

data class DiagnosticsActivityReportResult(
    val syncedActivitiesIds: List<Long>,
    val syncTimestamp: Long
)
