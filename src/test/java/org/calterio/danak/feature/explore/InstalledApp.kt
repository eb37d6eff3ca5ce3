package org.calterio.danak.feature.explore

import android.Manifest
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.time.Duration
import org.calterio.danak.MainActivity
import org.calterio.danak.R
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.feature.settings.presentation.SettingsFragment
import org.calterio.danak.feature.settings.presentation.SimpleSettingsFragment
import org.calterio.danak.feature.startup.PreparedInstall
import org.calterio.danak.stubs.server.BackendServer
import org.meltelio.controller.OBMainViewController
import org.meltelio.widget.OBControl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app on a device with assets, lists, a user and an active list, started as the launcher
 * starts it (DanakApplication, MainActivity, the app's Dagger component): the start chain opens
 * Home. The backend stand-in answers any call the app makes meanwhile.
 */
class InstalledApp(serverData: File, settingFile: File) {

    val app: Application = RuntimeEnvironment.getApplication()
    val install: PreparedInstall
    private val server: BackendServer
    lateinit var activity: MainActivity
    lateinit var nav: NavController

    init {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.POST_NOTIFICATIONS
        )
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        File(serverData, "server.properties").writeText("username=tablet\npassword=pass\nversion.code=116\nversion.name=0.68.2\n")
        server = BackendServer.start(0, serverData)
        settingFile.writeText("server=${server.baseUrl()}\nusername=tablet\npassword=pass\n")
        System.setProperty(ServerSettings.FILE_PATH_PROPERTY, settingFile.path)
        install = PreparedInstall(app, "danak_db")
            .assetsInstalled().nightHours(24, 0).listsLoaded().userActive().listActive().aboutUsShown()
    }

    /** Starts the app (once) and waits for Home. */
    fun startAtHome(): InstalledApp = apply {
        if (::activity.isInitialized) return@apply
        install.close()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor("homeFragment")
    }

    fun stop() {
        System.clearProperty(ServerSettings.FILE_PATH_PROPERTY)
        server.stop()
    }

    /** The screen shown now. */
    fun screen(): String = app.resources.getResourceEntryName(nav.currentDestination!!.id)

    fun waitFor(screen: String) = idleUntil { screen() == screen && current<Fragment>().view != null }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> current(): T =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as T

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, its clock going 10 ms a step (the engine's work threads run meanwhile),
     * until [condition], for at most 10 s.
     */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out on ${screen()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        idle()
    }

    /** Home's settings button, then [input] in the settings answer box; the error it shows, if any. */
    fun settingsAnswer(input: String): String? {
        openSettings()
        val simple = simpleSettings()
        val box = simple.requireView().findViewById<TextInputLayout>(R.id.til_advanced_settings_answer)
        box.error = null
        box.editText!!.setText(input)
        simple.requireView().findViewById<View>(R.id.bt_settings_submit).performClick()
        idleUntil { box.error != null || !simple.isResumed }
        return box.error?.toString()
    }

    /** Home's settings button. */
    fun openSettings() {
        if (screen() != "settingsFragment") {
            activity.findViewById<View>(R.id.btn_settings).performClick()
            idleUntil { screen() == "settingsFragment" && runCatching { simpleSettings().view }.getOrNull() != null }
        }
    }

    /** Settings, the right answer to its question, then [buttonId] on advanced settings. */
    fun advancedSettingsButton(buttonId: Int) {
        openSettings()
        val question = simpleSettings().requireView().findViewById<TextInputLayout>(R.id.til_advanced_settings_answer).hint.toString()
        val answer = app.resources.getStringArray(R.array.settings_questions)
            .first { it.substringBefore("|") == question }.substringAfter("|").split(",").first()
        settingsAnswer(answer)
        val settingsHost = current<SettingsFragment>().childFragmentManager.findFragmentById(R.id.settings_nav_host_fragment)!!
        idleUntil { settingsHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(buttonId) != null }
        settingsHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(buttonId).performClick()
        idle()
    }

    private fun simpleSettings(): SimpleSettingsFragment =
        current<SettingsFragment>().childFragmentManager.findFragmentById(R.id.settings_nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<SimpleSettingsFragment>().single()

    /** A finger on the engine's view at the centre of [control], as the screen passes it on. */
    fun touch(control: OBControl) {
        val frame = control.frame()
        touchAt(frame.centerX(), frame.centerY())
    }

    fun touchAt(x: Float, y: Float) {
        val glView = engineView()
        val now = SystemClock.uptimeMillis()
        glView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        glView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** The engine's back button: the top-left square of its view. */
    fun touchEngineBackButton() {
        val bounds = OBMainViewController.getInstance().bounds()
        touchAt(bounds.left + 2f, bounds.top + 2f)
    }

    private fun engineView(): View {
        val field = current<Fragment>().javaClass.getDeclaredField("glSurfaceView").apply { isAccessible = true }
        return field.get(current<Fragment>()) as View
    }

    companion object {
        /** Files in the play-zone media folder, as a play-zone unit leaves them. */
        fun mediaFile(name: String, bytes: Int = 16): File =
            File(org.calterio.danak.core.asset.AssetUtils.playZoneMediaDirectory, name).apply { writeBytes(ByteArray(bytes) { it.toByte() }) }
    }
}
