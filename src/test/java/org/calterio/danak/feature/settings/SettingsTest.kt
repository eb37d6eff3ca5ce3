/*
 * Tests SettingsViewModel, ReportUsersProgress and ListManagementViewModel wired by hand to their
 * real use cases and repositories, without any activity. setUp writes an engine config, starts
 * BackendServer, and points ServerSettings at it. It then builds an in-memory database whose
 * queries run on the calling thread and seeds one user with two study lists and progress 2 in the
 * first. Events collects a view model's event flow on the main dispatcher; its answer runs one
 * action and returns the next event, pumping the main looper through idleUntil. tearDown clears
 * the property, stops the server and closes the database.
 */
package org.calterio.danak.feature.settings

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.calterio.danak.R
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.SessionDataList
import org.calterio.danak.core.SessionDataUser
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.core.cache.AssetFile
import org.calterio.danak.core.cache.PreferencesManager
import org.calterio.danak.core.database.ApplicationDatabase
import org.calterio.danak.core.database.entity.DiagnosticsActivityEntity
import org.calterio.danak.core.database.entity.DiagnosticsQuestionEntity
import org.calterio.danak.core.database.entity.DiagnosticsQuestionResultEntity
import org.calterio.danak.core.database.entity.ListEntity
import org.calterio.danak.core.database.entity.ListTypeEntity
import org.calterio.danak.core.database.entity.UnitEntity
import org.calterio.danak.core.database.entity.UnitListEntity
import org.calterio.danak.core.database.entity.UserActivityEntity
import org.calterio.danak.core.database.entity.UserEntity
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.di.NetworkModule
import org.calterio.danak.feature.list_management.data.repository.LocalListRepository
import org.calterio.danak.feature.list_management.domain.usecase.ChangeActiveStudyList
import org.calterio.danak.feature.list_management.domain.usecase.GetStudyListsWithProgressStatus
import org.calterio.danak.feature.list_management.domain.usecase.RemoveUserProgressInList
import org.calterio.danak.feature.list_management.presentation.ListManagementViewModel
import org.calterio.danak.feature.settings.data.repository.LocalAssetsRepository
import org.calterio.danak.feature.settings.data.repository.LocalDeviceDataRepository
import org.calterio.danak.feature.settings.data.repository.LocalUnitRepository
import org.calterio.danak.feature.settings.data.repository.LocalUserListRepository
import org.calterio.danak.feature.settings.domain.model.ListProgress
import org.calterio.danak.feature.settings.domain.usecase.GetDeviceInfo
import org.calterio.danak.feature.settings.domain.usecase.GetUnitDetail
import org.calterio.danak.feature.settings.domain.usecase.GetUserProgressInActiveList
import org.calterio.danak.feature.settings.domain.usecase.ReportUsersProgress
import org.calterio.danak.feature.settings.domain.usecase.ResetAssetsInfo
import org.calterio.danak.feature.settings.domain.usecase.UpdateUserProgress
import org.calterio.danak.feature.settings.domain.usecase.ValidateExplorerPassword
import org.calterio.danak.feature.settings.domain.usecase.ValidateProgressPassword
import org.calterio.danak.feature.settings.presentation.SettingsViewModel
import org.calterio.danak.feature.settings.presentation.SettingsViewModel.SettingsUiEvents
import org.calterio.danak.feature.user_management.data.data_source.remote.dto.CredentialDto
import org.calterio.danak.stubs.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.meltelio.utils.ConfigManager
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings view model, report and list management with their real use cases and repositories,
 * on an in-memory Room database, the app's preferences and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Keeps only the error messages. Events and environment values are dropped.
     */
    private val logger = object : Logger {
        val errors = mutableListOf<String>()
        override fun reportEvent(eventName: String, attributes: Map<String, Any>) = Unit
        override fun reportError(message: String, throwable: Throwable) { errors += message }
        override fun putEnvironmentValue(key: String, value: String) = Unit
    }
    private lateinit var db: ApplicationDatabase
    private lateinit var prefs: PreferencesManager
    private lateinit var server: BackendServer
    private lateinit var repository: LocalUserListRepository
    private lateinit var session: SessionData

    @Before
    fun setUp() = runBlocking {
        // Engine config with the ConfigManager passwords
        AssetUtils.assetsRoot = folder.newFolder("assets")
        File(AssetUtils.assetsRoot, "config").mkdirs()
        File(AssetUtils.assetsRoot, ConfigManager.CONFIG_FILE).writeText(
            """{"reviewPassword":"rev1","returnFromReviewPassword":"ret1","listManagementPassword":"lists1",""" +
                """"userManagementPassword":"users1","exitNightModePassword":"night1"}"""
        )
        // Called after the write, so the passwords are read from this config.
        ConfigManager.reset()

        val serverData = folder.newFolder("server")
        File(serverData, "server.properties").writeText("username=tablet\npassword=pass\n")
        // Port 0 is passed; the real address comes back through baseUrl for the settings file.
        server = BackendServer.start(0, serverData)
        val settings = folder.newFile("app-server.properties")
        settings.writeText("server=${server.baseUrl()}\nusername=tablet\npassword=pass\n")
        // Set before NetworkModule builds the API clients below and in the tests.
        System.setProperty(ServerSettings.FILE_PATH_PROPERTY, settings.path)

        // Both executors run work on the calling thread, and main-thread queries are allowed. As a
        // result, runBlocking DAO calls and view model work finish on the Robolectric main thread
        // without other threads.
        db = Room.inMemoryDatabaseBuilder(context, ApplicationDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
        // The instance must be created before getInstance. The repositories and assertions all use
        // its managers.
        PreferencesManager.createInstance(context)
        prefs = PreferencesManager.getInstance()

        // One user, two study lists of 6 and 3 units (2 a session), progress 2 in the first
        val userId = db.userDAO().createUser(UserEntity("Sara", "Karimi", null, false))
        // For i = 0, list "danak1" links units u0-1 to u0-6 at steps 1 to 6. For i = 1, list
        // "danak2" links u1-1 to u1-3. Each unit is inserted before the link row that refers to
        // it.
        val listIds = listOf(6, 3).mapIndexed { i, size ->
            val listId = db.listDAO().insert(ListEntity("danak${i + 1}", "t", ListTypeEntity.STUDY, "list ${i + 1}", i + 1, "p", 2))
            db.unitListDAO().insertUnitLists((1..size).map { step ->
                db.unitDAO().insertUnits(listOf(unit("u$i-$step")))
                UnitListEntity(listId, "u$i-$step", step.toLong(), 1)
            })
            listId
        }
        // The first list's step-2 row. The activity recorded on it makes 2 the last step, as the
        // tests later read back.
        val step2 = db.unitListDAO().getUnitList(listIds[0], 2L)!!
        db.userActivityDAO().setUserActivity(
            UserActivityEntity(userId, step2.id, 1L, true, false, 10L)
        )
        // Marks the first list active in the preferences. List management reports this list as
        // active.
        prefs.unitExtraDataManager.setActiveStudyList(userId, listIds[0])
        // The view models receive these same ids through their SavedStateHandle.
        session = SessionData(true, SessionDataUser(userId, "Sara", "Karimi"), SessionDataList(listIds[0], "list 1", "p", 2))

        // Built from NetworkModule's real providers, so report calls go over HTTP to the server
        // started above.
        val api = NetworkModule.provideReportProgressApiService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
        repository = LocalUserListRepository(
            db.userDAO(), db.listDAO(), db.unitListDAO(), db.userActivityDAO(), db.diagnosticsActivityDAO(),
            api, prefs.unitExtraDataManager, prefs.deviceExtraDataManager, logger
        )
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerSettings.FILE_PATH_PROPERTY)
        // runCatching covers the server already being stopped by reportFailsWithoutTheServer.
        runCatching { server.stop() }
        db.close()
    }

    @Test
    fun acceptsEachPasswordKindItsCallerAllows() {
        // Allows all eleven password kinds, so each input below reaches its own handler.
        val vm = settingsViewModel(
            arrayOf("rev1", "ret1", "lists1", "users1", "night1", "startUnit", "explorer", "progress", "report", "assets", "refreshDB")
        )
        // A required asset is added so that the reset made by the assets password can be seen.
        prefs.assetsExtraDataManager.addAssetToRequiredAssets(AssetFile("a.png", "00", 1))
        val events = vm.events()
        val expected = listOf(
            "rev1" to SettingsUiEvents.ReviewPasswordEntered,
            "ret1" to SettingsUiEvents.ReturnFromReviewPasswordEntered,
            "lists1" to SettingsUiEvents.ListManagementPasswordEntered,
            "users1" to SettingsUiEvents.UserManagementPasswordEntered,
            "night1" to SettingsUiEvents.ExitNightModePasswordEntered,
            "@u0-4" to SettingsUiEvents.StartUnitPasswordEntered("u0-4"),
            "explorer3" to SettingsUiEvents.ExplorerPasswordEntered(3),
            PROGRESS_PREFIX + "5" to SettingsUiEvents.ProgressUpdated,
            "report" to SettingsUiEvents.ReportPasswordEntered,
            "assets" to SettingsUiEvents.AssetsPasswordEntered,
            "refreshDB" to SettingsUiEvents.RefreshDatabaseEntered,
        )
        // Inputs are submitted in order. Each is checked against the first event that follows it,
        // and the input is the failure message.
        expected.forEach { (input, event) -> assertEquals(input, event, events.answer { vm.submitUserInput(input) }) }

        // progress 5 of 6 is now the user's last step; the assets info was reset
        assertEquals(5L, runBlocking { db.userActivityDAO().getLastUserActivityStepInList(session.activeUser!!.id, session.activeList!!.id) })
        assertTrue(prefs.assetsExtraDataManager.requiredAssets.isEmpty())
        events.close()
    }

    @Test
    fun rejectsWrongAndOutOfRangeInputAndChecksTheSettingsQuestion() {
        // Allows only four kinds, so a valid password of another kind is answered like a wrong
        // one.
        val vm = settingsViewModel(arrayOf("lists1", "startUnit", "explorer", "progress"))
        // The single question accepts "4" or "four". "FOUR" being accepted below shows that case
        // is ignored.
        vm.determineAdvancedSettingsQuestion(arrayOf("two and two|4,four"))
        val events = vm.events()
        val expected = listOf(
            "rev1" to SettingsUiEvents.ErrorWrongAnswer, // a password its caller does not allow
            "@missing" to SettingsUiEvents.StartUnitErrorUnitNotFound,
            "explorer4" to SettingsUiEvents.ExplorerError(R.string.error_page_number_cannot_be_more_than_pages_count),
            "explorerx" to SettingsUiEvents.ExplorerError(R.string.error_page_number_must_be_numeric),
            PROGRESS_PREFIX + "7" to SettingsUiEvents.ProgressError(R.string.error_progress_cannot_be_more_than_list_size),
            PROGRESS_PREFIX to SettingsUiEvents.ProgressError(R.string.error_progress_cannot_be_empty),
            "five" to SettingsUiEvents.ErrorWrongAnswer,
            "FOUR" to SettingsUiEvents.RightAdvancedSettingsAnswerEntered,
        )
        expected.forEach { (input, event) -> assertEquals(input, event, events.answer { vm.submitUserInput(input) }) }
        // None of the progress inputs was accepted, so the last step is still the seeded 2.
        assertEquals(2L, runBlocking { db.userActivityDAO().getLastUserActivityStepInList(session.activeUser!!.id, session.activeList!!.id) })

        // the screen's progress bar: 2 of 6 in the active list
        assertEquals(
            SettingsUiEvents.UserProgressInActiveListRetrieved(
                ListProgress(6, 2)
            ),
            events.answer { vm.retrieveUserProgress() }
        )
        events.close()
    }

    @Test
    fun reportSendsProgressAndDiagnosticsAndKeepsTheServersIds() = runBlocking {
        val userId = session.activeUser!!.id
        val unitList = db.unitListDAO().getUnitList(session.activeList!!.id, 2L)!!
        // One diagnostics activity on the step-2 row. Its question's parameters "a|b" reach the
        // server split into ["a", "b"].
        val activityId = db.diagnosticsActivityDAO().insertDiagnosticsActivity(DiagnosticsActivityEntity(userId, unitList.id, 2, 1, 5L, true))
        db.diagnosticsActivityDAO().insertDiagnosticsQuestions(listOf(
            DiagnosticsQuestionEntity(activityId, "event-1", "a|b", "a", DiagnosticsQuestionResultEntity.values().first())
        ))

        // first() takes the first state the report flow emits, and this test requires it to be
        // Succeed.
        assertEquals(ReportUsersProgress.State.Succeed, ReportUsersProgress(logger, repository)("android-1").first())

        // The server gave the device and the user their ids, and holds the progress and diagnostics
        val universalId = db.userDAO().getUser(userId)!!.universalId!!
        assertTrue(prefs.deviceExtraDataManager.deviceUniversalId > 0)
        // After the report, no diagnostics activity is left unsynced.
        assertEquals(0, repository.getUnsyncedDiagnosticsActivityCount())
        assertEquals(listOf("a", "b"), server.diagnosticsOf(universalId).single().getAsJsonArray("questions")
            .get(0).asJsonObject.getAsJsonArray("parameters").map { it.asString })
        // Reads the stored progress back through the recovery API, signing in with the same
        // credentials and sending the token as a Bearer header.
        val recovery = NetworkModule.provideRecoveryUserService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
        val token = recovery.authenticate(CredentialDto("tablet", "pass")).token
        val held = recovery.recoverUser("Bearer $token", "android-1", server.recoveryPhraseOf(universalId)!!)
        // One entry per list: 2 completed units in the first list and 0 in the second.
        assertEquals(listOf(2, 0), held.activities.map { it.completedUnitsCount })
    }

    @Test
    fun reportFailsWithoutTheServer() = runBlocking {
        // With the server down, the report fails and the user is given no universal id.
        server.stop()
        val state = ReportUsersProgress(logger, repository)("android-1").first()
        assertTrue(state is ReportUsersProgress.State.Failed)
        assertEquals(null, db.userDAO().getUser(session.activeUser!!.id)!!.universalId)
    }

    @Test
    fun listManagementShowsProgressAndSetsTheChosenListActive() {
        // Uses the same database and preferences as the settings repository.
        val listRepository = LocalListRepository(db.listDAO(), db.userActivityDAO(), db.unitListDAO(), prefs.unitExtraDataManager)
        val vm = ListManagementViewModel(
            SavedStateHandle(mapOf("sessionData" to session)),
            GetStudyListsWithProgressStatus(logger, listRepository),
            ChangeActiveStudyList(logger, listRepository),
            RemoveUserProgressInList(logger, listRepository)
        )
        vm.startListManagement()
        // The lists load asynchronously, so the test waits until the LiveData has a value.
        idleUntil { vm.lists.value != null }
        // The first list shows 2 completed and active. The second shows 0 completed and inactive.
        assertEquals(listOf(2 to true, 0 to false), vm.lists.value!!.map { it.completedUnitsCount to it.isActive })

        val events = Events(vm.uiEvents)
        val second = vm.lists.value!![1].id
        assertEquals(
            ListManagementViewModel.ListManagementUiEvents.ActiveListChanged,
            events.answer { vm.onStartClick(second) }
        )
        assertEquals(second, prefs.unitExtraDataManager.getActiveStudyList(session.activeUser!!.id))
        events.close()
    }

    /**
     * The session and the allowed password kinds reach the view model under the keys "sessionData"
     * and "availablePasswords".
     */
    private fun settingsViewModel(passwords: Array<String>): SettingsViewModel {
        return SettingsViewModel(
            SavedStateHandle(mapOf("sessionData" to session, "availablePasswords" to passwords)),
            GetUnitDetail(logger, LocalUnitRepository(db.unitDAO())),
            ValidateProgressPassword(logger, repository),
            UpdateUserProgress(logger, repository),
            ValidateExplorerPassword(logger, repository),
            GetUserProgressInActiveList(logger, repository),
            ResetAssetsInfo(logger, LocalAssetsRepository(prefs.assetsExtraDataManager)),
            GetDeviceInfo(logger, LocalDeviceDataRepository(prefs.deviceExtraDataManager))
        )
    }

    private fun SettingsViewModel.events() = Events(uiEvents)

    /** Collects a view model's one-shot events on the main thread. */
    private class Events<T>(flow: Flow<T>) {
        // Main.immediate runs the collector at once when already on the main thread, so collection
        // has started before the first action can emit.
        private val scope = CoroutineScope(Dispatchers.Main.immediate)
        private val received = mutableListOf<T>()

        init {
            scope.launch { flow.collect { received += it } }
        }

        // Waits for any event after the action, then removes the first one that arrived. Any later
        // events stay queued for the next answer.
        fun answer(action: () -> Unit): T {
            val before = received.size
            action()
            idleUntil { received.size > before }
            return received.removeAt(before)
        }

        // Cancelling the scope stops the collection. Each test closes its own Events.
        fun close() = scope.cancel()
    }

    private fun unit(id: String) = UnitEntity().apply {
        // Fills only the fields set here on a fresh UnitEntity.
        this.id = id; target = "OC_Target"; config = "c"; params = "p"; icon = "i"
    }

    companion object {
        /** The progress password prefix as SettingsViewModel has it. */
        const val PROGRESS_PREFIX = "!TXcukA#"

        /**
         * Throws after five seconds. Unlike SettingsScreenTest's version, it does not idle again
         * once the condition holds.
         */
        fun idleUntil(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 5_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
    }
}
