/*
 * Backs in-app update checks with a remote API and with local preferences held by
 * AppVersionExtraDataManager. The reminder day and the known update version code are stored there;
 * each is read back with -1 turned into null. The latest version is fetched in two calls:
 * authenticate must finish first, because its token goes into the Bearer header of the version
 * request.
 */
package org.calterio.danak.feature.startup.data.repository

import javax.inject.Inject

import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.cache.AppVersionExtraDataManager
import org.calterio.danak.di.qualifiers.Api
import org.calterio.danak.feature.startup.data.data_source.remote.AppVersionApiService
import org.calterio.danak.feature.startup.data.data_source.remote.dto.CredentialDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.toAppVersion
import org.calterio.danak.feature.startup.domain.model.AppVersion
import org.calterio.danak.feature.startup.domain.repository.InAppUpdateRepository

class RemoteInAppUpdateRepository @Inject constructor(
    @Api private val appVersionApiService: AppVersionApiService,
    private val appVersionExtraDataManager: AppVersionExtraDataManager
) : InAppUpdateRepository {

    /**
     * The prefs keep -1 for "no reminder".
     */
    override fun getAskToUpdateReminderDay(): Long? =
        appVersionExtraDataManager.askToUpdateReminder.takeIf { it != -1L }

    /**
     * Logs in with the configured credentials, then asks for the last version with the token.
     */
    override suspend fun retrieveLastAvailableAppVersion(): AppVersion {
        // Each call logs in again, because the token is not kept between calls.
        val token = appVersionApiService.authenticate(
            CredentialDto(ServerSettings.username, ServerSettings.password)
        ).token
        return appVersionApiService.getLastAvailableAppVersion("Bearer $token").toAppVersion()
    }

    override fun setAvailableUpdateVersion(version: AppVersion) {
        // Code and name are stored together, but only the code is read back here, through
        // getAvailableUpdateVersionCode.
        appVersionExtraDataManager.setAvailableUpdateVersion(version.versionCode, version.versionName)
    }

    /**
     * The prefs keep -1 for "no version known".
     */
    override fun getAvailableUpdateVersionCode(): Int? =
        appVersionExtraDataManager.availableUpdateVersionCode.takeIf { it != -1 }
}
