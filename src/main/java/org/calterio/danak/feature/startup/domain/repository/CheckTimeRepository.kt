/*
 * Domain contract for a suspending lookup of the CorrectTime for a time zone id.
 */
package org.calterio.danak.feature.startup.domain.repository

import org.calterio.danak.feature.startup.data.data_source.remote.dto.CorrectTime

interface CheckTimeRepository {
    suspend fun getCorrectTime(timeZoneId: String): CorrectTime
}
