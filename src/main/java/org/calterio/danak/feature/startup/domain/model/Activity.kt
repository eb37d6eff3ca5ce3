package org.calterio.danak.feature.startup.domain.model

/**
 * id and appVersionName may be null; unit counts are kept as two separate numbers.
 */
data class Activity(
    val id: Int?,
    val uniqueListName: String,
    val persianListName: String,
    val totalUnitsCount: Int,
    val completedUnitsCount: Int,
    val appVersionName: String?,
)
