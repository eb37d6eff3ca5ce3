/*
 * Drives the real MainActivity under Robolectric against a local BackendServer and checks the
 * settings screen as a user reaches it. setUp writes matching credential files for the server and
 * the app and points ServerSettings at the app file through a system property. It also grants
 * permissions, makes WorkManager run synchronously, and prepares the installed database and engine
 * config, all before any activity exists. Each test starts with openSettingsFromHome and then
 * drives SimpleSettingsFragment through answer, which types into the answer box, submits, and
 * reports the error shown. idleUntil pumps the main looper until a condition holds; tearDown
 * destroys the activity, clears the property and stops the server.
 */
package org.calterio.danak.feature.settings

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import kotlinx.coroutines.runBlocking
import org.calterio.danak.MainActivity
import org.calterio.danak.R
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.cache.PreferencesManager
import org.calterio.danak.core.database.ApplicationDatabase
import org.calterio.danak.core.database.entity.ListEntity
import org.calterio.danak.core.database.entity.ListTypeEntity
import org.calterio.danak.core.database.entity.UnitListEntity
import org.calterio.danak.feature.settings.presentation.ReportProgressService
import org.calterio.danak.feature.startup.PreparedInstall
import org.calterio.danak.feature.settings.presentation.SettingsFragment
import org.calterio.danak.feature.settings.presentation.SimpleSettingsFragment
import org.calterio.danak.stubs.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.meltelio.utils.ConfigManager
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen as the app opens it: MainActivity starts on an installed device, the start
 * chain opens Home, and Home's settings button opens settings with the passwords Home allows.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    /**
     * Each test gets fresh server data and settings files, which are removed after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var prefs: PreferencesManager
    /**
     * Both ids stay -1 only until setUp assigns them from the prepared install and the inserted
     * second list.
     */
    private var userId = -1L
    private var secondListId = -1L

    @Before
    fun setUp() {
        val serverData = folder.newFolder("server")
        File(serverData, "server.properties").writeText("username=tablet\npassword=pass\n")
        // The server is started on port 0, and its address is read back through baseUrl rather
        // than written into the settings by hand.
        server = BackendServer.start(0, serverData)
        val setting = folder.newFile("app-server.properties")
        // Uses the same credentials as the server's own properties, so the app can sign in to this
        // server.
        setting.writeText("server=${server.baseUrl()}\nusername=tablet\npassword=pass\n")
        // Must be set before MainActivity is built. tearDown clears it so it does not carry into
        // later tests in the same JVM.
        System.setProperty(ServerSettings.FILE_PATH_PROPERTY, setting.path)
        // Granted on the shadow application before the activity exists, so permission checks made
        // during the start chain already pass.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.POST_NOTIFICATIONS
        )

        // A fixed ANDROID_ID gives the app the same device id in every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        // SynchronousExecutor runs enqueued work on the calling thread, so any work the screens
        // enqueue finishes inside the test.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())

        // An installed device with one user and an active list, a second study list, and an
        // engine config with the passwords and no night hours
        val install = PreparedInstall(app, "danak_db").assetsInstalled().listsLoaded().userActive().listActive().aboutUsShown()
        // The file's parent folders may not exist yet under the fresh assets root, so they are
        // made before the write.
        File(install.assetsRoot, ConfigManager.CONFIG_FILE).apply { parentFile!!.mkdirs() }.writeText(
            """{"reviewPassword":"rev1","returnFromReviewPassword":"ret1","listManagementPassword":"lists1",""" +
                """"userManagementPassword":"users1","exitNightModePassword":"night1","nightModeStartHour":24,"nightModeEndHour":0}"""
        )
        // Called after the file is written, so the passwords are read from this config.
        ConfigManager.reset()
        userId = install.userId
        prefs = install.preferences
        runBlocking {
            // The second list gets a single unit (the first unit in the database, at step 1),
            // which gives list management a second row to start.
            secondListId = install.database.listDAO().insert(ListEntity("danak2", "t", ListTypeEntity.STUDY, "list 2", 9, "p", 2))
            install.database.unitListDAO().insertUnitLists(
                listOf(UnitListEntity(secondListId, install.database.unitDAO().getAllUnits().first().id, 1L, 1))
            )
        }
        // Closed so that nothing else holds danak_db when MainActivity opens the same database.
        install.close()
    }

    /**
     * Held for tearDown. It stays null if a test fails before opening settings, which is why
     * tearDown uses safe calls.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        System.clearProperty(ServerSettings.FILE_PATH_PROPERTY)
        server.stop()
    }

    @Test
    fun settingsTakesPasswordsAndTheQuestionThenListManagementSetsTheList() {
        val (activity, nav) = openSettingsFromHome()
        val simple = simpleSettings(activity)
        // The active user's full name is formatted through R.string.user_name.
        assertEquals(app.getString(R.string.user_name, "Sara", "Karimi"), simple.text(R.id.tw_active_user_name))

        // answer clears the box before each try, so each returned error belongs to the input just
        // submitted.
        assertEquals(app.getString(R.string.error_wrong_answer), simple.answer("no idea"))
        assertEquals(app.getString(R.string.error_page_number_cannot_be_more_than_pages_count), simple.answer("explorer99"))
        assertEquals(app.getString(R.string.error_progress_cannot_be_more_than_list_size), simple.answer(PROGRESS_PREFIX + "99"))

        // The right answer to the question shown opens advanced settings inside the settings host
        val question = simple.requireView().findViewById<TextInputLayout>(R.id.til_advanced_settings_answer).hint.toString()
        // Each settings_questions item has the form "question|answer1,answer2". The shown hint is
        // matched to the text before "|", and the first answer after it is typed. For example,
        // "two and two|4,four" gives the answer "4".
        val answer = app.resources.getStringArray(R.array.settings_questions)
            .first { it.substringBefore("|") == question }.substringAfter("|").split(",").first()
        simple.answer(answer)
        // Advanced settings open inside SettingsFragment's own nested nav host, so that controller
        // is checked, not the activity's.
        val settingsNav = (activity.settings().childFragmentManager.findFragmentById(R.id.settings_nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.advancedSettingsFragment, settingsNav.currentDestination!!.id)

        // Advanced settings -> list management; starting the second list makes it active
        activity.settings().childFragmentManager.findFragmentById(R.id.settings_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.btn_list_management_settings).performClick()
        // List management is a destination of the activity's graph, unlike advanced settings.
        idleUntil { nav.currentDestination?.id == R.id.listManagementFragment }
        val lists = activity.findViewById<RecyclerView>(R.id.lists_recycler)
        // Waits until more than one row is bound, so both lists can be searched by title.
        idleUntil { lists.childCount > 1 }
        (0 until lists.childCount).map { lists.getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.list_title).text == "list 2" }
            .findViewById<View>(R.id.list_start_button).performClick()
        // Starting a list navigates away. After that, the preferences hold the second list as the
        // user's active study list.
        idleUntil { nav.currentDestination?.id != R.id.listManagementFragment }
        assertEquals(secondListId, prefs.unitExtraDataManager.getActiveStudyList(userId))
    }

    @Test
    fun passwordsOpenTheirScreensAndReportSendsTheProgress() {
        val (activity, nav) = openSettingsFromHome()
        simpleSettings(activity).answer("lists1")
        // The list-management password leads straight to list management in the activity's graph,
        // with no question.
        assertEquals(R.id.listManagementFragment, nav.currentDestination!!.id)

        nav.popBackStack()
        // Idled so the settings screen is resumed again before the next answer looks up its
        // fragment.
        idle()
        simpleSettings(activity).answer("report")
        // The report password starts ReportProgressService. The shadow application records the
        // intent but does not run the service.
        val started: Intent = shadowOf(app).nextStartedService
        assertEquals(ReportProgressService::class.java.name, started.component!!.className)
        // The service is created and given one start command by hand, so its work runs in the
        // test.
        val service = Robolectric.buildService(ReportProgressService::class.java, started).create().startCommand(0, 1).get()
        // Stopping itself marks the end of the service's work, so the notification and server
        // state can be checked after this.
        idleUntil { shadowOf(service).isStoppedBySelf }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals(app.getString(R.string.children_progress_report_sent), shadowOf(notification).contentTitle)

        // Reads the user from the database file in a separate connection, because the activity's
        // connection is not reachable from here.
        val universalId = inDatabase { it.userDAO().getUser(userId)!!.universalId }
        // The server gave the user a universal id and stores a recovery phrase under it.
        assertNotNull(server.recoveryPhraseOf(universalId!!))
        assertTrue(prefs.deviceExtraDataManager.deviceUniversalId > 0)
    }

    private fun openSettingsFromHome(): Pair<MainActivity, NavController> {
        // setup() takes the activity through create, start and resume, which sets off the start
        // chain toward Home.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.homeFragment }
        activity.findViewById<View>(R.id.btn_settings).performClick()
        idleUntil { nav.currentDestination?.id == R.id.settingsFragment }
        // runCatching covers the moment before the nested fragment exists, when single() in
        // simpleSettings throws.
        idleUntil { runCatching { simpleSettings(activity).view }.getOrNull() != null }
        return activity to nav
    }

    /**
     * The settings screen is the primary navigation fragment of the activity's nav host.
     */
    private fun MainActivity.settings(): SettingsFragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SettingsFragment

    /**
     * single() throws if the nested host has no SimpleSettingsFragment or has more than one.
     */
    private fun simpleSettings(activity: MainActivity): SimpleSettingsFragment =
        activity.settings().childFragmentManager.findFragmentById(R.id.settings_nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<SimpleSettingsFragment>().single()

    private fun SimpleSettingsFragment.text(id: Int) = requireView().findViewById<android.widget.TextView>(id).text.toString()

    /** Types the answer, submits it and returns the error the answer box shows then. */
    private fun SimpleSettingsFragment.answer(input: String): String? {
        val box = requireView().findViewById<TextInputLayout>(R.id.til_advanced_settings_answer)
        // Cleared first so an error left by the previous answer cannot end the wait at once.
        box.error = null
        box.editText!!.setText(input)
        requireView().findViewById<View>(R.id.bt_settings_submit).performClick()
        idleUntil { box.error != null || !isResumed }
        return box.error?.toString()
    }

    /**
     * Opens a separate Room connection to danak_db for each query and closes it even when the
     * query throws.
     */
    private fun <T> inDatabase(query: suspend (ApplicationDatabase) -> T): T {
        val db = Room.databaseBuilder(app, ApplicationDatabase::class.java, "danak_db").build()
        return try { runBlocking { query(db) } } finally { db.close() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks the condition before each looper pass and throws IllegalStateException after ten
     * seconds. The last idle runs the tasks posted by the step that made the condition true.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
        idle()
    }

    /**
     * Holds the same value as SettingsTest's constant.
     */
    private companion object {
        /** The progress password prefix as SettingsViewModel has it. */
        const val PROGRESS_PREFIX = "!TXcukA#"
    }
}
