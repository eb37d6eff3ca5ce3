/*
 * Pairs a User with a flag saying whether that user is active.
 */
package org.calterio.danak.feature.user_management.domain.model

data class UserWithActiveness(val user: User, val isActive: Boolean)
