/*
 * Holds one user's name, archive flag, optional universal id and activity list.
 */
package org.calterio.danak.feature.startup.domain.model

import kotlin.collections.List

data class ProgressReportUser(
    val universalId: Long?,
    val firstName: String,
    val lastName: String,
    val isArchived: Boolean,
    val activities: List<Activity>
)
