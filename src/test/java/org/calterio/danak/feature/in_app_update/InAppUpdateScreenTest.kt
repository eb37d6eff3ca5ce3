package org.calterio.danak.feature.in_app_update

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import java.io.File
import org.calterio.danak.R
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.core.date.DayHelper
import org.calterio.danak.feature.in_app_update.presentation.InAppUpdateFragment
import org.calterio.danak.feature.night.RunningApp
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The update screen as startup opens it when the server has said a newer version (0.69.0, code 200)
 * exists; the APK comes from the backend stand-in's apk folder.
 */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: RunningApp
    private val apk = ByteArray(40_000) { (it % 251).toByte() }

    @Before
    fun setUp() {
        app = RunningApp(folder.newFolder("server"), folder.newFile("app-server.properties"))
        app.install.updateAvailable(200)
    }

    @After
    fun tearDown() = app.stop()

    private fun click(id: Int) {
        app.current<InAppUpdateFragment>().requireView().findViewById<View>(id).performClick()
        app.idle()
    }

    private fun downloadedApk() = File(AssetUtils.externalFilesDirectory, "App-v0.69.0.apk")

    @Test
    fun updateNowAsksForUnknownSourcesThenDownloadsTheApkAndHandsItToTheInstaller() {
        app.serveApk("0.69.0", apk)
        app.start("inAppUpdateFragment")
        val activity = shadowOf(app.activity)
        val viewModel = app.current<InAppUpdateFragment>().viewModel
        assertEquals(-1, viewModel.downloadingApkFileProgress.value)

        // The app may not install packages yet: the system's setting for it comes first
        click(R.id.update_now)
        val ask = activity.nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.action)
        assertEquals("package:${app.app.packageName}", ask.intent.dataString)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, activity.nextStartedActivity.action)
        shadowOf(app.app.packageManager).setCanRequestPackageInstalls(true)
        activity.receiveResult(ask.intent, Activity.RESULT_OK, null)

        app.idleUntil { activity.peekNextStartedActivity() != null }
        val install = activity.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("org.kcis.savadd.child_fa.provider", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The provider's name for the external files folder (res/xml/provider_paths), then the file
        assertEquals("/external_files/App-v0.69.0.apk", install.data!!.path)
        assertArrayEquals(apk, downloadedApk().readBytes())
        // The screen showed the download's progress up to the whole file
        assertEquals(100, viewModel.downloadingApkFileProgress.value)
    }

    @Test
    fun aFailedDownloadIsReportedAndLeavesNoApk() {
        // The server has no APK for the version
        shadowOf(app.app.packageManager).setCanRequestPackageInstalls(true)
        app.start("inAppUpdateFragment")
        click(R.id.update_now)
        app.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.app.getString(R.string.error_updating_app), ShadowToast.getTextOfLatestToast())
        assertFalse(downloadedApk().exists())
        assertNull(shadowOf(app.activity).nextStartedActivity)
    }

    @Test
    fun remindTomorrowKeepsStartupFromAskingAgainToday() {
        app.start("inAppUpdateFragment")
        click(R.id.remind_tomorrow)
        // Back to startup, which goes on to Home this time
        app.waitFor("homeFragment")
        assertEquals(DayHelper.getCurrentDay() + 1, app.install.preferences.appVersionExtraDataManager.askToUpdateReminder)
    }
}
