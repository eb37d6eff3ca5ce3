/*
 * Checks the study rules directly, without screens: an in-memory Room database is filled by
 * UnitManager from the test masterlists, and LocalStudyRepository is built on its DAOs and the
 * app's preferences. Tests record done steps with done, then run GetSessionStudyUnits or
 * AdvanceUserProgress and check the result, the database and the errors the logger gathered. The
 * logger keeps only error messages; events and environment values are dropped.
 */
package org.calterio.danak.feature.study

import android.app.Application
import androidx.room.Room
import java.io.File
import kotlinx.coroutines.runBlocking
import org.calterio.danak.core.cache.PreferencesManager
import org.calterio.danak.core.database.ApplicationDatabase
import org.calterio.danak.core.database.entity.UserActivityEntity
import org.calterio.danak.core.database.entity.UserEntity
import org.calterio.danak.core.date.DayHelper
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.core.unit.UnitManager
import org.calterio.danak.feature.study.data.repository.LocalStudyRepository
import org.calterio.danak.feature.study.domain.usecase.AdvanceUserProgress
import org.calterio.danak.feature.study.domain.usecase.GetSessionStudyUnits
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The session window and the end of the list, through the study use cases and LocalStudyRepository
 * on Room and the app's preferences (the study list of src/test/resources/study: c1, c2, diag, c3).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyRulesTest {
    private val errors = mutableListOf<String>()
    private val logger = object : Logger {
        override fun reportEvent(eventName: String, attributes: Map<String, Any>) {}
        // Each reported error message is kept, so a test can count how many errors a use case
        // reported.
        override fun reportError(message: String, throwable: Throwable) { errors += message }
        override fun putEnvironmentValue(key: String, value: String) {}
    }
    private lateinit var database: ApplicationDatabase
    private lateinit var repository: LocalStudyRepository
    /**
     * A getter, so each use reads the instance that setUp created.
     */
    private val prefs get() = PreferencesManager.getInstance().unitExtraDataManager
    private var userId = 0L
    private var listId = 0L

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // runBlocking runs the DAO calls on the test thread, so main-thread queries must be
        // allowed.
        database = Room.inMemoryDatabaseBuilder(app, ApplicationDatabase::class.java).allowMainThreadQueries().build()
        PreferencesManager.createInstance(app)
        repository = LocalStudyRepository(
            database.unitListDAO(), database.userActivityDAO(), database.listDAO(), database.remedialUnitDAO(),
            database.diagnosticsActivityDAO(), prefs
        )
        runBlocking {
            val masterlists = File(app.filesDir, "masterlists")
            File(javaClass.getResource("/study/masterlists")!!.toURI()).copyRecursively(masterlists, overwrite = true)
            listOf("library_fa", "playzone_fa").forEach { File(masterlists, "$it/lists").mkdirs() }
            UnitManager(database, masterlists).updateListsAndUnits()
            userId = database.userDAO().createUser(UserEntity("Sara", "Karimi", null, false))
            listId = database.listDAO().getStudyLists().first().id
        }
    }

    @After
    fun tearDown() = database.close()

    /**
     * Writes one completed activity per given step; the !! fails if the list has no such step.
     */
    private fun done(vararg steps: Long) = runBlocking {
        for (step in steps) {
            val unitList = database.unitListDAO().getUnitList(listId, step)!!
            database.userActivityDAO().setUserActivity(UserActivityEntity(userId, unitList.id, 0L, true, false, 1L))
        }
    }

    /**
     * The cast throws, failing the test, if the use case returns any state other than Succeed.
     */
    private fun session() = runBlocking {
        (GetSessionStudyUnits(logger, repository)(userId, listId, 2) as GetSessionStudyUnits.State.Succeed).units.map { it.id }
    }

    @Test
    fun aNewDayStartsAfterTheLastDoneStepAndTheSameDayKeepsItsSession() {
        done(1, 2)
        // With c1 and c2 done on an earlier day, the list c1, c2, diag, c3 gives the next two
        // units.
        assertEquals(listOf("diag", "c3"), session())

        // today: the session's first unit done, the second one next
        prefs.setLastWorkDay(userId, listId, DayHelper.getCurrentDay())
        prefs.setCurrentStudyUnitIndex(userId, listId, 2)
        done(3)
        // On the same day the session stays diag, c3 even though diag is now done, instead of
        // moving on to c3.
        assertEquals(listOf("diag", "c3"), session())
    }

    @Test
    fun progressPastTheListsLastUnitFailsAndWritesNothing() = runBlocking {
        done(1, 2, 3, 4)
        // Step 1,000 lies far beyond the list's four steps.
        val result = AdvanceUserProgress(logger, repository)(userId, listId, 1_000L)
        assertTrue(result is AdvanceUserProgress.State.Failed)
        assertEquals(1, errors.size)
        // Exactly one error was reported, and the last step is still 4, so nothing was written.
        assertEquals(4L, database.userActivityDAO().getLastUserActivityStepInList(userId, listId))
    }

    @Test
    fun reviewedUnitsOfOneUsersListAreNotThoseOfAnotherUserAndList() = runBlocking {
        // list 1 of user 23 and list 12 of user 3
        repository.setReviewedUnitIndex(23L, 1L, 4)
        // An index stored for user 23 and list 1 must not be returned for user 3 and list 12.
        assertEquals(emptyList<Int>(), repository.getReviewedUnitIndexes(3L, 12L))
    }
}
