@file:JvmName("ListKt")

package org.calterio.danak.feature.startup.domain.model

import org.calterio.danak.core.SessionDataList
import org.calterio.danak.core.database.entity.ListEntity

fun ListEntity.toList(): List {
	return List(
		id = id,
		name = name,
		persianName = persianName,
		presenterName = presenterName,
		token = token.toInt(),
		unitCountPerSession = sessionUnitCount
	)
}

/**
 * Arguments are positional, so their order must match the SessionDataList constructor's
 * parameters.
 */
fun List.toSessionDataList(): SessionDataList {
	return SessionDataList(
		id,
		persianName,
		presenterName,
		unitCountPerSession
	)
}
