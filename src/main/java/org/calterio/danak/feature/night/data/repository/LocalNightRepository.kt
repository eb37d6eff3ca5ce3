/*
 * Answers the night-hours question by passing the night-mode start and end hours from
 * ConfigManager to DayHelper's disallow-hours check, reading both hours again on every call.
 */
package org.calterio.danak.feature.night.data.repository

import javax.inject.Inject
import org.calterio.danak.core.date.DayHelper
import org.calterio.danak.feature.night.domain.repository.NightRepository
import org.meltelio.utils.ConfigManager

class LocalNightRepository @Inject constructor() : NightRepository {
    override fun isCurrentTimeInNightHours(): Boolean =
        DayHelper.isCurrentTimeBetweenDisallowHours(
            ConfigManager.getInstance().nightModeStartHour,
            ConfigManager.getInstance().nightModeEndHour,
        )
}
