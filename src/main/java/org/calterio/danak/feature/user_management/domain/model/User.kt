/*
 * Holds a user's id, first and last names, an optional universalId and an archived flag.
 */
package org.calterio.danak.feature.user_management.domain.model

data class User(val id:Long, val firstName:String, val lastName: String, val universalId: Long?, val isArchived: Boolean)
