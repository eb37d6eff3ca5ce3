package org.calterio.danak.feature.startup.domain.model

import kotlin.collections.List

/**
 * All synced activity ids share the single timestamp of that sync.
 */
data class DiagnosticsActivityReportResult(
    val syncedActivitiesIds: List<Long>,
    val syncTimestamp: Long
)
