/*
 * Runs the app as one full-screen activity. onCreate hides the title and status bar and sets up
 * preferences, logging and OBSystemsManager. It then scales graphics to the real display size and
 * sets the config paths. Each lifecycle callback is forwarded to OBSystemsManager.sharedManager,
 * so OBSystemsManager.init in onCreate has to run before those callbacks. Immersive flags are
 * applied again on every resume and whenever the status bar comes back, and an RTL layout
 * direction switches the locale to en-US.
 */
package org.calterio.danak

import android.content.res.Configuration
import android.media.AudioManager
import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.ThreadPoolExecutor
import org.calterio.danak.core.cache.PreferencesManager
import org.meltelio.media.OBAudioManager
import org.meltelio.utils.ConfigManager
import org.meltelio.utils.OBLogger
import org.meltelio.utils.OBSystemsManager
import org.meltelio.utils.OBUtils

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_main)
        val decorView = window.decorView
        // Only the status bar is hidden here; setupWindowVisibilityFlags below adds the full
        // immersive set.
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions


        OBSystemsManager.printBuildVersion(BuildConfig.VERSION_NAME)
        setupWindowVisibilityFlags()
        PreferencesManager.createInstance(this)
        OBLogger.log("MainActivity.onCreate")
        OBSystemsManager.init(this, BuildConfig.VERSION_NAME)
        this.volumeControlStream = AudioManager.STREAM_MUSIC

        // Any exception from audio, config or executor setup is only printed, so onCreate finishes
        // with whatever setup ran before it.
        try {
            OBAudioManager()
            setUpConfig()
            // The cast relies on AsyncTask's shared executor being a ThreadPoolExecutor. A core
            // size of 20 lets up to 20 tasks start their own threads before further ones queue.
            val executor = AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor
            executor.corePoolSize = 20
            OBLogger.log("onCreate ended")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setActivityLanguage() {
        val locale = Locale("en", "US")
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        // Only called when the layout is RTL, this switches the base context to en-US and
        // left-to-right.
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

    }

    override fun onDestroy() {
        super.onDestroy()
        OBSystemsManager.sharedManager.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        OBSystemsManager.sharedManager.onPause()
    }

    override fun onResume() {
        OBSystemsManager.sharedManager.onResume()
        super.onResume()
        OBUtils.runOnMainThread {
            val direction = baseContext.resources.configuration.layoutDirection
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                setActivityLanguage()
            }
        }
        setupWindowVisibilityFlags()
    }

    override fun onStart() {
        super.onStart()
        OBSystemsManager.sharedManager.onStart()
        OBSystemsManager.sharedManager.runChecks()
    }

    override fun onStop() {
        OBSystemsManager.sharedManager.onStop()
        super.onStop()
    }

    private fun setUpConfig() {
        val displayMetrics = DisplayMetrics()
        // getRealMetrics reports the full display including system bar areas, such as 1920x1200 on
        // a landscape tablet, rather than the smaller app window.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        ConfigManager.getInstance().updateGraphicScale(width, height)
        val mainFolder = ConfigManager.getInstance().appMainFolder
        ConfigManager.getInstance().updateConfigPaths(mainFolder, true)

    }

    private fun setupWindowVisibilityFlags() {
        val decorView = window.decorView
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE.or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                                .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                                .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                                .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                                .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE.or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                        .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                        .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                        .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)

        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
    }

    override fun onBackPressed() {
        // The whole task goes to the background; the activity is neither finished nor destroyed by
        // this.
        moveTaskToBack(true)
    }
}
