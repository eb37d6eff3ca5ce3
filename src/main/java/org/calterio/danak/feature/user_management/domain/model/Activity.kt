/*
 * Pairs a list's unique name with its total and completed unit counts.
 */
package org.calterio.danak.feature.user_management.domain.model

data class Activity(val listUniqueName: String, val totalUnitsCount: Int, val completedUnitsCount: Int)
