/*
 * Builds the app's Retrofit services through NetworkModule's provider functions and calls them
 * against a BackendServer started on a temporary data folder. setUp writes the server's data
 * folder and an app settings file, then points ServerSettings at that file through a system
 * property before building Retrofit. tearDown clears the property and stops the server. Refusals
 * are read through refusedCode, which turns a NetworkCallException into its response code. Each
 * test chains calls, feeding ids, tokens and phrases from earlier responses into later requests.
 */
package org.calterio.danak.di

import android.app.Application
import java.io.File
import kotlinx.coroutines.runBlocking
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.logger.NetworkCallException
import org.calterio.danak.feature.startup.data.data_source.remote.dto.ActivityDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.CredentialDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.DiagnosticsActivityReportActivityDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.DiagnosticsActivityReportDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.DiagnosticsActivityReportQuestionDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.ProgressReportDto
import org.calterio.danak.feature.startup.data.data_source.remote.dto.UserDto
import org.calterio.danak.feature.user_management.data.data_source.remote.dto.RegisterDeviceDto
import org.calterio.danak.stubs.server.BackendServer
import org.calterio.danak.util.md5
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import org.calterio.danak.feature.user_management.data.data_source.remote.dto.CredentialDto as UserCredentialDto

/**
 * The app's Retrofit services, built as NetworkModule provides them, against the backend stand-in that the
 * ServerSettings file points them at (a plain Application: the network needs none of the app's start).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkModuleTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: BackendServer
    private lateinit var api: Retrofit

    @Before
    fun setUp() {
        val data = folder.newFolder("server")
        // version.code 117 is what the version check expects. version.name 0.69.0 must agree with
        // the APK file name, since the download builds that name as App-v + versionName + .apk.
        File(data, "server.properties").writeText("username=tablet\npassword=test-pass\nversion.code=117\nversion.name=0.69.0\n")
        File(data, "apk").mkdirs()
        File(data, "apk/App-v0.69.0.apk").writeText("apk bytes")
        File(data, "assets/masterlists").mkdirs()
        File(data, "assets/masterlists/list.json").writeText("{}")
        // Port 0 is passed to start, so the settings file takes the address from baseUrl() instead
        // of a fixed port.
        server = BackendServer.start(0, data)

        val settings = folder.newFile("app-server.properties")
        // The app's credentials match server.properties. Only these get a token, while the
        // password "guess" is expected to get 401.
        settings.writeText("server=${server.baseUrl()}\nusername=tablet\npassword=test-pass\n")
        // The property is set before Retrofit is built and is cleared in tearDown, so no later
        // test reads this temporary file.
        System.setProperty(ServerSettings.FILE_PATH_PROPERTY, settings.path)
        api = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerSettings.FILE_PATH_PROPERTY)
        server.stop()
    }

    @Test
    fun registersTheDeviceAndAnswersItByAndroidId() = runBlocking {
        val service = NetworkModule.provideRegisterDeviceService(api)
        // Before registration the lookup must be refused with 404. After registration the same id
        // must answer with TAB-7.
        assertEquals(404, refusedCode { service.retrieveDeviceInfo("android-1") })

        service.registerDevice(RegisterDeviceDto("android-1", "TAB-7", "Robolectric"))

        assertEquals("TAB-7", service.retrieveDeviceInfo("android-1").deviceIdentifier)
    }

    @Test
    fun progressReportKeepsIdsAndItsUserIsRecoveredOnce() = runBlocking {
        val monitoring = NetworkModule.provideProgressMonitoringApiService(api)
        val report = monitoring.sendProgressReport(
            ProgressReportDto(null, "android-1", listOf(
                UserDto(null, "Sara", "Karimi", false, listOf(ActivityDto("danak1", "List 1", 20, 7, "0.68.2")))
            ))
        )
        // The report is sent with null ids, and the response must carry the ids the server
        // assigned. The user's id feeds the diagnostics and recovery calls below.
        val userId = report.users.single().universalId!!
        assertNotNull(report.deviceUniversalId)
        assertNotNull(report.users.single().activities.single().id)

        // The token from authenticate is sent as a Bearer header. The diagnostics call needs it,
        // while sendProgressReport takes none.
        val token = monitoring.authenticate(CredentialDto(ServerSettings.username, ServerSettings.password)).token
        monitoring.sendDiagnosticsActivityReport("Bearer $token", DiagnosticsActivityReportDto(
            report.deviceUniversalId, "android-1", listOf(DiagnosticsActivityReportActivityDto(
                userId, "unit-3", "danak1", 3, 1, 0, 1_700_000_000_000, true,
                listOf(DiagnosticsActivityReportQuestionDto("event-1", listOf("a"), listOf("a"), "CORRECT"))
            ))
        ))
        // The server is asked directly what it stored for this user: one report whose questions
        // array holds the one question sent.
        assertEquals(1, server.diagnosticsOf(userId).single().getAsJsonArray("questions").size())

        val recovery = NetworkModule.provideRecoveryUserService(api)
        val userToken = recovery.authenticate(UserCredentialDto(ServerSettings.username, ServerSettings.password)).token
        // The recovery phrase is read from the server's side, and the recovery is requested for a
        // different device id, android-2.
        val phrase = server.recoveryPhraseOf(userId)
        val recovered = recovery.recoverUser("Bearer $userToken", "android-2", phrase)
        assertEquals(userId, recovered.userUniversalId)
        assertEquals("Sara", recovered.userFirstName)
        assertEquals(7, recovered.activities.single().completedUnitsCount)

        // Repeating the same recovery must now get 404, so a phrase recovers the user only once. A
        // wrong token must get 401 instead.
        assertEquals(404, refusedCode { recovery.recoverUser("Bearer $userToken", "android-2", phrase) })
        assertEquals(401, refusedCode { recovery.recoverUser("Bearer wrong-token", "android-2", phrase) })
    }

    @Test
    fun refusesOtherCredentialsAndServesTheVersionTheApkAndTheAssets() = runBlocking {
        val versions = NetworkModule.provideAppVersionApiService(api)
        assertEquals(401, refusedCode { versions.authenticate(CredentialDto("tablet", "guess")) })

        val token = versions.authenticate(CredentialDto(ServerSettings.username, ServerSettings.password)).token
        val version = versions.getLastAvailableAppVersion("Bearer $token")
        assertEquals(117, version.versionCode)

        val download = NetworkModule.provideDownloadService(
            NetworkModule.provideDownloadRetrofit(NetworkModule.provideDownloadOkHttpClient())
        )
        // The assertion needs the bytes written in setUp, so the URL apkBaseUrl returns here must
        // reach the started server rather than the address passed as its argument.
        val apk = download.downloadFile(ServerSettings.apkBaseUrl("https://apk.updates.example/") + "App-v${version.versionName}.apk")
        assertEquals("apk bytes", apk.string())

        // The one file written under assets/masterlists is expected back with the requested number
        // 116 as its first path segment.
        val asset = NetworkModule.provideAssetApiService(api).getAssetsInfo("Bearer $token", 116).files.single()
        val mirrors = ServerSettings.assetMirrors(listOf("https://ftp-ir.assets-host.example/", "https://ftp.assets-host.example/"))
        assertEquals("116/masterlists/list.json", asset.path)
        // The file is fetched from the second mirror by its listed path, and the MD5 of its bytes
        // must equal the checksum the server listed.
        assertEquals(asset.checksum, download.downloadFile(mirrors[1] + asset.path).byteStream().md5())
    }

    /**
     * Returns the response code of the NetworkCallException the call throws, and any other
     * exception propagates. If the call returns normally, fail throws an AssertionError, so the
     * final return null is never reached.
     */
    private suspend fun refusedCode(call: suspend () -> Any?): Int? {
        try {
            call()
        } catch (e: NetworkCallException) {
            return e.responseCode
        }
        fail("the call was not refused")
        return null
    }
}
