/*
 * Source the night-hours use case asks whether the current time is inside night hours.
 */
package org.calterio.danak.feature.night.domain.repository

interface NightRepository {
    fun isCurrentTimeInNightHours(): Boolean
}
