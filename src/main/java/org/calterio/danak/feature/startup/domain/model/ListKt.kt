@file:JvmName("ListKt")

package org.calterio.danak.feature.startup.domain.model

import org.calterio.danak.core.SessionDataList
import org.calterio.danak.core.database.entity.ListEntity
import org.calterio.danak.feature.list_management.domain.model.toList as toListManagementList
import org.calterio.danak.feature.list_management.domain.model.toSessionDataList as toListManagementSessionDataList

/**
 * The study list as list management keeps it; within this package, List means this type, not
 * kotlin.collections.List.
 */
typealias List = org.calterio.danak.feature.list_management.domain.model.List

fun ListEntity.toList(): List = toListManagementList()

fun List.toSessionDataList(): SessionDataList = toListManagementSessionDataList()
