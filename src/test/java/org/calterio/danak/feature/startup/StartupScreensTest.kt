/*
 * Launches MainActivity through Robolectric on a prepared install that shares the app's database
 * file, then reads the navigation destination the start chain lands on. setUp grants permissions
 * and fixes a device id. It also initializes a synchronous test WorkManager, starts a
 * BackendServer on a free port and points ServerSettings at a properties file that names it. start
 * closes the install's own database handle so the app can open the same file, records every
 * destination it visits, and polls the main looper until the wanted screen appears or 20 s pass.
 * Each test prepares the install step by step, starts the app and checks the screen name,
 * sometimes followed by the stored data.
 */
package org.calterio.danak.feature.startup

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.calterio.danak.MainActivity
import org.calterio.danak.R
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.feature.startup.presentation.InAppUpdateWorker
import org.calterio.danak.feature.startup.presentation.ProgressReportWorker
import org.calterio.danak.stubs.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app started as the launcher starts it (DanakApplication, MainActivity, the app's Dagger
 * component) on prepared installs: each reaches the first screen of the start chain that its data
 * selects. The about-us and database-refresh screens do their work and hand back to the chain.
 */
@RunWith(RobolectricTestRunner::class)
class StartupScreensTest {

    /**
     * Holds the server's data folder and the app's settings file. JUnit deletes it after each
     * test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: BackendServer
    private lateinit var install: PreparedInstall
    /**
     * Resource entry names of the destinations in the order they were shown, filled by the
     * listener added in start.
     */
    private val visited = mutableListOf<String>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric grants these to the application, so any check of them in the launched app
        // succeeds.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.POST_NOTIFICATIONS
        )
        // Gives code that reads the device id a fixed value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        // The workers the start schedules stay queued; any call the app makes goes to the stand-in.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val data = folder.newFolder("server")
        // The server reads these credentials and version 116, which is also the version
        // assetsInstalled records as installed.
        File(data, "server.properties").writeText("username=tablet\npassword=test-pass\nversion.code=116\nversion.name=0.68.2\n")
        // Port 0 lets the system choose a free port, which baseUrl then reports.
        server = BackendServer.start(0, data)
        val setting = folder.newFile("app-server.properties")
        setting.writeText("server=${server.baseUrl()}\nusername=tablet\npassword=test-pass\n")
        // ServerSettings reads its file from this system property. tearDown clears it so it does
        // not outlast the test.
        System.setProperty(ServerSettings.FILE_PATH_PROPERTY, setting.path)
        // Uses the app's own database file name, so the launched app reads exactly what the
        // install writes.
        install = PreparedInstall(app, "danak_db")
    }

    @After
    fun tearDown() {
        // controller is null when a test never called start, and then the ?. chain does nothing.
        controller?.pause()?.stop()?.destroy()
        System.clearProperty(ServerSettings.FILE_PATH_PROPERTY)
        server.stop()
    }

    private lateinit var navController: NavController
    private lateinit var activity: MainActivity
    private var controller: ActivityController<MainActivity>? = null

    /** Starts the app as the launcher does (or as Android restores it from [state]), then [shownAfter]. */
    private fun start(screen: String, state: Bundle? = null): String {
        // Closes the install's handle before launch so the app opens the file on its own. Tests
        // that later read the database open a new PreparedInstall on the same file.
        install.close()
        // setup() takes the activity through create, start and resume. With a bundle it is created
        // from that saved state, as Android does when it restores an activity.
        controller = Robolectric.buildActivity(MainActivity::class.java).let { if (state == null) it.setup() else it.setup(state) }
        activity = controller!!.get()
        navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // NavController also calls a newly added listener for the current destination, if there is
        // one, so the first screen is recorded too.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            visited += activity.resources.getResourceEntryName(destination.id)
        }
        return shownAfter(screen)
    }

    /** Lets the chain run until [screen] is shown (at most 20 s); the screen shown then. */
    private fun shownAfter(screen: String): String {
        // The resource entry name of the current destination, for example "homeFragment".
        fun shown() = RuntimeEnvironment.getApplication().resources.getResourceEntryName(navController.currentDestination!!.id)
        idleUntil { shown() == screen }
        // Returns whatever is shown even after a timeout, so the assertion names the screen
        // actually reached instead of hanging.
        return shown()
    }

    /** Waits until the list choice shows its lists, so its loading ends within the test. */
    private fun listsShown() = idleUntil { activity.findViewById<RecyclerView>(R.id.lists_recycler).childCount > 0 }

    /** Runs the main looper until [condition] holds, at most 20 s. */
    private fun idleUntil(condition: () -> Boolean) {
        // The deadline uses wall-clock time, because background threads such as the database and
        // the server run in real time.
        val deadline = System.currentTimeMillis() + 20_000
        // The condition is checked first, so the call returns at once when it already holds.
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Runs every task queued on the main looper now; the sleep then gives background work
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Hours 24 to 0 are never night, so the clock cannot send the app to the night screen.
     */
    private fun ready() = install.assetsInstalled().nightHours(24, 0).listsLoaded().userActive().listActive().aboutUsShown()

    @Test
    fun aNewerVersionComesFirst() {
        install.updateAvailable(117)
        assertEquals("inAppUpdateFragment", start("inAppUpdateFragment"))
    }

    @Test
    fun missingAssetsOpenTheAssetInstaller() {
        assertEquals("assetManagementFragment", start("assetManagementFragment"))
    }

    @Test
    fun freshAssetsAreLoadedIntoTheDatabaseThenAUserIsAsked() {
        install.assetsInstalled().nightHours(24, 0)
        assertEquals("userManagementFragment", start("userManagementFragment"))
        // The first recorded destination shows the chain went through the database-refresh screen
        // before asking for a user.
        assertEquals("inDatabaseSaveListsAndUnitsFragment", visited.first())
        // Reopens the app's file to confirm the refresh persisted: one study list, and the update
        // flag cleared.
        val reopened = PreparedInstall(RuntimeEnvironment.getApplication(), "danak_db")
        assertEquals(1, runBlocking { reopened.database.listDAO().getStudyLists().size })
        assertFalse(reopened.unitExtraData.shouldUpdateUnitsInDb())
    }

    @Test
    fun aUnitFileReadWhileHalfWrittenIsReadAgainOnceWhole() {
        install.assetsInstalled().nightHours(24, 0)
        val units = File(install.assetsRoot, "masterlists/units/units.json")
        val whole = units.readText()
        // Keeps only the first half of the characters, for example 500 of 1000, so the unit file
        // no longer parses.
        units.writeText(whole.substring(0, whole.length / 2))
        // With a half file the refresh screen is shown and stays there, since the chain does not
        // move on.
        assertEquals("inDatabaseSaveListsAndUnitsFragment", start("inDatabaseSaveListsAndUnitsFragment"))
        units.writeText(whole)
        // Once the whole file is back, the refresh completes and the chain moves on to user
        // choice.
        assertEquals("userManagementFragment", shownAfter("userManagementFragment"))
    }

    @Test
    fun aUserWithoutListChoosesOne() {
        // No list is activated, so the chain stops at list choice.
        install.assetsInstalled().nightHours(24, 0).listsLoaded().userActive()
        assertEquals("listManagementFragment", start("listManagementFragment"))
        listsShown()
    }

    @Test
    fun nightHoursOpenTheNightScreen() {
        ready().nightHours(0, 0)
        assertEquals("nightFragment", start("nightFragment"))
    }

    @Test
    fun aboutUsShowsFifteenSecondsThenHomeOpens() {
        ready().unitExtraData.setShouldShowAboutUs(true)
        assertEquals("aboutUsFragment", start("aboutUsFragment"))
        // Advances the main looper's clock by 15 s, running the messages the about-us timer
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals("homeFragment", shownAfter("homeFragment"))
        assertFalse(install.unitExtraData.shouldShowAboutUs())
    }

    @Test
    fun aboutUsRestoredAfterTheProcessEndedStillHandsOnToHome() {
        ready().unitExtraData.setShouldShowAboutUs(true)
        assertEquals("aboutUsFragment", start("aboutUsFragment"))
        val state = Bundle()
        // The state is saved between stop and destroy, the order Android uses before it ends a
        // process.
        controller!!.pause().stop().saveInstanceState(state).destroy()
        // Relaunching from the saved bundle brings back the about-us screen instead of starting
        // the chain anew.
        assertEquals("aboutUsFragment", start("aboutUsFragment", state))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals("homeFragment", shownAfter("homeFragment"))
    }

    @Test
    fun aCompletedDayOpensReview() {
        ready().studyDayComplete()
        assertEquals("reviewFragment", start("reviewFragment"))
    }

    @Test
    fun aPlainDayOpensHome() {
        ready()
        assertEquals("homeFragment", start("homeFragment"))
    }

    @Test
    fun aCompletedListGoesBackToListChoice() {
        ready().listComplete()
        assertEquals("listManagementFragment", start("listManagementFragment"))
        listsShown()
        // Completing the list clears the user's active study list, which reads back as -1.
        assertEquals(-1L, install.unitExtraData.getActiveStudyList(install.userId))
    }

    @Test
    fun theStartSchedulesBothWorkersAndTheAppsFactoryBuildsThem() {
        ready()
        start("homeFragment")
        val app = RuntimeEnvironment.getApplication()
        // Both unique works stay enqueued: starting the app schedules them but does not run them
        // here.
        for (name in listOf("progress_report_worker", "in_app_update_worker")) {
            assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single().state)
        }

        // The application serves as WorkManager's Configuration.Provider, so this is the worker
        // factory the app itself uses.
        val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        val run = { worker: Class<out ListenableWorker> ->
            TestListenableWorkerBuilder.from(app, worker).setWorkerFactory(factory).build().startWork().get()
        }
        assertEquals(ListenableWorker.Result.success(), run(ProgressReportWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), run(InAppUpdateWorker::class.java))
        // The progress run has stored a server-assigned universal id on the user, read back here
        // through a new handle on the app's file.
        val user = runBlocking { PreparedInstall(app, "danak_db").database.userDAO().getUser(install.userId)!! }
        assertNotNull(user.universalId)
    }
}
