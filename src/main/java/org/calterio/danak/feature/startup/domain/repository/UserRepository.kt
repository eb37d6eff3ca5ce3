package org.calterio.danak.feature.startup.domain.repository

import org.calterio.danak.feature.startup.domain.model.User

interface UserRepository {
    /**
     * Null when no user is active (GetActiveUser turns that into Failed).
     */
    suspend fun getActiveUser(): User?
}
