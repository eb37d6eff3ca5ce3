/*
 * Starts MainActivity through Robolectric on the real application and follows its navigation until
 * the asset screen shows. It then drives that screen through its views, the view model from its
 * ViewModelProvider and the activity's result callback. setUp grants permissions, fixes the
 * Android id, configures WorkManager with the app's worker factory and starts a BackendServer on
 * the repository's server data. start writes the app settings file before the activity is built,
 * because the app reads the server address from it. Every visited destination is recorded, so
 * waits can check both the current screen and the order of screens.
 */
package org.calterio.danak.feature.asset_management.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.gson.Gson
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.calterio.danak.MainActivity
import org.calterio.danak.R
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.feature.asset_management.data.data_source.remote.dto.RequiredAssetsInfoDto
import org.calterio.danak.stubs.server.BackendServer
import org.calterio.danak.util.md5
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * The asset screen as the app opens it: DanakApplication, MainActivity and the start chain on a
 * fresh install, the app's component building the workers and their repositories, the server
 * stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class AssetManagementScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The application Robolectric builds from the manifest, which the WorkManager setup casts to
     * Configuration.Provider.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val repoRoot = generateSequence(File("").absoluteFile) { it.parentFile }
        .first { File(it, "stubs/data/server").isDirectory }
    private lateinit var server: BackendServer
    private lateinit var activity: MainActivity
    private var controller: ActivityController<MainActivity>? = null
    private lateinit var navController: NavController
    private val visited = mutableListOf<String>()

    @Before
    fun setUp() {
        // Makes the shadow application report these permissions as granted for the whole start
        // chain.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        // Gives ANDROID_ID the fixed value android-1 for the run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        // WorkManager as the app configures it (its Hilt worker factory), run on the test's executor.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory((app as Configuration.Provider).workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build(),
        )
        server = BackendServer.start(0, File(repoRoot, "stubs/data/server"))
    }

    @After
    fun tearDown() {
        // controller stays null when start was never reached, and then there is no activity to
        // tear down.
        controller?.pause()?.stop()?.destroy()
        System.clearProperty(ServerSettings.FILE_PATH_PROPERTY)
        server.stop()
    }

    private fun start(setting: String) {
        folder.newFile("app-server.properties").also {
            // The caller's lines are appended after the server address and credentials. start("")
            // adds nothing, while the mirror lines redirect the downloads.
            it.writeText("server=${server.baseUrl()}\nusername=danak-tablet\npassword=local-stand-in\n$setting")
            System.setProperty(ServerSettings.FILE_PATH_PROPERTY, it.path)
        }
        // setup() takes the activity through create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Records each destination's resource entry name, which lets later waits check the order
        // in which screens were reached.
        navController.addOnDestinationChangedListener { _, destination, _ -> visited += app.resources.getResourceEntryName(destination.id) }
        waitUntil("the asset screen") { shown() == "assetManagementFragment" }
    }

    private fun shown() = app.resources.getResourceEntryName(navController.currentDestination!!.id)

    /**
     * The NavHostFragment's primary navigation fragment is the screen currently shown, here the
     * asset screen.
     */
    private fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun view(id: Int): View = screen().requireView().findViewById(id)

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Same loop as the other test class, with the last visited destination added to the timeout
     * message.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; shown: ${visited.lastOrNull()}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun theAssetScreenInstallsTheAssetsFromTheServerThenReturnsToTheStart() {
        start("")
        // drop(indexOf(...)) keeps only visits from the asset screen onward, so an earlier start
        // screen does not count. If the asset screen were missing, indexOf would give -1 and drop
        // would throw.
        waitUntil("the return to the start") { "startupFragment" in visited.drop(visited.indexOf("assetManagementFragment")) }

        val list = Gson().fromJson(AssetUtils.readTextFileFromApkAssets("D_116.json"), RequiredAssetsInfoDto::class.java)
        // Each listed file must be on disk with its listed checksum, dropping the path's first
        // segment as the installer does.
        list.files.forEach { assertEquals(it.path, it.checksum, File(AssetUtils.assetsRoot, it.path.substringAfter("/")).md5()) }
        // The chain runs on to its end on a fresh install, so nothing of it is left for the next test.
        waitUntil("the user screen after the database refresh") { "inDatabaseSaveListsAndUnitsFragment" in visited && shown() == "userManagementFragment" }
    }

    @Test
    fun stopThenAZipWithAnotherMd5IsRefused() {
        // Nothing listens on port 1: the downloads keep failing until the stop button is pressed.
        start("assets.mirror1.url=http://127.0.0.1:1/\nassets.mirror2.url=http://127.0.0.1:1/\n")
        // With the mirrors unreachable the work keeps running, so the stop button stays enabled
        // long enough to be pressed.
        waitUntil("the stop button") { view(R.id.stop_button).isEnabled }
        val viewModel = ViewModelProvider(screen())[AssetManagementViewModel::class.java]
        waitUntil("the percentage") { view(R.id.percentage_textview).visibility == View.VISIBLE }
        // The text must be the percentage string formatted with the view model's current progress.
        assertEquals(app.getString(R.string.percentage, viewModel.installationProgress.value), text(R.id.percentage_textview))
        // The facts resource holds HTML, so each entry is reduced to plain text before being
        // compared with the TextView.
        val facts = app.resources.getStringArray(R.array.facts).map { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
        assertTrue(text(R.id.facts_textview) in facts)
        // After the stop, the retry button enables, the error text and state both read Stopped,
        // and stop is disabled.
        view(R.id.stop_button).performClick()
        waitUntil("the retry button") { view(R.id.retry_button).isEnabled }
        assertEquals(app.getString(R.string.assets_installation_stopped), text(R.id.error_textview))
        assertEquals(AssetManagementViewModel.Error.Stopped, viewModel.error.value)
        assertFalse(view(R.id.stop_button).isEnabled)

        view(R.id.offline_installation_button).performClick()
        // The offline button must launch an ACTION_OPEN_DOCUMENT picker for zip files only.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        assertEquals("application/zip", picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.single())
        val zip = folder.newFile("assets.zip")
        // ZipOutputStream.close finishes the open entry, so use closes the single-entry zip
        // correctly.
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("pack/a.json")); it.write("{}".toByteArray()) }
        // Delivers the picked file's URI to the activity as the picker's OK result.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))
        waitUntil("the refusal") { viewModel.error.value == AssetManagementViewModel.Error.OfflineZipFileMismatched }

        // The mismatch message is formatted with the argument 0.68.2.
        assertEquals(app.getString(R.string.error_offline_zip_file_mismatch, "0.68.2"), text(R.id.error_textview))
        assertTrue(view(R.id.offline_installation_button).isEnabled)
        // No offline work may have been enqueued, and the app must stay on the asset screen.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("assets_offline_installation_worker").get().isEmpty())
        assertEquals("assetManagementFragment", shown())
    }
}
