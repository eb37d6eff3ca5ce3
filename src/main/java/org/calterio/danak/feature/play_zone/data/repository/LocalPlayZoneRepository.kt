/*
 * Serves play-zone media and units from local storage. Media records come from
 * PlayZoneMediaManager as string maps, and units come from the two DAOs mapped to PlayZoneUnit.
 * Reading media adds a border colour to each map. Deleting removes the record and then its files,
 * picking the file keys by the numeric "type" entry.
 */
package org.calterio.danak.feature.play_zone.data.repository

import javax.inject.Inject
import kotlin.random.Random
import org.calterio.danak.core.cache.PlayZoneMediaManager
import org.calterio.danak.core.database.dao.ListDAO
import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.core.database.entity.UnitEntity
import org.calterio.danak.feature.play_zone.domain.model.PlayZoneUnit
import org.calterio.danak.feature.play_zone.domain.model.toPlayZoneUnit
import org.calterio.danak.feature.play_zone.domain.repository.PlayZoneRepository
import org.meltelio.onecourse.unit.oc_playzone.PlayZoneMediaUtils
import org.meltelio.utils.ConfigManager

class LocalPlayZoneRepository @Inject constructor(
    private val listDAO: ListDAO,
    private val unitListDAO: UnitListDAO,
    private val playZoneMediaManager: PlayZoneMediaManager,
) : PlayZoneRepository {

    override suspend fun getUserPlayZoneMedias(userId: Long): List<HashMap<String, String>> =
        playZoneMediaManager.getUserPlayZoneMedias(userId).map { playZoneMedia ->
            playZoneMedia.apply {
                // A new random colour is picked on every read, so a media item's border colour can
                // differ between calls; apply writes it into the map the manager returned.
                put("borderColor", ConfigManager.getInstance().rectColors.random(Random))
            }
        }

    override suspend fun saveUserPlayZoneMedia(userId: Long, playZoneMediaData: HashMap<String, String>) {
        playZoneMediaManager.savePlayZoneMedia(userId, playZoneMediaData)
    }

    override suspend fun deleteUserPlayZoneMedia(userId: Long, playZoneMediaData: HashMap<String, String>) {
        playZoneMediaManager.deletePlayZoneMedia(userId, playZoneMediaData)
        // "type" must be present and numeric, or this throws after the record was already deleted
        // above.
        when (playZoneMediaData["type"]!!.toInt()) {
            PlayZoneMediaManager.MEDIA_VIDEO -> {
                // Video media pass their "video" entry as the main file alongside the thumbnail.
                PlayZoneMediaUtils.deleteMediaFile(
                    playZoneMediaData["type"]!!.toInt(),
                    playZoneMediaData["video"],
                    playZoneMediaData["thumbnail"],
                )
            }

            PlayZoneMediaManager.MEDIA_DOODLE -> {
                // Doodle media pass their "doodle" entry as the main file alongside the thumbnail.
                PlayZoneMediaUtils.deleteMediaFile(
                    playZoneMediaData["type"]!!.toInt(),
                    playZoneMediaData["doodle"],
                    playZoneMediaData["thumbnail"],
                )
            }

            else -> {
                // Other media types only have a thumbnail file
                PlayZoneMediaUtils.deleteMediaFile(
                    playZoneMediaData["type"]!!.toInt(),
                    null,
                    playZoneMediaData["thumbnail"],
                )
            }
        }

    }

    /**
     * Only the first play-zone list is used and it must exist, or the !! calls throw; a null
     * result from the unit query yields an empty list.
     */
    override suspend fun getDistinctPlayZoneUnits(): List<PlayZoneUnit> =
        unitListDAO.getPlayZoneUnitsDistinctByLevel(
            listDAO.getPlayZoneLists()!![0]!!.id,
        )?.map(UnitEntity::toPlayZoneUnit) ?: listOf()
}
