/*
 * Holds a user's optional universal id, first and last names, and archived flag.
 */
package org.calterio.danak.feature.startup.data.model

data class User(
    val universalId: Long?,
    val firstName: String,
    val lastName: String,
    val isArchived: Boolean
)
