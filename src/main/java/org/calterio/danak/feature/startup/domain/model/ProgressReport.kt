package org.calterio.danak.feature.startup.domain.model

import kotlin.collections.List

/**
 * deviceUniversalId is the id the server gave this device, null until it gives one.
 */
data class ProgressReport(
    val deviceUniversalId: Long?,
    val androidId: String,
    val users: List<ProgressReportUser>
)
