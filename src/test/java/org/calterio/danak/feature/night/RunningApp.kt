package org.calterio.danak.feature.night

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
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
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.feature.settings.presentation.SettingsFragment
import org.calterio.danak.feature.settings.presentation.SimpleSettingsFragment
import org.calterio.danak.feature.startup.PreparedInstall
import org.calterio.danak.feature.unit.presentation.UnitFragment
import org.calterio.danak.stubs.server.BackendServer
import org.meltelio.controller.OBMainViewController
import org.meltelio.controller.OBSectionController
import org.meltelio.widget.OBControl
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A device with assets, lists, a user and an active list (never night), started as the launcher
 * starts it: DanakApplication, MainActivity, the app's Dagger component. The backend stand-in
 * serves [serverData]; the app's server setting points at it.
 */
class RunningApp(private val serverData: File, settingFile: File) {

    val app: Application = RuntimeEnvironment.getApplication()
    val install: PreparedInstall
    private val server: BackendServer
    lateinit var activity: MainActivity
    private var controller: ActivityController<MainActivity>? = null
    lateinit var nav: NavController

    init {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.POST_NOTIFICATIONS
        )
        // A device has an Android ID (Robolectric's has none until set)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c0e7b21d468")
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        File(serverData, "server.properties").writeText("username=tablet\npassword=pass\nversion.code=116\nversion.name=0.68.2\n")
        server = BackendServer.start(0, serverData)
        settingFile.writeText("server=${server.baseUrl()}\nusername=tablet\npassword=pass\n")
        System.setProperty(ServerSettings.FILE_PATH_PROPERTY, settingFile.path)
        install = PreparedInstall(app, "danak_db")
            .assetsInstalled().nightHours(24, 0).listsLoaded().userActive().listActive().aboutUsShown()
        // A full battery, as the system's sticky broadcast says to every receiver that registers.
        battery(100, charging = false)
    }

    /** The APK the server hands out for [versionName]. */
    fun serveApk(versionName: String, bytes: ByteArray) {
        File(serverData, "apk").apply { mkdirs() }.resolve("App-v$versionName.apk").writeBytes(bytes)
    }

    /** Starts the app and waits for [screen]. */
    fun start(screen: String = "homeFragment"): RunningApp = apply {
        install.close()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor(screen)
    }

    fun stop() {
        controller?.pause()?.stop()?.destroy()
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

    /** The minute tick the system sends to the screens' time receivers. */
    fun timeTick() {
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        idle()
    }

    /** The system's sticky battery broadcast: [level] percent, charging or not. */
    @Suppress("DEPRECATION")
    fun battery(level: Int, charging: Boolean) {
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(
                    BatteryManager.EXTRA_STATUS,
                    if (charging) BatteryManager.BATTERY_STATUS_CHARGING else BatteryManager.BATTERY_STATUS_DISCHARGING
                )
        )
        idle()
    }

    /** A finger on the engine's view at ([x], [y]), as the screen passes it on. */
    fun touchAt(x: Float, y: Float) {
        val glView = engineView()
        val now = SystemClock.uptimeMillis()
        glView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        glView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** One finger event ([action]: down, move or up) on the engine's view at ([x], [y]). */
    fun finger(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        engineView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        idle()
    }

    /** Home's settings button unless Settings is shown, then [input] in its answer box; the error it shows, if any. */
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

    /** Settings' start-unit answer "@[unitId]": the unit screen opens; its first section. */
    fun openUnit(unitId: String): OBSectionController {
        settingsAnswer("@$unitId")
        waitFor("unitFragment")
        val unit = current<UnitFragment>()
        idleUntil { unit.mainViewController.topController() != null }
        return unit.mainViewController.topController()
    }

    /** Home's settings button, unless Settings is shown already. */
    fun openSettings() {
        if (screen() != "settingsFragment") activity.findViewById<View>(R.id.btn_settings).performClick()
        idleUntil { screen() == "settingsFragment" && runCatching { simpleSettings().view }.getOrNull() != null }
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

    /** The engine's section on top of the current screen's stack. */
    fun topSection() = OBMainViewController.getInstance()?.topController()

    /** A finger on the engine's view at the centre of [control], as the screen passes it on. */
    fun touch(control: OBControl) {
        val frame = control.frame()
        touchAt(frame.centerX(), frame.centerY())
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
            File(AssetUtils.playZoneMediaDirectory, name).apply { writeBytes(ByteArray(bytes) { it.toByte() }) }
    }
}
