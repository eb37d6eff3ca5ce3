/*
 * Identifies a user by id and name, with an optional avatar that defaults to null.
 */
package org.calterio.danak.feature.startup.domain.model

data class User(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val avatar: String? = null
)
