/*
 * Defines in-app update operations: offered version lookup, APK lookup or download with percent
 * progress, and reminder storage.
 */
package org.calterio.danak.feature.in_app_update.domain.repository

import java.io.File
import kotlinx.coroutines.flow.Flow

interface InAppUpdateRepository {
    fun getAvailableUpdateVersionName(): String?

    fun getUpdateApkFile(versionName: String): File?

    fun downloadUpdateApkFile(versionName: String): Flow<Int>

    fun setReminderForAskToUpdate(reminderDay: Long)
}
