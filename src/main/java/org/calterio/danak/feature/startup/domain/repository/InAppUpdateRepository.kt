/*
 * Reads the update reminder day, fetches the latest app version, and sets and reads the available
 * update version.
 */
package org.calterio.danak.feature.startup.domain.repository

import org.calterio.danak.feature.startup.domain.model.AppVersion

interface InAppUpdateRepository {

    /**
     * Null when no reminder day is set.
     */
    fun getAskToUpdateReminderDay(): Long?

    suspend fun retrieveLastAvailableAppVersion(): AppVersion

    fun setAvailableUpdateVersion(version: AppVersion)

    fun getAvailableUpdateVersionCode(): Int?
}
