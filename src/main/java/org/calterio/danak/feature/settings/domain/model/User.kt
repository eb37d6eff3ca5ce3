/*
 * Holds a user's names, archived flag, nullable universal id and activity list.
 */
package org.calterio.danak.feature.settings.domain.model

data class User(
    val universalId: Long?,
    val firstName: String,
    val lastName: String,
    val isArchived: Boolean,
    val activities: List<Activity>
)
