/*
 * Maps users between layers: a domain User becomes the session's user record with all four fields
 * copied, and a stored UserEntity becomes a domain User whose avatar is always null.
 */
package org.calterio.danak.feature.startup.data

import org.calterio.danak.core.SessionDataUser
import org.calterio.danak.core.database.entity.UserEntity
import org.calterio.danak.feature.startup.domain.model.User

fun User.toSessionDataUser() : SessionDataUser {
    return SessionDataUser(
        id = this.id,
        firstName = this.firstName,
        lastName = this.lastName,
        avatar = this.avatar
    )
}

fun UserEntity.toUser() : User {
    return User(
        id = this.id,
        firstName = this.firstName,
        lastName = this.lastName,
        avatar = null
    )
}
