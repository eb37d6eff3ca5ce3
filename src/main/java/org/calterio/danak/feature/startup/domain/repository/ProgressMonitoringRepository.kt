package org.calterio.danak.feature.startup.domain.repository

import org.calterio.danak.feature.startup.domain.model.DiagnosticsActivityReportResult
import org.calterio.danak.feature.startup.domain.model.ProgressReport

interface ProgressMonitoringRepository {

    /**
     * Nullable result; callers must handle null before passing a report to updateLocalDatabase.
     */
    suspend fun reportUsersProgress(deviceId: String): ProgressReport?

    suspend fun updateLocalDatabase(progressReport: ProgressReport)

    /**
     * Nullable; only a non-null result can be passed to setSyncTimestampForDiagnosticsActivities.
     */
    suspend fun reportUsersDiagnosticsActivity(deviceId: String): DiagnosticsActivityReportResult?

    suspend fun setSyncTimestampForDiagnosticsActivities(
        diagnosticsActivityReportResult: DiagnosticsActivityReportResult
    )

    suspend fun getUnsyncedDiagnosticsActivityCount(): Int
}
