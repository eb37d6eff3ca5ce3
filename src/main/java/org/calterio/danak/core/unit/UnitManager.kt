package org.calterio.danak.core.unit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.nio.charset.StandardCharsets
import org.apache.commons.io.FileUtils
import org.apache.commons.io.FilenameUtils
import org.calterio.danak.core.database.ApplicationDatabase
import org.calterio.danak.core.database.entity.JsonListEntity
import org.calterio.danak.core.database.entity.ListEntity
import org.calterio.danak.core.database.entity.ListTypeEntity
import org.calterio.danak.core.database.entity.UnitEntity
import org.calterio.danak.core.database.entity.UnitListEntity

/**
 * Handles the loading of units and lists into the database
 */
class UnitManager(
    /** Application database */
    private val database: ApplicationDatabase,
    /** Directory of master lists */
    private val masterlistsDirectory: File
) {

    /** Prefix of play zone lists */
    private val playZonePrefix = "playzone_fa"

    /** Prefix of library lists */
    private val libraryPrefix = "library_fa"

    /** Prefix of study lists */
    private val studyPrefix = "community_fa"

    /** Directory of unit files */
    private val unitsPrefix = "units"

    /**
     * Loads a list into the database and points it to its units
     *
     * @param jsonListEntity
     *  the json list object
     * @param listType
     *  list type
     * @param fileName
     *  name of the list file
     *
     */
    private suspend fun loadList(
        jsonListEntity: JsonListEntity,
        listType: ListTypeEntity,
        fileName: String
    ) {
        // Add the list
        val listEntity = ListEntity(
            fileName,
            jsonListEntity.token.toString(),
            listType,
            jsonListEntity.name,
            jsonListEntity.order,
            jsonListEntity.presenterName,
            jsonListEntity.sessionUnitCount
        )
        val listId = database.listDAO().insert(listEntity)

        // Add the units to the list
        val unitOrders = ArrayList<UnitListEntity>()

        // Order runs across all groups without restarting, while level goes up once per outer
        // group; units [[a, b], [c]] give a at 1/1, b at 2/1 and c at 3/2.
        var order = 1
        var level = 1
        for (i in jsonListEntity.units.indices) {
            for (j in jsonListEntity.units[i].indices) {
                val unitOrder = UnitListEntity(
                    listId,
                    jsonListEntity.units[i][j],
                    order.toLong(),
                    level
                )
                unitOrders.add(unitOrder)
                order += 1
            }
            // An empty inner group still raises the level, so levels follow group positions even
            // where a group has no units.
            level += 1
        }

        database.unitListDAO().insertUnitLists(unitOrders)
    }

    /**
     * Loads all the units onto the database
     */
    private suspend fun loadUnits() {
        // Every unit is removed before the files are read, so units no longer in any file
        // disappear from the table.
        database.unitDAO().deleteAllUnits()
        // Unit files are searched recursively, while list files are read from one directory level
        // only.
        val unitFiles = FileUtils.listFiles(
            File(
                masterlistsDirectory,
                unitsPrefix
            ),
            arrayOf("json"),
            true
        )
        val gson = Gson()
        for (unitFile in unitFiles) {
            val unitsJson = FileUtils.readFileToString(unitFile, StandardCharsets.UTF_8)
            // Each unit file holds a JSON array of units, inserted one file at a time.
            val entities = gson.fromJson<List<UnitEntity>>(
                unitsJson,
                object : TypeToken<List<UnitEntity>>() {}.type
            )
            database.unitDAO().insertUnits(entities)
        }
    }

    /**
     * Updates an existing list and its units
     *
     * @param id
     *  the id of the list
     * @param jsonListEntity
     *  json list object to update
     * @param listType
     *  list type
     * @param fileName
     *  name of the list file
     *
     */
    private suspend fun updateList(
        id: Long,
        jsonListEntity: JsonListEntity,
        listType: ListTypeEntity,
        fileName: String
    ) {
        // Update the list
        val listEntity = ListEntity(
            fileName,
            jsonListEntity.token.toString(),
            listType,
            jsonListEntity.name,
            jsonListEntity.order,
            jsonListEntity.presenterName,
            jsonListEntity.sessionUnitCount
        )
        // Setting the id makes the update replace the stored row instead of adding a new one.
        listEntity.id = id
        database.listDAO().update(listEntity)

        // Add the units to the list
        val unitOrders = ArrayList<UnitListEntity>()

        var order = 1
        var level = 1
        for (i in jsonListEntity.units.indices) {
            for (j in jsonListEntity.units[i].indices) {
                val unitId = jsonListEntity.units[i][j]
                // Existing unit-list rows are matched by list id and position, so a reused row
                // keeps its identity and only its unit and level change.
                val existingUnit = database.unitListDAO().getUnitList(id, order)
                if (existingUnit == null) {
                    unitOrders.add(
                        UnitListEntity(
                            id,
                            unitId,
                            order.toLong(),
                            level
                        )
                    )
                } else {
                    existingUnit.unitId = unitId
                    existingUnit.level = level
                    unitOrders.add(existingUnit)
                }
                order += 1
            }
            level += 1
        }

        database.unitListDAO().insertUnitLists(unitOrders)
        // After the loop, order is one past the last position written, so five units give 6;
        // positions from that number on belong to a longer earlier version of the list.
        database.unitListDAO().removeRedundantUnitLists(id, order)
    }

    /**
     * Updates the lists and their units
     */
    private suspend fun updateLists() {
        // Update study lists
        updateListsInDirectory(
            studyPrefix,
            ListTypeEntity.STUDY
        )

        // Update library lists
        updateListsInDirectory(
            libraryPrefix,
            ListTypeEntity.LIBRARY
        )

        // Update play zone lists
        updateListsInDirectory(
            playZonePrefix,
            ListTypeEntity.PLAY_ZONE
        )
    }

    /**
     * Updates lists from a specific directory in the local file system
     *
     * @param folderPrefix
     *  prefix of the folder we are looking at
     * @param listType
     *  list type of the directory
     */
    private suspend fun updateListsInDirectory(folderPrefix: String, listType: ListTypeEntity) {
        // Add new lists from the files, and update lists that already exist
        val listFiles = FileUtils.listFiles(
            File(masterlistsDirectory, "$folderPrefix/lists"),
            arrayOf("json"),
            false
        )

        val gson = Gson()
        for (listFile in listFiles) {
            val listJson = FileUtils.readFileToString(listFile, StandardCharsets.UTF_8)
            val listEntity = gson.fromJson(listJson, JsonListEntity::class.java)
            val listFileName = FilenameUtils.getBaseName(listFile.name)

            // See if list exists
            var listId = database.listDAO().getListIdByName("$listFileName.xml")
            if (listId == null) {
                listId = database.listDAO().getListIdByName(listEntity.name)
            }

            if (listId == null) {
                listId = database.listDAO().getListIdByName(listFileName)
            }

            if (listId == null) {
                // Reached only when none of the three name lookups found a list.
                if (listFileName == "danak4") {
                    // Look up danak 4 by its Persian display name
                    var id = database.listDAO().getListIdByName("\u062f\u0627\u0646\u0627\u06a9 \u06f4")
                    if (id != null) {
                        updateList(id, listEntity, listType, listFileName)
                        continue
                    } else {
                        loadList(listEntity, listType, listFileName)
                        continue
                    }
                }

                loadList(listEntity, listType, listFileName)
            } else {
                // If the list exists, update it and its units
                updateList(listId, listEntity, listType, listFileName)
            }
        }

        // Delete redundant lists
        var dbLists: List<ListEntity>? = null

        // Get lists of that type
        when (listType) {
            // Only lists of the directory's own type are candidates for deletion, so directories
            // never delete each other's lists.
            ListTypeEntity.STUDY -> {
                dbLists = database.listDAO().getStudyLists()
            }
            ListTypeEntity.LIBRARY -> {
                dbLists = database.listDAO().getLibraryLists()
            }
            ListTypeEntity.PLAY_ZONE -> {
                dbLists = database.listDAO().getPlayZoneLists()
            }
        }

        // A stored list of this type is deleted when its name matches no base name of the files
        // read above, so removing a file removes its list.
        for (dbList in dbLists ?: emptyList()) {
            val listFileNames = ArrayList<String>()
            for (listFile in listFiles) {
                val listFileName = FilenameUtils.getBaseName(listFile.name)
                listFileNames.add(listFileName)
            }

            if (!listFileNames.contains(dbList.name)) {
                database.listDAO().deleteList(dbList.id)
            }
        }
    }

    /**
     * Loads the units and lists for all the files in the masterlists directory into the database
     */
    suspend fun updateListsAndUnits() {
        // Units are loaded before lists so the unit-list rows refer to units that are already
        // stored.
        loadUnits()
        updateLists()
    }
}
