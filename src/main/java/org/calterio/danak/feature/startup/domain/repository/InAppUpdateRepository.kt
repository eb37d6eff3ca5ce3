package org.calterio.danak.feature.startup.domain.repository

import org.calterio.danak.feature.startup.domain.model.AppVersion

interface InAppUpdateRepository {

    /**
     * Nullable, so callers must handle the case with no reminder day.
     */
    val askToUpdateReminderDay: Long?

    suspend fun retrieveLastAvailableAppVersion(): AppVersion

    fun setAvailableUpdateVersion(version: AppVersion)

    val availableUpdateVersionCode: Int?
}
