/*
 * Reads the device's ANDROID_ID and sends it to ReportUsersProgress. Succeed ends the work as
 * success, and Failed returns retry so WorkManager reschedules the report.
 */
package org.calterio.danak.feature.startup.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import org.calterio.danak.feature.startup.domain.usecase.ReportUsersProgress

@HiltWorker
internal class ProgressReportWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val reportUsersProgress: ReportUsersProgress,
) : CoroutineWorker(context, parameters) {

    /**
     * Reading ANDROID_ID raises the HardwareIds lint warning, which this annotation silences.
     */
    @SuppressLint("HardwareIds")
    override suspend fun doWork(): Result {
        // From Android 8 on, this value is scoped to the app signing key and user, so repeated
        // runs on one device send the same id.
        val deviceId = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        return when (reportUsersProgress(deviceId)) {
            ReportUsersProgress.State.Succeed -> Result.success()
            is ReportUsersProgress.State.Failed -> Result.retry()
        }
    }
}
