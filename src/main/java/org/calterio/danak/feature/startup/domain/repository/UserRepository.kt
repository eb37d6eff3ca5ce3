package org.calterio.danak.feature.startup.domain.repository

import org.calterio.danak.feature.startup.domain.model.User

interface UserRepository {
    /**
     * Returns a non-null User, so callers have no empty case.
     */
    suspend fun getActiveUser(): User
}
