/*
 * Runs asset installation as a WorkManager foreground job, turning each state from
 * InstallAssetsOnline into a progress Data payload under keys such as "state",
 * "installedAssetsSize" and "errorMessage", plus an update to one notification. doWork collects
 * the state flow until the worker is stopped, passes it through throttleLatest(1000) and routes
 * each state to a notify function. Every notify function mutates the one progressNotification
 * builder, so a setting from an earlier state stays unless a later call overwrites it. A Failed
 * state throws so the flow is re-collected, and the Result returned depends on the last terminal
 * state seen.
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
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.takeWhile
import org.calterio.danak.MainActivity
import org.calterio.danak.R
import org.calterio.danak.core.Constants
import org.calterio.danak.feature.asset_management.domain.usecase.InstallAssetsOnline
import org.calterio.danak.util.throttleLatest

/**
 * A worker that represents to user the state of installing assets by creating a static notification
 * with a progress.
 */
@HiltWorker
class OnlineAssetInstallationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val workManager: WorkManager,
    private val installAssetsOnline: InstallAssetsOnline,
) : CoroutineWorker(context, parameters) {


    /**
     * Shared, mutable builder reused for every state, keeping the same channel, icon, tap intent
     * and Stop action across updates.
     */
    private val progressNotification: NotificationCompat.Builder

    init {
        progressNotification = NotificationCompat.Builder(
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
                        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with request code 0
                        // take this intent's extras; FLAG_IMMUTABLE is only added where the API
                        // level defines it.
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
    }

    /**
     * Marks the notification dismissible and removes the bar, since setProgress(0, 0, false) shows
     * no progress; content text is cleared because the installing state filled it.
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

    /**
     * Publishes the Failed state with a fixed network-error message, then turns the notification
     * into a dismissible error with no progress bar.
     */
    private suspend fun notifyFailedState(throwable: Throwable) {
        setProgress(
            Data.Builder().putString(
                "state",
                InstallAssetsOnline.State.Failed::class.simpleName,
            ).putString(
                "errorMessage",
                applicationContext.getString(R.string.error_network_failed),
            ).build(),
        )
        val notification = progressNotification
            .setAutoCancel(true)
            .setOngoing(false)
            .setProgress(0, 0, false)
            .setContentTitle(applicationContext.getString(R.string.error_install_assets))
            .setContentText(null)
            .build()
        setForegroundNotification(Constants.ASSETS_INSTALLATION_PROGRESS_NOTIFICATION_ID, notification)
    }

    private suspend fun notifyInstallingState(
        installedAssetsSize: Long,
        totalAssetsSize: Long,
    ) {
        setProgress(
            Data.Builder().putString(
                "state",
                InstallAssetsOnline.State.Installing::class.simpleName,
            ).putLong(
                "totalAssetsSize",
                totalAssetsSize,
            ).putLong(
                "installedAssetsSize",
                installedAssetsSize,
            ).build(),
        )
        // Percent uses Long integer division, and the text shows whole mebibytes; for example
        // 52,428,800 of 209,715,200 bytes gives 100 * 52,428,800 / 209,715,200 = 25 and the text
        // values 50 and 200.
        val progress = progressNotification.setProgress(
            100,
            (100 * installedAssetsSize / totalAssetsSize).toInt(),
            false,
        ).setContentTitle(
            applicationContext.getString(
                R.string.installing_assets,
            ),
        ).setContentText(
            applicationContext.getString(
                R.string.installation_progress,
                installedAssetsSize / 1024 / 1024,
                totalAssetsSize / 1024 / 1024,
            ),
        ).build()
        setForegroundNotification(Constants.ASSETS_INSTALLATION_PROGRESS_NOTIFICATION_ID, progress)
    }

    /**
     * Shows an indeterminate bar, since sizes are not yet known in this state.
     */
    private suspend fun notifyPreparingState() {
        setProgress(
            Data.Builder().putString(
                "state",
                InstallAssetsOnline.State.Preparing::class.simpleName,
            ).build(),
        )
        val notification = progressNotification
            .setContentTitle(
                applicationContext.getString(
                    R.string.installing_assets,
                ),
            )
            .setProgress(0, 0, true)
            .build()
        setForegroundNotification(Constants.ASSETS_INSTALLATION_PROGRESS_NOTIFICATION_ID, notification)
    }

    private suspend fun setForegroundNotification(
        notificationId: Int,
        notification: Notification,
    ) {
        // From Android 14, a foreground worker must state its service type; older versions use the
        // two-argument ForegroundInfo.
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
        // Stays null unless a Completed or Failed state is handled; if the flow ends first, for
        // example after the worker is stopped, the method returns failure.
        var result: Result? = null
        try {
            installAssetsOnline().takeWhile { !isStopped }
                .throttleLatest(1000)
                .mapLatest {
                    // Because of mapLatest, a newer state cancels the handling of the previous one
                    // if that handling is still suspended.
                    when (it) {
                        is InstallAssetsOnline.State.Installing ->
                            notifyInstallingState(it.installedAssetsSize, it.totalAssetsSize)

                        InstallAssetsOnline.State.Preparing -> notifyPreparingState()
                        is InstallAssetsOnline.State.Failed -> {
                            notifyFailedState(it.throwable)
                            // Set before throwing, so a later attempt that reaches Completed
                            // overwrites it with success.
                            result = Result.retry()
                            // Spaces each re-collection at least 10 seconds after a failure.
                            delay(10_000L)
                            // Throwing makes retry(10) collect the upstream chain again; after ten
                            // retries the exception leaves collect and reaches the catch.
                            throw it.throwable
                        }

                        InstallAssetsOnline.State.Completed -> {
                            notifyCompletedState()
                            result = Result.success()
                        }

                        else -> Unit
                    }
                }.retry(10)
                .flowOn(Dispatchers.Main).collect()
        } catch (e: Exception) {
            // Any Exception, including cancellation, ends the work as failure, whatever result
            // held.
            return Result.failure()
        }
        return result ?: Result.failure()
    }
}
