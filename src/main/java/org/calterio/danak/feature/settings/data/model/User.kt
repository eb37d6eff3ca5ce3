/*
 * Holds user data without the activity list that UserDto carries.
 */
package org.calterio.danak.feature.settings.data.model

data class User(
    val universalId: Long?,
    val firstName: String,
    val lastName: String,
    val isArchived: Boolean
)
