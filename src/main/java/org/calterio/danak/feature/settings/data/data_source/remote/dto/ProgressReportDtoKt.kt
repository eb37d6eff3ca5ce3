/*
 * Maps a parsed ProgressReportDto tree into the domain ProgressReport, User and Activity models.
 * Each field is copied one-to-one and list order is kept, with no filtering or defaults.
 */
@file:JvmName("ProgressReportDtoKt")

package org.calterio.danak.feature.settings.data.data_source.remote.dto

import org.calterio.danak.feature.settings.domain.model.Activity
import org.calterio.danak.feature.settings.domain.model.ProgressReport
import org.calterio.danak.feature.settings.domain.model.User

/**
 * An empty users list, or a user with no activities, yields an empty list in the result.
 */
fun ProgressReportDto.toProgressReport(): ProgressReport {
	return ProgressReport(
		deviceUniversalId = deviceUniversalId,
		androidId = androidId,
		users = users.map { user ->
			User(
				universalId = user.universalId,
				firstName = user.firstName,
				lastName = user.lastName,
				isArchived = user.isArchived,
				activities = user.activities.map { activity ->
					Activity(
						id = activity.id,
						uniqueListName = activity.uniqueListName,
						persianListName = activity.persianListName,
						totalUnitsCount = activity.totalUnitsCount,
						completedUnitsCount = activity.completedUnitsCount,
						appVersionName = activity.appVersionName
					)
				}
			)
		}
	)
}
