/*
 * Converts database user entities into domain models, passing fields by position, so their order
 * must match the User constructor.
 */
package org.calterio.danak.feature.user_management.data

import org.calterio.danak.core.database.entity.UserEntity
import org.calterio.danak.core.database.entity.UserWithActivenessEntity
import org.calterio.danak.feature.user_management.domain.model.User
import org.calterio.danak.feature.user_management.domain.model.UserWithActiveness

fun UserEntity.toUser(): User = User(id, firstName, lastName, universalId, isArchived)
/**
 * Maps the wrapped entity with toUser and keeps its isActive flag alongside.
 */
fun UserWithActivenessEntity.toUserWithActiveness() = UserWithActiveness(
    userEntity.toUser(), isActive
)
