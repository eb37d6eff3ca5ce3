/*
 * Bundles a nullable universal id and an Android id with a list of User entries.
 */
package org.calterio.danak.feature.settings.domain.model

data class ProgressReport(
    val deviceUniversalId: Long?,
    val androidId: String,
    val users: List<User>
)
