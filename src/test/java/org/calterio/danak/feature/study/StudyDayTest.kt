/*
 * Plays whole study days through MainActivity under Robolectric. setUp starts a local backend and
 * writes a server setting file that points the app at it. install lays assets, lists, a user and
 * earlier progress into files, Room and preferences, and each test calls it before start, so the
 * start chain finds that state. The tests then tap through the engine's menus and units on the GL
 * view. The helpers poll the main looper until a navigation destination or an engine controller
 * reaches the wanted state, and reflection reads private menu fields to find tap targets and star
 * colours.
 */
package org.calterio.danak.feature.study

import android.Manifest
import android.content.Intent
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import java.util.Properties
import kotlinx.coroutines.runBlocking
import org.calterio.danak.DanakApplication
import org.calterio.danak.MainActivity
import org.calterio.danak.R
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.cache.AssetFile
import org.calterio.danak.core.cache.PreferencesManager
import org.calterio.danak.core.database.ApplicationDatabase
import org.calterio.danak.core.database.entity.DiagnosticsQuestionResultEntity
import org.calterio.danak.core.database.entity.UserActivityEntity
import org.calterio.danak.core.database.entity.UserEntity
import org.calterio.danak.core.date.DayHelper
import org.calterio.danak.core.di.DatabaseModule
import org.calterio.danak.core.unit.UnitManager
import org.calterio.danak.feature.home.presentation.HomeFragment
import org.calterio.danak.feature.play_zone.presentation.PlayZoneFragment
import org.calterio.danak.feature.study.presentation.ReviewFragment
import org.calterio.danak.feature.study.presentation.StudyFragment
import org.calterio.danak.feature.unit.presentation.UnitFragment
import org.calterio.danak.stubs.server.BackendServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.meltelio.controller.OBMainViewController
import org.meltelio.controller.OBSectionController
import org.meltelio.media.OBAudioManager
import org.meltelio.onecourse.menu.GridMenu
import org.meltelio.onecourse.menu.PlayZoneMenu
import org.meltelio.onecourse.menu.SplashScreenMenu
import org.meltelio.onecourse.menu.StudyMenu
import org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsIntro
import org.meltelio.opengl.OBGLView
import org.meltelio.utils.ConfigManager
import org.meltelio.widget.OBControl
import org.meltelio.widget.OBGroup
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A study day through the app's own wiring: MainActivity starts on an install with assets (the
 * engine's files of stubs/data/assets and the study list of src/test/resources/study), a user and
 * an active list; the start chain opens Home; the child taps through the engine's menus and units
 * (touches on the GL view, as the engine stand-in takes them).
 */
@RunWith(RobolectricTestRunner::class)
class StudyDayTest {
    /**
     * Nullable so tearDown stops the server only if setUp got as far as starting it.
     */
    private var server: BackendServer? = null
    private lateinit var app: DanakApplication
    private lateinit var host: NavHostFragment
    /**
     * Filled by install and read by the assertions, which check progress for this one user and
     * list.
     */
    private var userId = 0L
    private var listId = 0L

    @Before
    fun setUp() {
        // the app's server setting points at the backend stand-in on this machine
        val data = listOf(File("../stubs/data/server"), File("stubs/data/server")).first { it.isDirectory }
        // The address isn't fixed here: baseUrl() is read back from the started server when the
        // setting file is written.
        val server = BackendServer.start(0, data).also { this.server = it }
        // The username and password in the data folder's server.properties are copied into the
        // app's setting file unchanged.
        val credentials = Properties().apply { File(data, "server.properties").reader().use { load(it) } }
        val setting = File.createTempFile("server", ".properties").apply { deleteOnExit() }
        setting.writeText("server=${server.baseUrl()}\nusername=${credentials.getProperty("username")}\n" +
            "password=${credentials.getProperty("password")}\n")
        // ServerSettings reads its file from this system property; tearDown clears it so it does
        // not leak into other tests in the same JVM.
        System.setProperty(ServerSettings.FILE_PATH_PROPERTY, setting.path)
        app = RuntimeEnvironment.getApplication() as DanakApplication
        // what the user granted at the first start; the workers the start chain enqueues run on demand only
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.POST_NOTIFICATIONS
        )
        // This has to be done before start, because the start chain enqueues workers and
        // WorkManager must already be initialised for tests by then.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /**
     * Set only by start, so tearDown skips the lifecycle calls for a test that never launched the
     * activity.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Takes the activity through pause, stop and destroy, in that order.
        controller?.pause()?.stop()?.destroy()
        server?.stop()
        System.clearProperty(ServerSettings.FILE_PATH_PROPERTY)
    }

    /**
     * Installed assets (as the asset installer leaves them), lists and units in Room (as the
     * database-refresh screen loads them), a user with the list active; [passedSteps] steps of the
     * list done on an earlier day.
     */
    private fun install(passedSteps: Int = 0, dayCompleteWithReviewed: List<Int>? = null) {
        // Engine data and masterlists are copied into the app's private files directory under
        // assets.
        val assets = File(app.filesDir, "assets")
        val engineData = listOf(File("../stubs/data/assets"), File("stubs/data/assets")).first { it.isDirectory }
        // Only these three engine folders are copied; the masterlists come from the test resources
        // below.
        for (folder in listOf("config", "menu", "oc-compare")) {
            File(engineData, folder).copyRecursively(File(assets, folder), overwrite = true)
        }
        // The !! fails at once if the study resources are missing from the test classpath.
        File(javaClass.getResource("/study/masterlists")!!.toURI()).copyRecursively(File(assets, "masterlists"), overwrite = true)
        // These two masterlists exist only as empty lists folders, so they hold no lists.
        listOf("library_fa", "playzone_fa").forEach { File(assets, "masterlists/$it/lists").mkdirs() }
        // no night hours: the day goes on whatever the hour
        val config = File(assets, "config/config.json")
        // The file is rewritten with every other key kept, and ConfigManager is reset before the
        // app starts.
        config.writeText(JSONObject(config.readText()).put("nightModeStartHour", 24).put("nightModeEndHour", 0).toString())
        ConfigManager.reset()

        PreferencesManager.createInstance(app)
        val prefs = PreferencesManager.getInstance()
        // Records the units file as a required asset and sets an installed version code, the state
        // the asset installer leaves behind.
        prefs.assetsExtraDataManager.addAssetToRequiredAssets(AssetFile("masterlists/units/units.json", "0", 1))
        prefs.assetsExtraDataManager.setLastInstalledVersionCode(116)
        // Opens the same database the app uses; it is closed before start so that only the
        // activity holds it afterwards.
        val database = DatabaseModule.provideApplicationDatabase(app)
        runBlocking {
            UnitManager(database, File(assets, "masterlists")).updateListsAndUnits()
            userId = database.userDAO().createUser(UserEntity("Sara", "Karimi", null, false))
            listId = database.listDAO().getStudyLists().first().id
            // With passedSteps = 2, steps 1 and 2 each get a completed activity dated 86,400,000
            // ms (one day) ago; with 0 the range 1..0 is empty and no rows are written.
            for (step in 1..passedSteps) {
                // The !! fails if the list has fewer steps than passedSteps.
                val unitList = database.unitListDAO().getUnitList(listId, step.toLong())!!
                database.userActivityDAO().setUserActivity(
                    UserActivityEntity(userId, unitList.id, System.currentTimeMillis() - 86_400_000L, true, false, 60_000L)
                )
            }
        }
        database.close()
        with(prefs.unitExtraDataManager) {
            // The units were just loaded by UnitManager, so the app is told not to load them
            // again.
            setShouldUpdateUnitsInDb(false)
            setCurrentUser(userId)
            setActiveStudyList(userId, listId)
            setShouldShowAboutUs(false)
            // today's session played to its end, as Study leaves it, and the units reviewed since
            dayCompleteWithReviewed?.let { reviewed ->
                setLastWorkDay(userId, listId, DayHelper.getCurrentDay())
                // The next index after the session, e.g. passedSteps = 2 gives 3.
                setCurrentStudyUnitIndex(userId, listId, passedSteps + 1)
                setWorkDayCompleted(userId, listId, true)
                // The values are 0-based grid positions, so listOf(0) marks the grid's first icon
                // as reviewed.
                reviewed.forEach { addCompletedGridMenuUnitIndex(it, userId, listId) }
            }
        }
    }

    private fun start() {
        // The same launcher intent a home screen sends, so MainActivity starts through its normal
        // entry.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, MainActivity::class.java.name)
        // setup() runs create, start, resume and makes the activity visible before returning.
        controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val activity = controller!!.get()
        // Found once after launch; screen() and fragment() read the navigation state through it.
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /**
     * Polls until the condition holds: each pass first runs the main looper's pending work, then
     * checks. The 10 ms sleep leaves time to background threads such as the server and the engine.
     * After the default 60 seconds it fails, naming the current screen.
     */
    private fun await(what: String, seconds: Int = 60, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what (on ${screen()})")
            Thread.sleep(10)
        }
    }

    /**
     * Returns the destination's resource entry name, e.g. "homeFragment", or "-" when there is no
     * destination yet.
     */
    private fun screen(): String =
        host.navController.currentDestination?.let { app.resources.getResourceEntryName(it.id) } ?: "-"

    /**
     * The host's primary navigation fragment is the fragment of the current destination.
     */
    private fun fragment(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private inline fun <reified F : Fragment> awaitScreen(name: String): F {
        // The name alone is not enough: the fragment must also be an F with its view created, so
        // that callers can use its views and controllers at once.
        await(name) { screen() == name && (fragment() as? F)?.view != null }
        return fragment() as F
    }

    /**
     * Reads a private field by name, looking first in the owner's class and then in each
     * superclass in turn, so inherited fields are found. The cast to T is unchecked, so a wrong
     * type fails where the value is used. NoSuchFieldException is thrown once the hierarchy runs
     * out.
     */
    private fun <T> field(owner: Any, name: String): T {
        var c: Class<*>? = owner.javaClass
        while (c != null) {
            try {
                val f = c.getDeclaredField(name)
                f.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                return f.get(owner) as T
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        throw NoSuchFieldException(name)
    }

    /** A finger on the GL view at the middle of the control, as the child taps. */
    private fun tap(view: OBGLView, control: OBControl) {
        val f: RectF = control.frame()
        tap(view, f.centerX(), f.centerY())
    }

    /**
     * A 50 ms down-and-up pair at one point, followed by idling the main looper so the touch
     * handlers run before the next step.
     */
    private fun tap(view: OBGLView, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits until the top controller is an S whose status equals the given one; 1 is the default,
     * the status the tests wait for before they tap.
     */
    private inline fun <reified S : OBSectionController> top(mvc: OBMainViewController, status: Int = 1): S {
        await("${S::class.java.simpleName} ready") { (mvc.topController() as? S)?.status() == status }
        return mvc.topController() as S
    }

    private fun homeToStudy(): StudyFragment {
        val home = awaitScreen<HomeFragment>("homeFragment")
        val splash = top<SplashScreenMenu>(home.mainViewController)
        // The !! fails if the splash menu has no button_start.
        tap(home.glSurfaceView, splash.objectDict["button_start"]!!)
        return awaitScreen("studyFragment")
    }

    /** Taps the study menu's big icon: the next unit of the session opens. */
    private fun tapBigIcon(study: StudyFragment): UnitFragment {
        val menu = top<StudyMenu>(study.mainViewController)
        // The icon field can still be null while the menu is already at status 1, so both are
        // awaited.
        await("the big icon") { menu.status() == 1 && field<OBControl?>(menu, "currentBigIcon") != null }
        tap(study.glSurfaceView, field<OBControl>(menu, "currentBigIcon"))
        return awaitScreen("unitFragment")
    }

    /** Plays an OC_Compare_S5 card: touches each scene's target until the unit ends. */
    private fun playCompareUnit(unit: UnitFragment) {
        // Each pass waits for status 1, taps the control that eventAttributes["target"] names in
        // objectDict, then waits until getStatusTime changes. That way a scene is never tapped
        // twice, and the loop ends when navigation leaves the unit screen.
        await("the unit launched") { unit.mainViewController.topController() != null }
        val card = unit.mainViewController.topController()
        assertEquals("OC_Compare_S5", card.javaClass.simpleName)
        while (screen() == "unitFragment") {
            await("a scene waiting for a touch, or the unit's end") { screen() != "unitFragment" || card.status() == 1 }
            if (screen() != "unitFragment") break
            val status = card.getStatusTime()
            tap(unit.glSurfaceView, card.objectDict[card.eventAttributes["target"]]!!)
            await("the touch judged") { screen() != "unitFragment" || card.getStatusTime() != status }
        }
    }

    /**
     * Reads the fill colour of the "star" child of the star group at the given index in the menu's
     * stars list.
     */
    private fun starFill(menu: StudyMenu, index: Int): Int {
        val star = field<List<OBGroup>>(menu, "stars")[index].objectDict["star"]!!
        return field(star, "fillColor")
    }

    @Test
    fun studyDayFromHomeThroughTheSessionToReview() {
        // No steps done: the session is the list's first two units, c1 then c2.
        install()
        start()
        val prefs = PreferencesManager.getInstance().unitExtraDataManager

        val study = homeToStudy()
        val unit = tapBigIcon(study)
        assertEquals("c1", unit.arguments!!.getString("unitId"))
        // In a session a unit is opened without its back button.
        assertEquals(false, unit.arguments!!.getBoolean("isBackButtonVisible"))
        playCompareUnit(unit)

        // back on Study: the unit's step is saved in Room, the first star takes its colour
        awaitScreen<StudyFragment>("studyFragment")
        val database = DatabaseModule.provideApplicationDatabase(app)
        // Polled rather than asserted at once, because the step is written after the screen has
        // already returned.
        await("progress saved") { runBlocking { database.userActivityDAO().getLastUserActivityStepInList(userId, listId) } == 1L }
        val starColor = unit.arguments!!.getInt("starColor")
        // The colour the unit was opened with must become the first star's fill.
        await("the first star coloured") { starFill(field(study, "menu"), 0) == starColor }
        // The next unit is now the session's second, index 2.
        assertEquals(2, prefs.getCurrentStudyUnitIndex(userId, listId))

        // the session's last unit, then the day is complete and Review opens with the presenter
        val second = tapBigIcon(awaitScreen("studyFragment"))
        assertEquals("c2", second.arguments!!.getString("unitId"))
        playCompareUnit(second)
        val review = awaitScreen<ReviewFragment>("reviewFragment")
        // Finishing the session's last unit completes the day, and Review opens with its
        // presenter.
        assertEquals(true, review.arguments!!.getBoolean("withPresenter"))
        assertEquals(2L, runBlocking { database.userActivityDAO().getLastUserActivityStepInList(userId, listId) })
        assertTrue(prefs.isWorkDayCompleted(userId, listId))

        // the grid: a reviewed unit opens (REVIEW) and, finished, is marked reviewed
        val grid = top<GridMenu>(review.mainViewController)
        val icons = field<List<OBGroup>>(grid, "smallIcons")
        // Two icons, one for each of the day's two units.
        await("the grid after the day-complete speech") { grid.status() == 1 && icons.size == 2 }
        // The icon at index 1 is c2, as the next assertion checks.
        tap(review.glSurfaceView, icons[1])
        val reviewed = awaitScreen<UnitFragment>("unitFragment")
        assertEquals("c2", reviewed.arguments!!.getString("unitId"))
        assertEquals("REVIEW", reviewed.arguments!!.get("openType").toString())
        playCompareUnit(reviewed)
        awaitScreen<ReviewFragment>("reviewFragment")
        // Only c2's grid index, 1, is stored as reviewed.
        await("the unit marked reviewed") { prefs.getCompletedGridMenuUnitIndexes(userId, listId) == listOf(1) }
        database.close()
    }

    @Test
    fun diagnosticsUnitSavesItsActivityWithAWrongAnswerAndARemedialUnit() {
        // steps 1 and 2 done yesterday: today's session starts with the diagnostics unit (step 3)
        install(passedSteps = 2)
        start()
        val unit = tapBigIcon(homeToStudy())
        // Steps 1 and 2 done, so the session opens at step 3, the diagnostics unit.
        assertEquals("diag", unit.arguments!!.getString("unitId"))

        // two questions, one per passed unit (threshold=2): c1 answered right, c2 wrong
        await("the unit launched") { unit.mainViewController.topController() != null }
        val intro = unit.mainViewController.topController() as OC_DiagnosticsIntro
        for (question in 0..1) {
            await("question ${question + 1}") { intro.status() == 1 && intro.options().size == 2 }
            val right = if (question == 0) "c1" else "c2"
            // For question 0 this picks the option whose answer equals c1; for question 1 it picks
            // the option whose answer is not c2, so the second answer is wrong.
            val pick = intro.options().first { (it.attributes()["answer"] == right) == (question == 0) }
            tap(unit.glSurfaceView, pick)
        }

        awaitScreen<StudyFragment>("studyFragment")
        val database = DatabaseModule.provideApplicationDatabase(app)
        // saved, then the session goes on to its next unit
        await("the diagnostics activity saved") {
            // Index 2 is the session's second unit, so reaching it shows that the diagnostics
            // result was handled.
            PreferencesManager.getInstance().unitExtraDataManager.getCurrentStudyUnitIndex(userId, listId) == 2
        }
        // single() also checks that exactly one unsynced diagnostics activity was saved.
        val activity = runBlocking { database.diagnosticsActivityDAO().getUnsyncedDiagnosticsActivities() }.single()
        assertEquals(2, activity.diagnosticsActivity.totalQuestionsCount)
        assertEquals(3L, activity.unitAndList.unitList.step)
        assertEquals(
            listOf("c1" to DiagnosticsQuestionResultEntity.CORRECT, "c2" to DiagnosticsQuestionResultEntity.WRONG),
            activity.questions.map { it.correctAnswer to it.result }
        )
        assertEquals(3L, runBlocking { database.userActivityDAO().getLastUserActivityStepInList(userId, listId) })
        // The remedial unit is read with plain SQL: exactly one row, for c2, the unit answered
        // wrong.
        database.openHelper.readableDatabase.query(
            "SELECT unitId FROM RemedialUnitEntity WHERE userId = ? AND listId = ?", arrayOf<Any>(userId, listId)
        ).use { c ->
            assertTrue(c.moveToFirst())
            assertEquals("c2", c.getString(0))
            assertEquals(1, c.count)
        }
        database.close()
    }

    @Test
    fun homeSettingsButtonOpensSettingsWithThePasswordsHomeAllows() {
        install()
        start()
        val home = awaitScreen<HomeFragment>("homeFragment")
        val button = home.requireView().findViewById<MaterialButton>(R.id.btn_settings)
        // The settings button shows the user's first and last names as created in install.
        assertEquals("Sara Karimi", button.text.toString())
        button.performClick()
        awaitScreen<Fragment>("settingsFragment")
        // The passwords reach Settings as a navigation argument on its back stack entry.
        val passwords = host.navController.getBackStackEntry(R.id.settingsFragment).arguments!!.getStringArray("availablePasswords")
        // the engine config's review, night-mode exit, list and user management passwords, then the named ones
        assertArrayEquals(
            arrayOf("1001", "1003", "1004", "1005", "startUnit", "explorer", "progress", "report", "assets"), passwords
        )
    }

    @Test
    fun completedDayOpensTheReviewGridWithReviewedStarsABackedOutUnitStaysUnreviewedAndTheBoxOpensPlayZone() {
        // the day's session (steps 1 and 2) done, its first unit reviewed since
        install(passedSteps = 2, dayCompleteWithReviewed = listOf(0))
        start()
        val review = awaitScreen<ReviewFragment>("reviewFragment")
        // The day was already complete at start, so Review opens without the presenter.
        assertFalse(review.requireArguments().getBoolean("withPresenter"))
        val grid = top<GridMenu>(review.mainViewController)
        val icons = field<List<OBGroup>>(grid, "smallIcons")
        await("the grid") { icons.size == 2 }
        // The completed property is set only on the icon at index 0, which install marked
        // reviewed; index 1 has none.
        assertEquals(true, icons[0].propertyValue("completed"))
        assertEquals(null, icons[1].propertyValue("completed"))

        // a unit left by its back button (top left) is not marked reviewed; the grid takes taps again
        tap(review.glSurfaceView, icons[1])
        val unit = awaitScreen<UnitFragment>("unitFragment")
        assertTrue(unit.requireArguments().getBoolean("isBackButtonVisible"))
        await("the unit launched") { unit.mainViewController.topController()?.status() == 1 }
        val top = unit.mainViewController.bounds()
        // Both coordinates come from the height, so the tap lands in the top-left corner; a height
        // of 800 gives (40, 40).
        tap(unit.glSurfaceView, top.height() / 20f, top.height() / 20f)
        awaitScreen<ReviewFragment>("reviewFragment")
        await("the grid clickable again") { (review.mainViewController.topController() as? GridMenu)?.status() == 1 }
        // Leaving by the back button adds no index, so only 0 stays reviewed.
        assertEquals(listOf(0), PreferencesManager.getInstance().unitExtraDataManager.getCompletedGridMenuUnitIndexes(userId, listId))

        tap(review.glSurfaceView, grid.objectDict["box"]!!)
        val playZone = awaitScreen<PlayZoneFragment>("playZoneFragment")

        // the play zone's back button: the grid says its three prompts again
        await("the play zone's menu") { (playZone.mainViewController.topController() as? PlayZoneMenu)?.status() == 1 }
        // Uses the unit screen's bounds captured earlier to hit the play zone's back button at the
        // same spot.
        tap(playZone.glSurfaceView, top.height() / 20f, top.height() / 20f)
        awaitScreen<ReviewFragment>("reviewFragment")
        await("the grid's last prompt") { OBAudioManager.audioManager.played().contains("grid_prompt_3") }
    }
}
