/*
 * Background work that asks GetLastAvailableAppVersion for the newest version code and, when it is
 * above the installed BuildConfig.VERSION_CODE, posts a notification that opens MainActivity. A
 * finished check returns success whether or not a notification was shown, and an Error result
 * returns retry so WorkManager runs the work again later. Hilt supplies the use case, and
 * WorkManager supplies the context and parameters through assisted injection.
 */
package org.calterio.danak.feature.startup.presentation

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import org.calterio.danak.BuildConfig
import org.calterio.danak.MainActivity
import org.calterio.danak.R
import org.calterio.danak.core.Constants
import org.calterio.danak.feature.startup.domain.usecase.GetLastAvailableAppVersion

@HiltWorker
internal class InAppUpdateWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val getLastAvailableAppVersion: GetLastAvailableAppVersion
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result = when (val state = getLastAvailableAppVersion()) {
        is GetLastAvailableAppVersion.State.Success -> {
            // Notify only when the available version code is newer than the installed one
            if (BuildConfig.VERSION_CODE < state.lastAvailableAppVersionCode) {
                val notificationManager = applicationContext
                    .getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager

                // From Android 8 on, the notification appears only if a channel with this id
                // already exists, and this worker does not create one.
                val notification = NotificationCompat.Builder(
                    applicationContext,
                    "in_app_update_notification_channel_id"
                ).setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setOnlyAlertOnce(true)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setContentTitle(applicationContext.getString(R.string.new_version_available))
                    .setContentIntent(
                        PendingIntent.getActivity(
                            applicationContext,
                            0,
                            Intent(applicationContext, MainActivity::class.java),
                            if (
                                android.os.Build.VERSION.SDK_INT
                                >= android.os.Build.VERSION_CODES.M
                            ) {
                                // FLAG_IMMUTABLE exists only from API 23 (M), hence the version
                                // check; older releases get FLAG_UPDATE_CURRENT alone.
                                PendingIntent.FLAG_UPDATE_CURRENT or
                                        PendingIntent.FLAG_IMMUTABLE
                            } else {
                                PendingIntent.FLAG_UPDATE_CURRENT
                            }
                        )
                    )

                // The fixed id makes each run replace the same notification instead of adding
                // another, and setOnlyAlertOnce keeps the replacement silent.
                notificationManager.notify(Constants.IN_APP_UPDATE_NOTIFICATION_ID, notification.build())
            }
            Result.success()
        }
        is GetLastAvailableAppVersion.State.Error -> Result.retry()
    }
}
