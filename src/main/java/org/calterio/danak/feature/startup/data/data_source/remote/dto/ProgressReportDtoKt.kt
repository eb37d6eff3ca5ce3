/*
 * Turns the network ProgressReportDto into the domain ProgressReport by copying every field one to
 * one, with no filtering, defaults or checks added.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import org.calterio.danak.feature.startup.domain.model.Activity
import org.calterio.danak.feature.startup.domain.model.ProgressReport
import org.calterio.danak.feature.startup.domain.model.ProgressReportUser

fun ProgressReportDto.toProgressReport(): ProgressReport {
    return ProgressReport(
        deviceUniversalId = deviceUniversalId,
        androidId = androidId,
        users = users.map {
            // Each UserDto becomes one ProgressReportUser in the same order, archived users
            // included. Each user's activities map the same way, so three ActivityDto entries give
            // three Activity objects with equal values, and an empty list stays empty.
            ProgressReportUser(
                universalId = it.universalId,
                firstName = it.firstName,
                lastName = it.lastName,
                isArchived = it.isArchived,
                activities = it.activities.map { activityDto ->
                    Activity(
                        id = activityDto.id,
                        uniqueListName = activityDto.uniqueListName,
                        persianListName = activityDto.persianListName,
                        totalUnitsCount = activityDto.totalUnitsCount,
                        completedUnitsCount = activityDto.completedUnitsCount,
                        appVersionName = activityDto.appVersionName
                    )
                }
            )
        }
    )
}
