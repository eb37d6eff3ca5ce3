/*
 * Pairs a User with that user's list of Activity progress records.
 */
package org.calterio.danak.feature.user_management.domain.model

data class UserWithActivity (val user: User, val activities: List<Activity>)
