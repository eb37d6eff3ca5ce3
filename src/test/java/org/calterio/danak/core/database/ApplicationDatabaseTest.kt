/*
 * Checks that the user, activity, list, unit-list and diagnostics DAOs return the rows and counts
 * each test expects. Each test runs against an in-memory Room database that is built before it and
 * closed after it. Two helpers insert a study list with its units and unit-list rows, and a user
 * activity on one of those rows; each test builds its data through them and reads it back through
 * the queries. Further tests check that deleting a list removes the rows that point at it, that
 * foreign keys and unique list names hold, and that a version 9 file opens only when its tables
 * match.
 */
package org.calterio.danak.core.database

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.calterio.danak.core.database.entity.DiagnosticsActivityEntity
import org.calterio.danak.core.database.entity.DiagnosticsQuestionEntity
import org.calterio.danak.core.database.entity.DiagnosticsQuestionResultEntity
import org.calterio.danak.core.database.entity.ListEntity
import org.calterio.danak.core.database.entity.ListTypeEntity
import org.calterio.danak.core.database.entity.UnitEntity
import org.calterio.danak.core.database.entity.UnitListEntity
import org.calterio.danak.core.database.entity.UserActivityEntity
import org.calterio.danak.core.database.entity.UserEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The DAO queries the jobs use, on the hand-written Room implementation of ApplicationDatabase.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplicationDatabaseTest {

    private lateinit var db: ApplicationDatabase

    @Before
    fun open() {
        // A fresh in-memory database per test keeps the tests from seeing each other's rows, and
        // allowMainThreadQueries lets the DAO calls run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ApplicationDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /** A STUDY list of units u1..uN at steps 1..N (two steps a level); returns the list id and unit-list ids. */
    private suspend fun studyList(name: String, order: Int, units: Int, type: ListTypeEntity = ListTypeEntity.STUDY): Pair<Long, List<Long>> {
        // Unit ids are name-u1 to name-uN, and targets alternate by parity: 2 % 2 is 0, so u2 and
        // u4 get target0 and the odd units get target1, which unitsOfAList relies on.
        db.unitDAO().insertUnits((1..units).map { unit("$name-u$it", "target${it % 2}") })
        val listId = db.listDAO().insert(ListEntity(name, "1", type, "fa-$name", order, "presenter", 3))
        // The level is (step + 1) / 2 with integer division: steps 1 and 2 give level 1, steps 3
        // and 4 give level 2, and step 5 gives level 3. The tests use the returned ids by index as
        // the rows for steps 1 to N.
        val ids = db.unitListDAO().insertUnitLists((1..units).map { UnitListEntity(listId, "$name-u$it", it.toLong(), (it + 1) / 2) })
        return listId to ids
    }

    private fun unit(id: String, target: String) = UnitEntity().apply { this.id = id; this.target = target; icon = "icon-$id" }

    /**
     * Inserts one activity row for the user on that unit-list row, with the other fields fixed;
     * only the skipped flag varies between calls.
     */
    private suspend fun activity(userId: Long, unitListId: Long, skipped: Boolean = false) =
        db.userActivityDAO().setUserActivity(UserActivityEntity(userId, unitListId, 1000L, true, skipped, 60L))

    @Test
    fun userWithActivities() = runBlocking {
        val ana = db.userDAO().createUser(UserEntity("Ana", "B", null, false))
        val kia = db.userDAO().createUser(UserEntity("Kia", "C", 7L, true))
        val (listId, unitLists) = studyList("s1", 1, 3)
        activity(ana, unitLists[0])
        activity(ana, unitLists[1], skipped = true)

        assertEquals(kia, db.userDAO().getUserByUniversalId(7L)!!.id)
        assertEquals(listOf("Ana"), db.userDAO().getNonArchivedUsers()!!.map { it.firstName })
        assertEquals(true, db.userDAO().isUserExists("Kia", "C"))
        // Ana has activities on steps 1 and 2 (the second one skipped), so her last step is 2 and
        // both count as completed; Kia has none, so her last step is null.
        assertEquals(2L, db.userActivityDAO().getLastUserActivityStepInList(ana, listId))
        assertNull(db.userActivityDAO().getLastUserActivityStepInList(kia, listId))
        assertEquals(2L, db.userActivityDAO().getUserCompletedUnitsCountInList(ana, listId))
        assertEquals(listOf(false, true), db.userActivityDAO().isUnitsSkipped(ana, listId, 1, 2)!!.sorted())
        val occurrence = db.userActivityDAO().getHowManyOfEachListExistInUserActivity(ana)!!.single()
        assertEquals(listId to 2, occurrence.listId to occurrence.occurrence)

        val report = db.userActivityDAO().getUsersActivityInLists()!!
        // Each user is listed with the 3 units of s1 as the total whether or not they have any
        // activity, so Kia appears with 0 completed.
        assertEquals(listOf("Ana" to 2, "Kia" to 0), report.map { it.userFirstName to it.completedUnits })
        assertEquals(listOf(3, 3), report.map { it.totalUnits })
        assertEquals(7L to true, report[1].userUniversalId to report[1].userIsArchived)

        // After Ana's activity in the list is cleared, her last step is null again.
        db.userActivityDAO().clearUserActivity(ana, listId)
        assertNull(db.userActivityDAO().getLastUserActivityStepInList(ana, listId))

        // Kia was created archived, which is why only Ana was listed above; saving her with
        // isArchived false makes both users non-archived.
        db.userDAO().updateUser(db.userDAO().getUser(kia)!!.apply { isArchived = false })
        assertEquals(2, db.userDAO().getNonArchivedUsers()!!.size)
    }

    @Test
    fun listsWithProgress() = runBlocking {
        val user = db.userDAO().createUser(UserEntity("Ana", "B", null, false))
        val (second, secondUnits) = studyList("s2", 2, 4)
        val (first, _) = studyList("s1", 1, 2)
        studyList("lib", 3, 1, ListTypeEntity.LIBRARY)
        // The test expects this single activity on s2's step 3 to count as 3 completed units, so
        // the query counts progress by the step reached, not by activity rows.
        activity(user, secondUnits[2])

        val progress = db.userActivityDAO().getStudyListsWithUserProgress(user)!!
        // s1 is inserted after s2 but has order 1, so the result follows list order rather than
        // insertion order, and the library list is left out.
        assertEquals(listOf(first, second), progress.map { it.listEntity.id })
        assertEquals(listOf(2 to 0, 4 to 3), progress.map { it.totalUnits to it.completedUnits })
        assertEquals(ListTypeEntity.STUDY, progress[0].listEntity.type)
        assertEquals(listOf("lib"), db.listDAO().getLibraryLists().map { it.name })
        assertEquals(second, db.listDAO().getStudyListIdByOrder(2))
        assertEquals("fa-s2", db.listDAO().getStudyListPersianNameById(second))
        assertEquals(3, db.listDAO().getMaxListOrder())
    }

    @Test
    fun unitsOfAList() = runBlocking {
        val (listId, _) = studyList("s1", 1, 5)

        // Expected to return the three rows from step 2 through step 4, each joined with its unit.
        val window = db.unitListDAO().getUnitsWithUnitList(listId, 2, 3)
        assertEquals(listOf(2L, 3L, 4L), window.map { it.unitList.step })
        assertEquals(listOf("s1-u2", "s1-u3", "s1-u4"), window.map { it.unit.id })
        assertEquals("icon-s1-u3", window[1].unit.icon)
        // With 2 as the argument, the study query is expected to give u1 and u2 (level 1), and the
        // library query u3 and u4 (level 2).
        assertEquals(listOf("s1-u1", "s1-u2"), db.unitListDAO().getStudyUnits(listId, 2).map { it.id })
        assertEquals(listOf("s1-u3", "s1-u4"), db.unitListDAO().getLibraryUnits(listId, 2).map { it.id })
        assertEquals(5L, db.unitListDAO().getUnitCountByListId(listId))
        // target0 falls on the even steps, so in a five-unit list it is steps 2 and 4; the result
        // is sorted because the query's order is not part of the check.
        assertEquals(listOf(2L, 4L), db.unitListDAO().findUnitStepsInListByTarget(listId, "target0").sorted())
        assertEquals(2, db.unitListDAO().getPlayZoneUnits(listId).size)
        assertEquals("s1-u5", db.unitListDAO().getUnitList(listId, 5L)!!.unitId)
        assertNull(db.unitListDAO().getUnitList(listId, 6))
        assertNull(db.listDAO().getListIdByName("missing"))

        db.unitListDAO().removeRedundantUnitLists(listId, 4)
        assertEquals(3L, db.unitListDAO().getUnitCountByListId(listId))
    }

    @Test
    fun diagnosticsNotYetSynced() = runBlocking {
        val user = db.userDAO().createUser(UserEntity("Ana", "B", null, false))
        val (listId, unitLists) = studyList("s1", 1, 2)
        val dao = db.diagnosticsActivityDAO()
        val first = dao.insertDiagnosticsActivity(DiagnosticsActivityEntity(user, unitLists[1], 2, 1, 5000L, false))
        val second = dao.insertDiagnosticsActivity(DiagnosticsActivityEntity(user, unitLists[0], 1, 0, 6000L, true))
        dao.insertDiagnosticsQuestions(listOf(
            DiagnosticsQuestionEntity(first, "e1", "a|b", "a", DiagnosticsQuestionResultEntity.CORRECT),
            DiagnosticsQuestionEntity(first, "e2", "c", "c", DiagnosticsQuestionResultEntity.TIMEOUT)
        ))
        // Only second gets a sync timestamp, so first is the one unsynced activity, and it comes
        // back with its user, its two questions and its unit, unit-list and list.
        dao.updateServerSyncTimestamp(listOf(second), 7000L)

        val unsynced = dao.getUnsyncedDiagnosticsActivities().single()
        assertEquals(first, unsynced.diagnosticsActivity.id)
        assertEquals("Ana", unsynced.user.firstName)
        assertEquals(listOf(DiagnosticsQuestionResultEntity.CORRECT, DiagnosticsQuestionResultEntity.TIMEOUT),
            unsynced.questions.sortedBy { it.eventId }.map { it.result })
        assertEquals(listOf(2L, listId, "s1-u2", "s1"),
            listOf(unsynced.unitAndList.unitList.step, unsynced.unitAndList.list.id, unsynced.unitAndList.unit.id, unsynced.unitAndList.list.name))
        assertEquals(1L, dao.countUnsyncedDiagnosticsActivities())

        // Once first has a timestamp too, no activity is left unsynced.
        dao.updateServerSyncTimestamp(listOf(first), 8000L)
        assertEquals(0L, dao.countUnsyncedDiagnosticsActivities())
    }

    @Test
    fun deleteListRemovesEverythingThatPointsAtIt() = runBlocking {
        val user = db.userDAO().createUser(UserEntity("Ana", "B", null, false))
        val (listId, unitLists) = studyList("s1", 1, 2)
        val (keptId, keptUnits) = studyList("s2", 2, 1)
        activity(user, unitLists[0])
        activity(user, keptUnits[0])
        val diagnostics = db.diagnosticsActivityDAO().insertDiagnosticsActivity(DiagnosticsActivityEntity(user, unitLists[0], 1, 1, 1L, true))
        db.diagnosticsActivityDAO().insertDiagnosticsQuestions(listOf(DiagnosticsQuestionEntity(diagnostics, "e", "p", "a", DiagnosticsQuestionResultEntity.WRONG)))

        // Unit-list rows, a user activity and a diagnostics activity with a question all point at
        // this list. The checks below expect all of them gone, while s2 and its activity stay.
        db.listDAO().deleteList(listId)

        assertNull(db.listDAO().getListById(listId))
        assertEquals(listOf(keptId), db.listDAO().getLists().map { it.id })
        assertEquals(0L, db.unitListDAO().getUnitCountByListId(listId))
        assertEquals(0L, db.diagnosticsActivityDAO().countUnsyncedDiagnosticsActivities())
        assertEquals(1L, db.userActivityDAO().getLastUserActivityStepInList(user, keptId))
    }

    @Test
    fun foreignKeysAndUniqueNamesAreEnforced() = runBlocking {
        val (_, unitLists) = studyList("s1", 1, 1)
        // No user 99 exists, so the activity row breaks its foreign key and the insert throws. The
        // inner runBlocking is needed because the assertThrows lambda is not a suspending context.
        assertThrows(SQLiteConstraintException::class.java) {
            runBlocking { activity(userId = 99L, unitListId = unitLists[0]) }
        }
        // IGNORE skips a second list with the same name and reports -1
        assertEquals(-1L, db.listDAO().insert(ListEntity("s1", "2", ListTypeEntity.STUDY, "x", 9, "p", 1)))
    }

    @Test
    fun olderDatabaseOpensOnlyWhenItsTablesMatchVersion10() {
        val app = RuntimeEnvironment.getApplication()
        // Creates the file at the current version, optionally changes its schema by hand and
        // stamps it as version 9. It then reopens the file with MIGRATION_9_10, so Room runs the
        // migration and checks the tables on first access.
        fun reopenAsVersion9(name: String, change: String?) {
            // Room opens a database lazily, so asking for writableDatabase forces the file to be
            // created before it is edited below.
            Room.databaseBuilder(app, ApplicationDatabase::class.java, name).allowMainThreadQueries().build()
                .apply { openHelper.writableDatabase; close() }
            SQLiteDatabase.openDatabase(app.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE).apply {
                change?.let { execSQL(it) }
                version = 9
                close()
            }
            Room.databaseBuilder(app, ApplicationDatabase::class.java, name).allowMainThreadQueries()
                .addMigrations(ApplicationDatabase.MIGRATION_9_10).build()
                .apply { try { openHelper.writableDatabase } finally { close() } }
        }
        // An untouched file migrates and opens without an error.
        reopenAsVersion9("same.db", null)
        // With a table dropped before the migration, the schema no longer matches version 10, and
        // Room refuses to open the file, naming that table in its message.
        val refused = assertThrows(IllegalStateException::class.java) { reopenAsVersion9("changed.db", "DROP TABLE UserPenaltyEntity") }
        assertTrue(refused.message!!.startsWith("Migration didn't properly handle: UserPenaltyEntity"))
    }
}
