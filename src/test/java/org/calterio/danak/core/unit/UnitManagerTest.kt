/*
 * Checks what UnitManager.updateListsAndUnits writes into an in-memory Room database from a
 * temporary copy of the test master lists. The database is built before each test and closed after
 * it. The test loads once and checks the units, the study1 list row and its unit-list rows. It
 * then rewrites one list file, deletes another and loads again, so the second call's outcome
 * depends on the rows the first call left.
 */
package org.calterio.danak.core.unit

import android.app.Application
import androidx.room.Room
import java.io.File
import kotlinx.coroutines.runBlocking
import org.apache.commons.io.FileUtils
import org.calterio.danak.core.database.ApplicationDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Loading the master lists (src/test/resources/masterlists) into the database, then loading them
 * again after a list file shrank and another was removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitManagerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var db: ApplicationDatabase

    @Before
    fun open() {
        // Robolectric runs the test on the main thread, and Room refuses queries there unless
        // allowMainThreadQueries is set.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ApplicationDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun loadsAndUpdatesListsAndUnits() = runBlocking {
        val masterlists = folder.newFolder("masterlists")
        // The resources are copied so that the later rewrite and delete touch only the temporary
        // copy, never the classpath files.
        FileUtils.copyDirectory(File(javaClass.getResource("/masterlists")!!.toURI()), masterlists)
        // mkdirs leaves a directory that already exists untouched, so these two lines can only add
        // empty lists folders that the copy lacks.
        File(masterlists, "library_fa/lists").mkdirs()
        File(masterlists, "playzone_fa/lists").mkdirs()
        val manager = UnitManager(db, masterlists)

        manager.updateListsAndUnits()

        assertEquals(3, db.unitDAO().getAllUnits().size)
        assertEquals("60", db.unitDAO().getUnit("u1")!!.duration)
        val study1 = db.listDAO().getListIdByName("study1")!!
        val list = db.listDAO().getListById(study1)!!
        // One mixed list compares three fields in a single assertion: the token is expected as the
        // string "5" and sessionUnitCount as the Int 2.
        assertEquals(listOf("Study one", "5", 2), listOf(list.persianName, list.token, list.sessionUnitCount))
        // Sorted by step, the rows must read u1 at step 1 and u2 at step 2, both level 1, then u3
        // at step 3, level 2.
        assertEquals(listOf(Triple("u1", 1L, 1), Triple("u2", 2L, 1), Triple("u3", 3L, 2)),
            db.listDAO().getUnitListsByListId(study1)!!.sortedBy { it.step }.map { Triple(it.unitId, it.step, it.level) })
        // The id of the step-1 row is kept so the reload can be checked to reuse that row for u2
        // rather than insert a new one.
        val firstRow = db.unitListDAO().getUnitList(study1, 1)!!.id

        // After this rewrite study1 holds only u2, so the reload must leave a single row, which is
        // the step-1 row, now naming u2.
        File(masterlists, "community_fa/lists/study1.json").writeText(
            """{"name": "Study one", "presenterName": "p", "units": [["u2"]], "order": 1, "token": 5, "sessionUnitCount": 2}"""
        )
        // With study2's file gone, the reload must leave study1 as the only study list.
        File(masterlists, "community_fa/lists/study2.json").delete()
        manager.updateListsAndUnits()

        assertEquals(listOf(study1), db.listDAO().getStudyLists().map { it.id })
        val rows = db.listDAO().getUnitListsByListId(study1)!!
        assertEquals(listOf(firstRow to "u2"), rows.map { it.id to it.unitId })
    }
}
