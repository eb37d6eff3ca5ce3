/*
 * Declares suspend operations over per-user list progress, the active study list, unit counts, and
 * reporting of progress and diagnostics activity for a device id. Each of the two report calls has
 * a counterpart that takes the type it returns: updateLocalDatabase takes a ProgressReport and
 * setSyncTimestampForDiagnosticsActivities takes a DiagnosticsActivityReportResult.
 */
package org.calterio.danak.feature.settings.domain.repository

import org.calterio.danak.feature.settings.domain.model.DiagnosticsActivityReportResult
import org.calterio.danak.feature.settings.domain.model.ListProgress
import org.calterio.danak.feature.settings.domain.model.ProgressReport

interface UserListRepository {
    suspend fun getUserProgress(userId: Long, listId: Long): ListProgress?
    suspend fun setUserProgress(userId: Long, listId: Long, progress: Int)
    suspend fun clearUserProgress(userId: Long, listId: Long)
    suspend fun setActiveStudyList(userId: Long, listId: Long)
    suspend fun getUnitsCount(listId: Long): Int
    suspend fun reportUsersProgress(deviceId: String): ProgressReport
    suspend fun updateLocalDatabase(progressReport: ProgressReport)
    /**
     * The result is nullable, so a caller must check for null before passing it to
     * setSyncTimestampForDiagnosticsActivities, which takes a non-null value.
     */
    suspend fun reportUsersDiagnosticsActivity(deviceId: String): DiagnosticsActivityReportResult?
    suspend fun setSyncTimestampForDiagnosticsActivities(diagnosticsActivityReportResult: DiagnosticsActivityReportResult)
    suspend fun getUnsyncedDiagnosticsActivityCount(): Int
}
