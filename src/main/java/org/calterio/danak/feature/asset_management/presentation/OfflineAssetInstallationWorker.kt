/*
 * doWork collects the states of InstallAssetsOffline, stops taking them once the worker is
 * stopped, passes them through throttleLatest(1000) and hands each one to a notify function. Each
 * notify function except the Completed one publishes progress Data under a "state" key. All of
 * them then call setForegroundNotification with the same notification id, so each state replaces
 * the notification shown before it. They all change the one shared progressNotification builder.
 * Failed and Completed set the Result that doWork returns, and any other ending returns failure.
 */
package org.calterio.danak.feature.asset_management.presentation

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.takeWhile
import org.calterio.danak.MainActivity
import org.calterio.danak.R
import org.calterio.danak.core.Constants
import org.calterio.danak.feature.asset_management.domain.usecase.InstallAssetsOffline
import org.calterio.danak.util.throttleLatest

/**
 * Unpacks the zip the user picked into the assets root, showing its progress in a notification
 * and in its WorkInfo progress, like OnlineAssetInstallationWorker does for downloads.
 */
@HiltWorker
class OfflineAssetInstallationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val workManager: WorkManager,
    private val installAssetsOffline: InstallAssetsOffline,
) : CoroutineWorker(context, parameters) {


    /**
     * This one builder is reused for every state, so a setting made by one notify call stays in
     * force for later ones; that is why Failed and Completed set autoCancel, ongoing, progress and
     * text explicitly. A tap opens MainActivity, and the Stop action cancels this work by its id
     * through WorkManager.
     */
    private val progressNotification: NotificationCompat.Builder =
        NotificationCompat.Builder(
            applicationContext,
            "assets_installation_notification_channel_id",
        )
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    Intent(
                        applicationContext,
                        MainActivity::class.java,
                    ),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // FLAG_IMMUTABLE exists only from API 23, and apps targeting API 31 or
                        // later must state mutability.
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    },
                ),
            ).addAction(
                NotificationCompat.Action(
                    null,
                    applicationContext.getString(R.string.stop),
                    workManager.createCancelPendingIntent(id),
                ),
            )

    /**
     * Preparing shows an indeterminate bar and no size figures.
     */
    private suspend fun notifyPreparingState() {
        // Observers read "state" as the simple name of an InstallAssetsOffline.State subclass.
        setProgress(
            Data.Builder().putString(
                "state",
                InstallAssetsOffline.State.Preparing::class.simpleName,
            ).build(),
        )
        val notification = progressNotification
            .setContentTitle(applicationContext.getString(R.string.installing_assets))
            .setProgress(0, 0, true)
            .build()
        setForegroundNotification(Constants.ASSETS_INSTALLATION_PROGRESS_NOTIFICATION_ID, notification)
    }

    private suspend fun notifyInstallingState(
        installedAssetsSize: Long,
        totalAssetsSize: Long,
    ) {
        // Observers get both byte counts as longs, not the percentage.
        setProgress(
            Data.Builder().putString(
                "state",
                InstallAssetsOffline.State.Installing::class.simpleName,
            ).putLong(
                "totalAssetsSize",
                totalAssetsSize,
            ).putLong(
                "installedAssetsSize",
                installedAssetsSize,
            ).build(),
        )
        // The total comes from the asset list while the count is of unzipped bytes, so the bar
        // is capped at 100.
        val percentage = if (totalAssetsSize > 0) (100 * installedAssetsSize / totalAssetsSize).coerceAtMost(100) else 0
        // For example, 31,457,280 of 125,829,120 bytes gives 100 * 31,457,280 / 125,829,120 = 25,
        // and the text reads 30 of 120 because sizes are shown in whole MiB, rounded down.
        // Multiplying before dividing keeps the percentage from truncating to 0.
        val notification = progressNotification
            .setProgress(100, percentage.toInt(), false)
            .setContentTitle(applicationContext.getString(R.string.installing_assets))
            .setContentText(
                applicationContext.getString(
                    R.string.installation_progress,
                    installedAssetsSize / 1024 / 1024,
                    totalAssetsSize / 1024 / 1024,
                ),
            ).build()
        setForegroundNotification(Constants.ASSETS_INSTALLATION_PROGRESS_NOTIFICATION_ID, notification)
    }

    private suspend fun notifyFailedState() {
        // The errorMessage text is always R.string.error_install_assets, whatever the failure was.
        setProgress(
            Data.Builder().putString(
                "state",
                InstallAssetsOffline.State.Failed::class.simpleName,
            ).putString(
                "errorMessage",
                applicationContext.getString(R.string.error_install_assets),
            ).build(),
        )
        // Turning off ongoing and turning on auto-cancel let the user dismiss the notification.
        // Progress 0, 0, false removes the bar, and a null content text clears the size line left
        // from Installing.
        val notification = progressNotification
            .setAutoCancel(true)
            .setOngoing(false)
            .setProgress(0, 0, false)
            .setContentTitle(applicationContext.getString(R.string.error_install_assets))
            .setContentText(null)
            .build()
        setForegroundNotification(Constants.ASSETS_INSTALLATION_PROGRESS_NOTIFICATION_ID, notification)
    }

    /**
     * Completed publishes no progress Data, so the success Result is its only signal.
     */
    private suspend fun notifyCompletedState() {
        val notification = progressNotification
            .setAutoCancel(true)
            .setOngoing(false)
            .setProgress(0, 0, false)
            .setContentTitle(applicationContext.getString(R.string.finish_installation))
            .setContentText(null)
            .build()
        setForegroundNotification(Constants.ASSETS_INSTALLATION_PROGRESS_NOTIFICATION_ID, notification)
    }

    private suspend fun setForegroundNotification(
        notificationId: Int,
        notification: Notification,
    ) {
        // From API 34 on, a foreground service type must accompany the notification, and data sync
        // is given here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            setForeground(
                ForegroundInfo(
                    notificationId,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                ),
            )
        } else {
            setForeground(ForegroundInfo(notificationId, notification))
        }
    }

    override suspend fun doWork(): Result {
        // Written inside mapLatest and read after collect returns, so it holds the outcome of
        // whichever of Failed or Completed was handled last.
        var result: Result? = null
        try {
            // takeWhile ends the flow at the first state seen after a stop, which leaves result
            // null. flowOn(Dispatchers.Main) runs everything above it on the main thread,
            // including the use case and the notify calls, and collect() only drains the flow.
            installAssetsOffline().takeWhile { !isStopped }
                .throttleLatest(1000)
                .mapLatest {
                    // mapLatest cancels a branch that is still running when a newer state arrives,
                    // so a state that came after Failed would cut its 10 s delay short.
                    when (it) {
                        InstallAssetsOffline.State.Preparing -> notifyPreparingState()
                        is InstallAssetsOffline.State.Installing ->
                            notifyInstallingState(it.installedAssetsSize, it.totalAssetsSize)

                        // The same zip would fail again, so a failure is not retried; the user
                        // picks a file again or retries online.
                        is InstallAssetsOffline.State.Failed -> {
                            notifyFailedState()
                            result = Result.failure()
                            // WorkInfo drops progress data once the work ends, so the failed
                            // state is held for observers as long as the online worker holds it.
                            delay(10_000L)
                        }

                        InstallAssetsOffline.State.Completed -> {
                            notifyCompletedState()
                            result = Result.success()
                        }
                    }
                }
                .flowOn(Dispatchers.Main).collect()
        } catch (e: Exception) {
            // Any exception lands here, including the CancellationException thrown when the work
            // is cancelled, and returns failure without showing the failed notification.
            return Result.failure()
        }
        // A null result means the flow ended without Completed or Failed, e.g. after a stop.
        return result ?: Result.failure()
    }
}
