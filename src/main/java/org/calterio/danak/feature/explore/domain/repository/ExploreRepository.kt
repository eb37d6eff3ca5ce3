/*
 * Suspend operations the explore feature uses to page through a list's units, count them, and find
 * the steps where a unit appears, either by target text or by id.
 */
package org.calterio.danak.feature.explore.domain.repository

import org.calterio.danak.feature.explore.domain.model.Unit

interface ExploreRepository {
    suspend fun getUnits(listId: Long, pageNumber: Int, unitCount: Int): List<Unit>
    suspend fun getUnitsCount(listId: Long): Int
    suspend fun findUnitStepsInListByTarget(listId: Long, target: String): List<Int>
    suspend fun findUnitStepsInListById(listId: Long, unitId: String): List<Int>
}
