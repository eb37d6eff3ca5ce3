/*
 * Reports whether the current time falls between the night-mode start and end hours. Both hours
 * are read from the ConfigManager singleton on every call and passed to DayHelper for the
 * comparison.
 */
package org.calterio.danak.feature.startup.data.repository

import javax.inject.Inject

import org.calterio.danak.core.date.DayHelper
import org.calterio.danak.feature.startup.domain.repository.NightRepository
import org.meltelio.utils.ConfigManager

class LocalNightRepository @Inject constructor() : NightRepository {
    override fun isCurrentTimeInNightHours(): Boolean {
        return DayHelper.isCurrentTimeBetweenDisallowHours(
            ConfigManager.getInstance().getNightModeStartHour(),
            ConfigManager.getInstance().getNightModeEndHour()
        )
    }
}
