/*
 * Drives the asset installation through AssetManagementViewModel and a test WorkManager configured
 * with the application's own worker factory on a synchronous executor. Installation runs online
 * against BackendServer instances started per test, or offline from zips built in a temporary
 * folder. Server addresses reach ServerSettings through a settings file named by a system
 * property, which tearDown clears. UI events are collected on Dispatchers.Main, so progress is
 * only seen while waitUntil idles the main looper. Results are checked on disk under
 * AssetUtils.assetsRoot, in the unique work's state and through the preference managers and
 * CheckAssetsAvailability.
 */
package org.calterio.danak.feature.asset_management.presentation

import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.gson.Gson
import java.io.File
import java.net.URI
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.calterio.danak.R
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.core.cache.AssetsExtraDataManager
import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.core.di.PreferencesModule
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.asset_management.data.data_source.remote.dto.RequiredAssetsInfoDto
import org.calterio.danak.feature.asset_management.data.repository.LocalAssetManagementRepository
import org.calterio.danak.feature.asset_management.data.repository.LocalAssetManagementRepository_Factory
import org.calterio.danak.feature.asset_management.domain.usecase.CheckAssetsAvailability
import org.calterio.danak.feature.asset_management.domain.usecase.CheckAssetsAvailability_Factory
import org.calterio.danak.feature.asset_management.domain.usecase.SetOfflineAssetsZipFile_Factory
import org.calterio.danak.stubs.server.BackendServer
import org.calterio.danak.util.md5
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The asset installation jobs as AssetManagementViewModel starts them: WorkManager unique work run
 * by the app's Hilt worker factory (the workers, use cases and repositories the app's component
 * builds), online from the server stand-in and offline from a zip.
 */
@RunWith(RobolectricTestRunner::class)
class AssetInstallationTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Walks up from the working directory until a folder holding stubs/data/server is found. If no
     * ancestor has one, first throws NoSuchElementException.
     */
    private val repoRoot = generateSequence(File("").absoluteFile) { it.parentFile }
        .first { File(it, "stubs/data/server").isDirectory }
    private val servers = mutableListOf<BackendServer>()
    private lateinit var assetsExtraDataManager: AssetsExtraDataManager
    private lateinit var unitExtraDataManager: UnitExtraDataManager
    private lateinit var localAssetManagementRepository: LocalAssetManagementRepository
    private lateinit var workManager: WorkManager
    private lateinit var viewModel: AssetManagementViewModel
    private val uiEvents = mutableListOf<AssetManagementViewModel.UiEvents>()
    /**
     * Work on this scope runs on the main looper and only advances when the looper is idled.
     * tearDown cancels it so the collector does not outlive the test.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Logger that drops every event, error and value, so the use cases run without reporting
     * anywhere.
     */
    private val logger = object : Logger {
        override fun reportEvent(eventName: String, attributes: Map<String, Any>) = Unit
        override fun reportError(message: String, throwable: Throwable) = Unit
        override fun putEnvironmentValue(key: String, value: String) = Unit
    }

    @Before
    fun setUp() {
        // The preference managers come from the app's own module, so the values the workers write
        // are the same ones the assertions read.
        val preferencesManager = PreferencesModule.providePreferencesManager(context)
        assetsExtraDataManager = preferencesManager.assetsExtraDataManager
        unitExtraDataManager = preferencesManager.unitExtraDataManager
        localAssetManagementRepository = LocalAssetManagementRepository_Factory.newInstance(assetsExtraDataManager)
        // The cast fails with ClassCastException unless the application implements
        // Configuration.Provider. SynchronousExecutor runs WorkManager's internal tasks on the
        // calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder().setWorkerFactory((context as Configuration.Provider).workManagerConfiguration.workerFactory)
                .setExecutor(SynchronousExecutor()).build(),
        )
        workManager = WorkManager.getInstance(context)
        // The view model is built through its generated factory with the real use case and the
        // test WorkManager, not through a ViewModelProvider.
        viewModel = AssetManagementViewModel_Factory.newInstance(
            SetOfflineAssetsZipFile_Factory.newInstance(logger, localAssetManagementRepository), workManager,
        )
        // Facts are supplied here so the shown fact can be checked against exactly these two
        // strings.
        viewModel.populateFacts(listOf("fact one", "fact two"))
        // Collection starts before any installation is started. Events are appended only when the
        // main looper runs.
        scope.launch { viewModel.uiEvents.collect { uiEvents += it } }
    }

    @After
    fun tearDown() {
        scope.cancel()
        servers.forEach { it.stop() }
        System.clearProperty(ServerSettings.FILE_PATH_PROPERTY)
    }

    /**
     * Each started server is recorded so that tearDown stops all of them, including ones started
     * inline in a settings string.
     */
    private fun startServer(dataDir: File) = BackendServer.start(0, dataDir).also { servers += it }

    /**
     * Each call writes a new temporary file and points the property at it, so the latest call
     * wins.
     */
    private fun useSetting(text: String) {
        val file = folder.newFile()
        file.writeText(text)
        System.setProperty(ServerSettings.FILE_PATH_PROPERTY, file.path)
    }

    /**
     * The expected files and their checksums come from the D_116.json list packed in the APK
     * assets.
     */
    private fun assetList(): RequiredAssetsInfoDto =
        Gson().fromJson(AssetUtils.readTextFileFromApkAssets("D_116.json"), RequiredAssetsInfoDto::class.java)

    /**
     * Drops everything up to the first slash, so a/b/c.json maps to stubs/data/assets/b/c.json. A
     * path with no slash is used whole.
     */
    private fun served(path: String) = File(repoRoot, "stubs/data/assets/" + path.substringAfter("/"))

    /**
     * Uses the same path mapping as served, resolved under AssetUtils.assetsRoot.
     */
    private fun installed(path: String) = File(AssetUtils.assetsRoot, path.substringAfter("/"))

    /** Runs the main looper (the view model, the workers' Main flows) until the condition holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // Real-time cap of 60 seconds. check throws IllegalStateException, naming what was
        // awaited, once it passes.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The main looper's clock moves with real time, so delays on Dispatchers.Main pass.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Null when no work was ever enqueued under that unique name.
     */
    private fun uniqueWork(name: String): WorkInfo? = workManager.getWorkInfosForUniqueWork(name).get().firstOrNull()

    /**
     * Runs the availability use case and is true only for the AssetsAvailable state.
     */
    private fun assetsAvailable() = CheckAssetsAvailability_Factory.newInstance(logger, localAssetManagementRepository)() ==
        CheckAssetsAvailability.State.AssetsAvailable

    @Test
    fun onlineInstallationKeepsMatchingFilesDeletesUnneededAndRetriesAFileWithAWrongMd5() {
        val files = assetList().files
        // At least three files are needed because the first, the second and the last each play a
        // different role, and with two files the second and the last would coincide.
        assertTrue("the asset list needs 3 files or more", files.size >= 3)
        // The kept file already has the served bytes and an old timestamp. An unchanged
        // lastModified afterward shows it was not rewritten.
        val kept = installed(files[0].path).apply { parentFile!!.mkdirs(); writeBytes(served(files[0].path).readBytes()); setLastModified(1_000_000L) }
        // The second file's content is wrong, so only a download can give it the listed checksum.
        installed(files[1].path).apply { parentFile!!.mkdirs(); writeText("stale content") }
        // A file that no listed path names, expected to be deleted by the installation.
        val unneeded = File(AssetUtils.assetsRoot, "old/unneeded.json").apply { parentFile!!.mkdirs(); writeText("{}") }
        // The first mirror serves a wrong copy of the last file: its MD5 check fails, and the retry
        // on the second mirror fetches the right one.
        val badMirror = folder.newFolder("bad-mirror")
        File(repoRoot, "stubs/data/assets").copyRecursively(File(badMirror, "assets"))
        // Appending one space changes the bad copy's bytes, and so its MD5, while its path stays
        // the same.
        File(badMirror, "assets/" + files.last().path.substringAfter("/")).appendText(" ")
        val good = startServer(File(repoRoot, "stubs/data/server"))
        // The main server is the good one, and mirror1 points at the server started on the altered
        // copy.
        useSetting("server=${good.baseUrl()}\nassets.mirror1.url=${startServer(badMirror).baseUrl()}mirror1/\n")

        viewModel.startAssetsInstallation()
        // Waits for any event, and the next line requires exactly one event, the success event.
        waitUntil("installation") { uiEvents.isNotEmpty() }

        assertEquals(AssetManagementViewModel.UiEvents.AssetsInstallationFinishedSuccessfully, uiEvents.single())
        assertEquals(WorkInfo.State.SUCCEEDED, uniqueWork("assets_online_installation_worker")!!.state)
        files.forEach { assertEquals(it.path, it.checksum, installed(it.path).md5()) }
        assertEquals(1_000_000L, kept.lastModified())
        assertFalse(unneeded.exists())
        // The installed version must be recorded as 116, and units flagged for a database update.
        assertEquals(116, assetsExtraDataManager.lastInstalledVersionCode)
        assertTrue(unitExtraDataManager.shouldUpdateUnitsInDb())
        assertTrue(assetsAvailable())
        // The fact shown must be one of the two supplied in setUp.
        assertTrue(viewModel.fact.value in listOf("fact one", "fact two"))
    }

    @Test
    fun anOnlineInstallationWithEveryFileInPlaceDownloadsNothing() {
        // Every listed file is written with the served bytes, so each checksum already matches
        // before the work starts.
        assetList().files.forEach { installed(it.path).apply { parentFile!!.mkdirs(); writeBytes(served(it.path).readBytes()) } }
        // No server: nothing needs to be fetched.
        useSetting("assets.mirror1.url=http://127.0.0.1:1/\nassets.mirror2.url=http://127.0.0.1:1/\n")

        viewModel.startAssetsInstallation()
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED alike, so the next line tells
        // them apart.
        waitUntil("installation") { uniqueWork("assets_online_installation_worker")?.state?.isFinished == true }

        assertEquals(WorkInfo.State.SUCCEEDED, uniqueWork("assets_online_installation_worker")!!.state)
        assertTrue(assetsAvailable())
    }

    @Test
    fun theNotificationsStopActionCancelsTheOnlineInstallation() {
        // Nothing listens on port 1, so every download fails and is retried until the stop.
        useSetting("assets.mirror1.url=http://127.0.0.1:1/\nassets.mirror2.url=http://127.0.0.1:1/\n")
        // Starts the online work directly, the same work name the full installation uses.
        viewModel.startOnlineInstallation()
        waitUntil("the stop button") { viewModel.isStopButtonEnabled.value }

        // The worker's foreground notification goes to WorkManager's foreground service; its Stop
        // action is WorkManager's cancel intent for that service.
        var started: Intent? = null
        // nextStartedService removes the intent it returns from the shadow's queue, so the first
        // non-null one is captured before it is lost.
        waitUntil("the foreground notification") { shadowOf(context as Application).nextStartedService?.also { started = it } != null }
        // Takes the notification WorkManager passed to its foreground service in the
        // KEY_NOTIFICATION extra.
        val notification = started!!.getParcelableExtra("KEY_NOTIFICATION", Notification::class.java)!!
        // single fails unless exactly one action is titled with the stop string.
        val stop = notification.actions.single { it.title == context.getString(R.string.stop) }
        // A real SystemForegroundService is created and handed the intent saved in the Stop
        // action's PendingIntent, as tapping it would deliver.
        Robolectric.buildService(SystemForegroundService::class.java).create().get()
            .onStartCommand(shadowOf(stop.actionIntent).savedIntent, 0, 1)
        waitUntil("the stopped state") { viewModel.error.value == AssetManagementViewModel.Error.Stopped }

        // A cancelled run must leave the retry button enabled, the stop button disabled and the
        // assets unavailable.
        assertEquals(WorkInfo.State.CANCELLED, uniqueWork("assets_online_installation_worker")!!.state)
        assertTrue(viewModel.isRetryOnlineInstallationButtonEnabled.value)
        assertFalse(viewModel.isStopButtonEnabled.value)
        assertFalse(assetsAvailable())
    }

    /**
     * The file is always named assets.zip, so a second call in one test would fail because
     * TemporaryFolder.newFile refuses an existing name.
     */
    private fun zip(vararg entries: Pair<String, ByteArray>): File = folder.newFile("assets.zip").also { file ->
        ZipOutputStream(file.outputStream()).use { zip ->
            entries.forEach { (name, bytes) -> zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry() }
        }
    }

    @Test
    fun aZipWhoseMd5DiffersIsRefused() {
        // A zip with one entry holding "[]". The view model refuses it before storing its URI or
        // enqueuing any work, and re-enables the offline button.
        val zipFile = zip("pack/masterlists/units/units.json" to "[]".toByteArray())

        viewModel.startOfflineInstallation(Uri.fromFile(zipFile))
        waitUntil("the mismatch") { viewModel.error.value != null }

        assertEquals(AssetManagementViewModel.Error.OfflineZipFileMismatched, viewModel.error.value)
        assertNull(assetsExtraDataManager.offlineZipFileURI)
        assertNull(uniqueWork("assets_offline_installation_worker"))
        assertTrue(viewModel.isOfflineInstallationButtonEnabled.value)
    }

    @Test
    fun theOfflineWorkerUnpacksTheStoredZipIntoTheAssetsRoot() {
        val files = assetList().files
        // outside.txt is looked for directly in filesDir, where the test expects nothing to be
        // written.
        val outside = File(context.filesDir, "outside.txt")
        val zipFile = zip(
            *files.map { "pack/" + it.path.substringAfter("/") to served(it.path).readBytes() }.toTypedArray(),
            "pack/../outside.txt" to "zip slip".toByteArray(),
        )
        // A leftover file in the assets root, expected to be gone after unpacking.
        File(AssetUtils.assetsRoot, "old.json").apply { parentFile!!.mkdirs(); writeText("{}") }
        // Stored the way SetOfflineAssetsZipFile stores a zip that passed its check, then enqueued
        // as AssetManagementViewModel enqueues it.
        localAssetManagementRepository.setOfflineAssetsZipFile(URI.create(Uri.fromFile(zipFile).toString()))
        // The name, REPLACE policy and tag must match what uniqueWork and the view model use, or
        // the wait below finds no work.
        workManager.enqueueUniqueWork(
            "assets_offline_installation_worker", ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<OfflineAssetInstallationWorker>().addTag("assets_installation_workers").build(),
        )
        waitUntil("unpacking") { uniqueWork("assets_offline_installation_worker")!!.state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, uniqueWork("assets_offline_installation_worker")!!.state)
        files.forEach { assertEquals(it.path, it.checksum, installed(it.path).md5()) }
        assertFalse(File(AssetUtils.assetsRoot, "old.json").exists())
        assertFalse(outside.exists())
        // The offline path must also flag units for a database update and leave the assets
        // available.
        assertTrue(unitExtraDataManager.shouldUpdateUnitsInDb())
        assertTrue(assetsAvailable())
    }
}
