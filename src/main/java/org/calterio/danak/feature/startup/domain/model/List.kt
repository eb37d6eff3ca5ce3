package org.calterio.danak.feature.startup.domain.model

/**
 * Within this package, List means this class, not kotlin.collections.List.
 */
data class List(
    val id: Long,
    val name: String,
    val persianName: String,
    val presenterName: String,
    val token: Int,
    val unitCountPerSession: Int
)
