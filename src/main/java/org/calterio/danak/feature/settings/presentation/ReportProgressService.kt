/*
 * Runs the ReportUsersProgress report as a foreground service. Each start posts an ongoing
 * notification, promotes the service with it, then collects the report flow for this device's
 * ANDROID_ID on an IO-backed scope. A Failed or Succeed state turns that notification into a
 * final, dismissible one, leaves the foreground state and stops the service. The scope is
 * cancelled in onDestroy.
 */
package org.calterio.danak.feature.settings.presentation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.calterio.danak.R
import org.calterio.danak.core.Constants
import org.calterio.danak.feature.settings.domain.usecase.ReportUsersProgress

@AndroidEntryPoint
class ReportProgressService : Hilt_ReportProgressService() {

    @Inject
    lateinit var reportUsersProgress: ReportUsersProgress

    /**
     * SupervisorJob keeps one failed collection from cancelling the scope for later starts; the
     * onEach handlers, including notify and stopSelf, run on an IO thread.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onBind(p0: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The final states mutate this builder and rebuild it under the same id, so the result
        // replaces the progress notification rather than adding a second one.
        val notificationBuilder = NotificationCompat.Builder(this, "report_notification_channel_id")
            .setContentTitle(getString(R.string.sending_children_progress_report))
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setOngoing(true)

        val notificationId = Constants.REPORT_NOTIFICATION_ID

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val androidId = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )

        // Nothing runs until launchIn below; states other than Failed and Succeed leave the
        // notification unchanged.
        val reportFlow = reportUsersProgress(androidId).onEach { state ->
            when (state) {
                is ReportUsersProgress.State.Failed -> {
                    notificationBuilder
                        .setContentTitle(state.throwable.localizedMessage ?: getString(R.string.error))
                        .setOngoing(false)

                    notificationManager.notify(notificationId, notificationBuilder.build())

                    // Either form keeps the final notification on screen while the foreground
                    // state ends; the detach flag needs API 24.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        stopForeground(false)
                    } else {
                        stopForeground(STOP_FOREGROUND_DETACH)
                    }

                    stopSelf()
                }

                ReportUsersProgress.State.Succeed -> {
                    notificationBuilder
                        .setContentTitle(getString(R.string.children_progress_report_sent))
                        .setOngoing(false)

                    notificationManager.notify(notificationId, notificationBuilder.build())

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        stopForeground(false)
                    } else {
                        stopForeground(STOP_FOREGROUND_DETACH)
                    }

                    stopSelf()
                }

                else -> Unit
            }
        }

        // From API 34 the foreground service type must be given, so data sync is passed here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(notificationId, notificationBuilder.build())
        } else {
            startForeground(notificationId, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        }

        // Launched after startForeground so a fast result cannot call stopForeground before the
        // service is in the foreground; each start adds its own collection to the shared scope.
        reportFlow.launchIn(serviceScope)

        return super.onStartCommand(intent, flags, startId)
    }
}
