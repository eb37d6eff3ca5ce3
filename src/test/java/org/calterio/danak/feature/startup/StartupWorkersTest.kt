/*
 * Runs InAppUpdateWorker and ProgressReportWorker once each through TestListenableWorkerBuilder,
 * with a WorkerFactory that builds them from their assisted factories and real repositories,
 * against a BackendServer announcing version 117. setUp installs assets, loads lists, creates a
 * user and activates a list on an in-memory database. Each test sets the app's credentials with
 * appLogsInWith before running, and that choice decides whether the server accepts the login.
 * Accepted runs check what the worker stored: the update version and its notification, or the
 * server ids and synced diagnostics. Refused runs check for Result.retry, that nothing was stored,
 * and that exactly one error was reported.
 */
package org.calterio.danak.feature.startup

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import java.io.File
import kotlinx.coroutines.runBlocking
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.database.entity.DiagnosticsActivityEntity
import org.calterio.danak.core.database.entity.DiagnosticsQuestionEntity
import org.calterio.danak.core.database.entity.DiagnosticsQuestionResultEntity
import org.calterio.danak.core.database.entity.UserActivityEntity
import org.calterio.danak.di.NetworkModule
import org.calterio.danak.feature.startup.data.repository.RemoteInAppUpdateRepository
import org.calterio.danak.feature.startup.data.repository.RemoteProgressMonitoringRepository
import org.calterio.danak.feature.startup.domain.usecase.GetLastAvailableAppVersion
import org.calterio.danak.feature.startup.domain.usecase.ReportUsersProgress
import org.calterio.danak.feature.startup.presentation.InAppUpdateWorker
import org.calterio.danak.feature.startup.presentation.InAppUpdateWorker_AssistedFactory_Impl
import org.calterio.danak.feature.startup.presentation.InAppUpdateWorker_Factory
import org.calterio.danak.feature.startup.presentation.ProgressReportWorker
import org.calterio.danak.feature.startup.presentation.ProgressReportWorker_AssistedFactory_Impl
import org.calterio.danak.feature.startup.presentation.ProgressReportWorker_Factory
import org.calterio.danak.stubs.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The two periodic workers of the start, built by the committed assisted factories with their
 * real use cases and repositories, against the backend stand-in: one run that the server accepts
 * and one that it refuses (wrong credentials), which asks WorkManager to retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupWorkersTest {

    /**
     * Holds the server's data and the app's settings file. JUnit deletes it after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: BackendServer
    private lateinit var install: PreparedInstall
    /**
     * A getter, so each use fetches the current Robolectric application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /** Stands in for AppMetrica, which refuses the app's placeholder key under test. */
    private val logger = RecordingLogger()

    @Before
    fun setUp() {
        val data = folder.newFolder("server")
        // Version 117 is newer than the 116 that assetsInstalled records, so the update worker has
        // something to store.
        File(data, "server.properties").writeText("username=tablet\npassword=test-pass\nversion.code=117\nversion.name=0.69.0\n")
        server = BackendServer.start(0, data)
        // Gives code that reads the device id a fixed value.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        // No database file is given, so each test starts from a fresh in-memory database with one
        // user and an active study list.
        install = PreparedInstall(context).assetsInstalled().listsLoaded().userActive().listActive()
    }

    @After
    fun tearDown() {
        // Clears the settings path before the server stops, so no later code is pointed at a
        // stopped server.
        System.clearProperty(ServerSettings.FILE_PATH_PROPERTY)
        install.close()
        server.stop()
    }

    /** The app's server setting: the stand-in's URL and the credentials the app logs in with. */
    private fun appLogsInWith(password: String) {
        // A single file in the folder root is rewritten on every call. Only the password differs
        // between the tests.
        val settings = File(folder.root, "app-server.properties")
        settings.writeText("server=${server.baseUrl()}\nusername=tablet\npassword=$password\n")
        // ServerSettings reads this file through the system property, so the credentials apply to
        // the next worker run.
        System.setProperty(ServerSettings.FILE_PATH_PROPERTY, settings.path)
    }

    /** What the component's SwitchingProvider cases 0 and 18 build. */
    private val workerFactory = object : WorkerFactory() {
        // Runs each time a worker is built and reads install's database and preferences at that
        // point, so it sees whatever the test prepared beforehand.
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
            val api = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())
            val db = install.database
            val prefs = install.preferences
            // Matched by fully qualified class name. Returning null for any other class leaves
            // construction to WorkManager's default factory.
            return when (workerClassName) {
                // Factory.create takes a lambda that supplies the use case; the assisted factory
                // wraps it and then builds the worker with the runtime context and parameters.
                InAppUpdateWorker::class.java.name -> InAppUpdateWorker_AssistedFactory_Impl.create(InAppUpdateWorker_Factory.create {
                    GetLastAvailableAppVersion(logger, RemoteInAppUpdateRepository(
                        NetworkModule.provideAppVersionApiService(api), prefs.appVersionExtraDataManager))
                }).get().create(appContext, workerParameters)

                ProgressReportWorker::class.java.name -> ProgressReportWorker_AssistedFactory_Impl.create(ProgressReportWorker_Factory.create {
                    // The repository reads users, lists, unit lists, activities and diagnostics,
                    // and keeps the device's server id in deviceExtraDataManager.
                    ReportUsersProgress(logger, RemoteProgressMonitoringRepository(
                        db.userDAO(), db.listDAO(), db.unitListDAO(), db.userActivityDAO(), db.diagnosticsActivityDAO(),
                        NetworkModule.provideProgressMonitoringApiService(api), prefs.deviceExtraDataManager))
                }).get().create(appContext, workerParameters)

                else -> null
            }
        }
    }

    /**
     * startWork().get() blocks until the worker returns its Result.
     */
    private fun run(worker: Class<out ListenableWorker>): ListenableWorker.Result =
        TestListenableWorkerBuilder.from(context, worker).setWorkerFactory(workerFactory).build().startWork().get()

    private fun updateNotification() =
        shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(4)

    @Test
    fun inAppUpdateWorkerStoresTheNewerVersionAndNotifies() {
        appLogsInWith("test-pass")
        assertEquals(ListenableWorker.Result.success(), run(InAppUpdateWorker::class.java))

        // The stored code and name match what server.properties announces.
        assertEquals(117, install.preferences.appVersionExtraDataManager.availableUpdateVersionCode)
        assertEquals("0.69.0", install.preferences.appVersionExtraDataManager.availableUpdateVersionName)
        // The notification's content intent is expected to open MainActivity.
        val opens = shadowOf(updateNotification().contentIntent).savedIntent
        assertEquals("org.calterio.danak.MainActivity", opens.component!!.className)
    }

    @Test
    fun inAppUpdateWorkerRetriesWhenTheServerRefusesTheLogin() {
        appLogsInWith("wrong")
        assertEquals(ListenableWorker.Result.retry(), run(InAppUpdateWorker::class.java))

        // -1 here means no update version was stored. The refused login also posts no notification
        // and logs one error.
        assertEquals(-1, install.preferences.appVersionExtraDataManager.availableUpdateVersionCode)
        assertNull(updateNotification())
        assertEquals(1, logger.errors.size)
    }

    @Test
    fun progressReportWorkerUploadsProgressAndDiagnosticsAndKeepsTheServerIds() {
        playedOneUnitWithDiagnostics()
        appLogsInWith("test-pass")
        assertEquals(ListenableWorker.Result.success(), run(ProgressReportWorker::class.java))

        // The accepted run has stored the universal id the server assigned to the user.
        val universalId = runBlocking { install.database.userDAO().getUser(install.userId)!!.universalId }
        assertNotNull(universalId)
        assertTrue(install.preferences.deviceExtraDataManager.deviceUniversalId != -1L)
        // single() fails unless the server received exactly one diagnostics record for that user.
        val sent = server.diagnosticsOf(universalId!!).single()
        assertEquals("oc-compare-s5", sent.get("diagnosticsUnitId").asString)
        // The options stored as "a|b" arrive split into the parameters ["a", "b"].
        assertEquals(listOf("a", "b"), sent.getAsJsonArray("questions")[0].asJsonObject.getAsJsonArray("parameters").map { it.asString })
        // Every diagnostics activity was marked as synced after the upload.
        assertEquals(0L, runBlocking { install.database.diagnosticsActivityDAO().countUnsyncedDiagnosticsActivities() })
    }

    @Test
    fun progressReportWorkerRetriesWhenTheServerRefusesTheDiagnosticsLogin() {
        playedOneUnitWithDiagnostics()
        appLogsInWith("wrong")
        assertEquals(ListenableWorker.Result.retry(), run(ProgressReportWorker::class.java))

        // The progress itself needs no login and was taken; the diagnostics wait for the next run.
        assertNotNull(runBlocking { install.database.userDAO().getUser(install.userId)!!.universalId })
        // The one diagnostics activity stays unsynced, so the next run can send it.
        assertEquals(1L, runBlocking { install.database.diagnosticsActivityDAO().countUnsyncedDiagnosticsActivities() })
        assertEquals(1, logger.errors.size)
    }

    /** The first study unit played, with one diagnostics question answered. */
    private fun playedOneUnitWithDiagnostics(): Long = runBlocking {
        val db = install.database
        // The unit list at position 1 of the active study list, which the masterlists provide.
        val first = db.unitListDAO().getUnitList(install.studyListId, 1L)!!
        // Marks that unit as played by the user, with 30_000 ms as its last value.
        db.userActivityDAO().setUserActivity(UserActivityEntity(install.userId, first.id, System.currentTimeMillis(), true, false, 30_000L))
        val activityId = db.diagnosticsActivityDAO().insertDiagnosticsActivity(
            DiagnosticsActivityEntity(install.userId, first.id, 1, 0, System.currentTimeMillis(), true)
        )
        // One question whose options are "a|b" and whose answer "a" is marked CORRECT, attached to
        // the new diagnostics activity.
        db.diagnosticsActivityDAO().insertDiagnosticsQuestions(
            listOf(DiagnosticsQuestionEntity(activityId, "event-1", "a|b", "a", DiagnosticsQuestionResultEntity.CORRECT))
        )
        activityId
    }
}
