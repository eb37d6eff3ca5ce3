/*
 * Prepares process-wide services when the app starts. It starts Tempo's network time syncing and
 * fills AssetUtils' static fields with the app's directories, content resolver, typeface and
 * resources. It then registers three notification channels and activates analytics last. The class
 * is also WorkManager's configuration provider, handing it the Hilt-injected worker factory so
 * workers can be built with injected dependencies. Hilt fills workerFactory during super.onCreate,
 * and AssetUtils is populated here before other code reads those fields.
 */
package org.calterio.danak

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp
import io.tempo.Tempo
import io.tempo.timeSources.SlackSntpTimeSource
import java.io.File
import javax.inject.Inject
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.core.cache.PlayZoneMediaManager
import org.calterio.danak.core.logger.AppMetricaLogger
import android.graphics.Typeface

@HiltAndroidApp
class DanakApplication : Hilt_DanakApplication(), Configuration.Provider {
    /**
     * Set by Hilt during super.onCreate; because the property is lateinit, reading
     * workManagerConfiguration before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        activateTempo()
        populateAssetProperties()
        createReportNotificationChannel()
        createAssetsInstallationNotificationChannel()
        createInAppUpdateNotificationChannel()
        activateAppMetrica()
    }

    private fun activateAppMetrica() {
        // AppMetrica refuses the placeholder key with IllegalArgumentException. The app then runs
        // without analytics: AppMetricaLogger's calls reach a library that was never activated.
        val config = runCatching {
            YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withLocationTracking(true)
                .withStatisticsSending(true)
                .withSessionTimeout(15)
                .withLogs()
                .build()
        }.getOrElse { if (it is IllegalArgumentException) return else throw it }
        // Reached only when the builder succeeded, so the flag below stays false whenever
        // activation was skipped.
        YandexMetrica.activate(applicationContext, config)
        AppMetricaLogger.activated = true
    }

    private fun activateTempo() {
        // Tempo gets a single SNTP source, so its synced time depends on that one NTP pool being
        // reachable.
        Tempo.initialize(
            this,
            listOf(
                SlackSntpTimeSource(ntpPool = "0.asia.pool.ntp.org")
            )
        )
    }

    private fun createAssetsInstallationNotificationChannel() {
        // Notification channels exist only from API 26, so older versions register nothing here.
        // Running this on every launch is harmless: the system keeps an existing channel with the
        // same id and only updates its name and description. Changing the importance here
        // therefore won't affect existing installs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance: Int = NotificationManager.IMPORTANCE_LOW
            val notificationChannel =
                NotificationChannel("assets_installation_notification_channel_id", getString(R.string.assets_installation), importance)

            notificationChannel.description = getString(R.string.assets_installation_notification_channel_description)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun createInAppUpdateNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance: Int = NotificationManager.IMPORTANCE_LOW
            val notificationChannel = NotificationChannel("in_app_update_notification_channel_id", getString(R.string.in_app_update), importance)

            notificationChannel.description = getString(R.string.in_app_update_notification_channel_description)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun createReportNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // HIGH lets report notifications make sound and show as heads-up, unlike the two LOW
            // channels, which stay silent.
            val importance: Int = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel("report_notification_channel_id", getString(R.string.report_children_progress), importance)

            notificationChannel.description = getString(R.string.report_notification_channel_description)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun populateAssetProperties() {
        val root = File(filesDir, "assets")
        root.mkdirs()
        AssetUtils.assetsRoot = root
        // getExternalFilesDir returns null when shared storage is unavailable, so this field can
        // be null.
        AssetUtils.externalFilesDirectory = getExternalFilesDir(null)
        AssetUtils.cacheDirectory = cacheDir
        AssetUtils.playZoneVideoDirectory = getDir("pzvideo", MODE_PRIVATE)
        AssetUtils.playZoneMediaDirectory = getDir(PlayZoneMediaManager.MEDIA_FOLDER, MODE_PRIVATE)
        AssetUtils.contentResolver = contentResolver
        // createFromAsset throws if the font file is missing from the APK assets, which would
        // crash startup.
        AssetUtils.standardTypeFace = Typeface.createFromAsset(assets, "onebillionreader-Regular.otf")
        AssetUtils.resources = resources
    }

    /**
     * Builds a new Configuration on each access, using the factory Hilt injected.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
