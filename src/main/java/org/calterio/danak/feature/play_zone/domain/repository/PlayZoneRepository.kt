/*
 * Declares suspend data operations for play zone units and for a user's saved media, with the
 * media passed in and out as string maps rather than typed objects.
 */
package org.calterio.danak.feature.play_zone.domain.repository

import java.util.HashMap

import org.calterio.danak.feature.play_zone.domain.model.PlayZoneUnit

interface PlayZoneRepository {

    suspend fun getDistinctPlayZoneUnits(): List<PlayZoneUnit>
    suspend fun getUserPlayZoneMedias(userId: Long): List<HashMap<String, String>>
    suspend fun saveUserPlayZoneMedia(userId: Long, playZoneMediaData: HashMap<String, String>)
    /**
     * DeleteUserPlayZoneMedia passes in a map built by toHashMap.
     */
    suspend fun deleteUserPlayZoneMedia(userId: Long, playZoneMediaData: HashMap<String, String>)
}
