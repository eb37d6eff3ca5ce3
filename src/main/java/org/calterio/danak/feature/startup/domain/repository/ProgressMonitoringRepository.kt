package org.calterio.danak.feature.startup.domain.repository

import org.calterio.danak.feature.startup.domain.model.DiagnosticsActivityReportResult
import org.calterio.danak.feature.startup.domain.model.ProgressReport

interface ProgressMonitoringRepository {

    /**
     * The server's reply to the report; a failed call throws.
     */
    suspend fun reportUsersProgress(deviceId: String): ProgressReport

    suspend fun updateLocalDatabase(progressReport: ProgressReport)

    /**
     * The ids sent and the time they were sent; a failed call throws.
     */
    suspend fun reportUsersDiagnosticsActivity(deviceId: String): DiagnosticsActivityReportResult

    suspend fun setSyncTimestampForDiagnosticsActivities(
        diagnosticsActivityReportResult: DiagnosticsActivityReportResult
    )

    suspend fun getUnsyncedDiagnosticsActivityCount(): Int
}
