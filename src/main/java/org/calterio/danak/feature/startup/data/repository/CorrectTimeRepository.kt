/*
 * Fulfils CheckTimeRepository by forwarding the time zone id to the @TimeApi-qualified
 * CheckTimeApiService and returning its CorrectTime unchanged, with no caching or error handling.
 */
package org.calterio.danak.feature.startup.data.repository

import javax.inject.Inject
import org.calterio.danak.di.qualifiers.TimeApi
import org.calterio.danak.feature.startup.data.data_source.remote.CheckTimeApiService
import org.calterio.danak.feature.startup.data.data_source.remote.dto.CorrectTime
import org.calterio.danak.feature.startup.domain.repository.CheckTimeRepository

class CorrectTimeRepository @Inject constructor(
    @TimeApi private val checkTimeApiService: CheckTimeApiService,
) : CheckTimeRepository {
    override suspend fun getCorrectTime(timeZoneId: String): CorrectTime = checkTimeApiService.getCorrectTime(timeZoneId)
}
