/*
 * Pairs a user's name and archived flag with one list's two names and its total and completed unit
 * counts.
 */
package org.calterio.danak.core.database.entity

data class UserWithActivityEntity(
    val userUniversalId: Long?,
    val userFirstName: String,
    val userLastName: String,
    val userIsArchived: Boolean,
    val persianListName: String,
    val uniqueListName: String,
    val totalUnits: Int,
    val completedUnits: Int
)
