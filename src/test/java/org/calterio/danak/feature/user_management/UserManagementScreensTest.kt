package org.calterio.danak.feature.user_management

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import java.io.File
import kotlinx.coroutines.runBlocking
import org.calterio.danak.R
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.SessionDataUser
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.core.cache.PreferencesManager
import org.calterio.danak.core.database.ApplicationDatabase
import org.calterio.danak.core.database.entity.ListEntity
import org.calterio.danak.core.database.entity.ListTypeEntity
import org.calterio.danak.core.database.entity.UnitEntity
import org.calterio.danak.core.database.entity.UnitListEntity
import org.calterio.danak.core.database.entity.UserEntity
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.di.NetworkModule
import org.calterio.danak.feature.telemetry.data.repository.LocalDeviceDataRepository as TelemetryDeviceDataRepository
import org.calterio.danak.feature.telemetry.domain.usecase.GetDeviceIdentifier
import org.calterio.danak.feature.telemetry.domain.usecase.ReportBackButtonClickedEvent
import org.calterio.danak.feature.telemetry.domain.usecase.ReportScreenOpenedEvent
import org.calterio.danak.feature.telemetry.domain.usecase.ReportUnitFinishedEvent
import org.calterio.danak.feature.telemetry.domain.usecase.SetEnvironmentValues
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel
import org.calterio.danak.feature.user_management.data.data_source.RegisterDeviceService
import org.calterio.danak.feature.user_management.data.repository.LocalDeviceDataRepository
import org.calterio.danak.feature.user_management.data.repository.LocalUserRepository
import org.calterio.danak.feature.user_management.domain.usecase.ChangeActiveUser
import org.calterio.danak.feature.user_management.domain.usecase.CheckDeviceRegistered
import org.calterio.danak.feature.user_management.domain.usecase.GetNonArchivedUsers
import org.calterio.danak.feature.user_management.domain.usecase.RecoverUser
import org.calterio.danak.feature.user_management.domain.usecase.RegisterDevice
import org.calterio.danak.feature.user_management.domain.usecase.SaveUser
import org.calterio.danak.feature.user_management.presentation.UserManagementViewModel
import org.calterio.danak.stubs.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The user management screens (list, add, edit, recover) as the app opens them, with the view
 * model, use cases and repositories the app wires, on an in-memory database, the app's
 * preferences and the backend stand-in on localhost. The host is [UserManagementHost].
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class UserManagementScreensTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context: HostApplication = RuntimeEnvironment.getApplication() as HostApplication
    private val logger = object : Logger {
        override fun reportEvent(eventName: String, attributes: Map<String, Any>) = Unit
        override fun reportError(message: String, throwable: Throwable) = Unit
        override fun putEnvironmentValue(key: String, value: String) = Unit
    }
    private lateinit var db: ApplicationDatabase
    private lateinit var prefs: PreferencesManager
    private lateinit var server: BackendServer
    private lateinit var registerDeviceService: RegisterDeviceService
    private lateinit var activity: UserManagementHost
    private lateinit var navController: NavController

    @Before
    fun setUp() {
        val serverData = folder.newFolder("server")
        File(serverData, "server.properties").writeText("username=tablet\npassword=pass\n")
        File(serverData, "users.json").writeText(
            """[{"id": 1001, "firstName": "Sample", "lastName": "Learner", "recoveryPhrase": "demo-phrase-0001",""" +
                """ "activities": [{"uniqueName": "danak1", "listName": "danak1", "total": 6, "completed": 3}]}]"""
        )
        server = BackendServer.start(0, serverData)
        val settings = folder.newFile("app-server.properties")
        settings.writeText("server=${server.baseUrl()}\nusername=tablet\npassword=pass\n")
        System.setProperty(ServerSettings.FILE_PATH_PROPERTY, settings.path)

        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
        AssetUtils.contentResolver = context.contentResolver
        db = Room.inMemoryDatabaseBuilder(context, ApplicationDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
        PreferencesManager.createInstance(context)
        prefs = PreferencesManager.getInstance()

        // The app's wiring of the view models (the component's SwitchingProvider cases 18 and 20)
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())
        registerDeviceService = NetworkModule.provideRegisterDeviceService(retrofit)
        val users = LocalUserRepository(
            NetworkModule.provideRecoveryUserService(retrofit), db.userDAO(), db.userActivityDAO(),
            db.unitListDAO(), db.listDAO(), prefs.unitExtraDataManager
        )
        val device = LocalDeviceDataRepository(prefs.deviceExtraDataManager, registerDeviceService)
        HostComponent.viewModels = mapOf(
            UserManagementViewModel::class.java.name to { _ ->
                UserManagementViewModel(
                    GetNonArchivedUsers(logger, users), ChangeActiveUser(logger, users), SaveUser(logger, users),
                    CheckDeviceRegistered(logger, device), RegisterDevice(logger, device), RecoverUser(logger, users)
                )
            },
            TelemetryViewModel::class.java.name to { handle ->
                TelemetryViewModel(
                    handle, SetEnvironmentValues(logger), ReportScreenOpenedEvent(logger),
                    ReportBackButtonClickedEvent(logger), ReportUnitFinishedEvent(logger),
                    GetDeviceIdentifier(logger, TelemetryDeviceDataRepository(prefs.deviceExtraDataManager))
                )
            },
        )
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerSettings.FILE_PATH_PROPERTY)
        runCatching { server.stop() }
        db.close()
    }

    @Test
    fun addsAndEditsUsersAndRefusesDuplicateAndEmptyNames() {
        val archivedId = runBlocking { db.userDAO().createUser(UserEntity("Ali", "Rahimi", null, true)) }
        open()
        assertEquals(emptyList<String>(), rows().map { it.first })

        addUser("Sara", "Karimi")
        assertEquals(str(R.string.user_created), ShadowToast.getTextOfLatestToast())
        addUser("Reza", "Ahmadi")

        // A name a user already has is refused; an empty or blank name cannot be saved
        click(R.id.add_user)
        waitFor("add screen") { destination() == "addUserFragment" }
        fillForm("Sara", "Karimi")
        click(R.id.form_save)
        waitFor("error") { view<TextView>(R.id.form_error).visibility == View.VISIBLE }
        assertEquals(str(R.string.error_user_already_exist), view<TextView>(R.id.form_error).text.toString())
        assertEquals("addUserFragment", destination())
        fillForm("  ", "Karimi")
        assertFalse(view<View>(R.id.form_save).isEnabled)
        fillForm("Sara", "")
        assertFalse(view<View>(R.id.form_save).isEnabled)
        back()

        // The name of an archived user is freed: the archived one is renamed
        addUser("Ali", "Rahimi")
        val archived = runBlocking { db.userDAO().getUser(archivedId)!! }
        assertTrue(archived.isArchived && archived.lastName.startsWith("Rahimi "))

        // The last user added is the active one
        assertRows(listOf("Sara Karimi" to false, "Reza Ahmadi" to false, "Ali Rahimi" to true))

        // Edit: the form holds the user's names; saving renames the user
        recycler().getChildAt(1).findViewById<View>(R.id.edit_user).performClick()
        waitFor("edit screen") { destination() == "editUserFragment" }
        assertEquals("Reza", view<EditText>(R.id.et_first_name).text.toString())
        assertEquals("Ahmadi", view<EditText>(R.id.et_last_name).text.toString())
        fillForm("Reza", "Ahmadi Nejad")
        click(R.id.form_save)
        waitFor("list") { destination() == "userManagementFragment" }
        assertEquals(str(R.string.user_updated), ShadowToast.getTextOfLatestToast())
        assertRows(listOf("Sara Karimi" to false, "Reza Ahmadi Nejad" to false, "Ali Rahimi" to true))
    }

    @Test
    fun registersTheDeviceAndMakesAUserActive() {
        val (sara, reza) = runBlocking {
            listOf("Sara", "Reza").map { db.userDAO().createUser(UserEntity(it, "K", null, false)) }
        }
        prefs.unitExtraDataManager.currentUser = sara
        open(SessionData(activeUser = SessionDataUser(sara, "Sara", "K")))

        // Not registered on the server yet: registered under a new identifier, kept locally
        waitFor("registration") { prefs.deviceExtraDataManager.deviceIdentifier != null }
        val identifier = prefs.deviceExtraDataManager.deviceIdentifier
        assertEquals(identifier, runBlocking { registerDeviceService.retrieveDeviceInfo(ANDROID_ID) }.deviceIdentifier)
        waitFor("message") { ShadowToast.getTextOfLatestToast() == str(R.string.device_registered) }

        // Picking a user makes them the active one
        assertRows(listOf("Sara K" to true, "Reza K" to false))
        recycler().getChildAt(1).performClick()
        waitFor("active user") { prefs.unitExtraDataManager.currentUser == reza }
        assertRows(listOf("Sara K" to false, "Reza K" to true))

        // Registered already: the screen finds the same identifier on the server
        ShadowToast.reset()
        open()
        waitFor("check") { ShadowToast.getTextOfLatestToast() == str(R.string.device_registered) }
        assertEquals(identifier, prefs.deviceExtraDataManager.deviceIdentifier)
    }

    @Test
    fun showsARegistrationErrorWhenTheServerIsDown() {
        server.stop()
        open()
        waitFor("error") { ShadowToast.getTextOfLatestToast() == str(R.string.error_registering_device) }
        assertEquals(null, prefs.deviceExtraDataManager.deviceIdentifier)
    }

    @Test
    fun recoversAUserFromAPhraseTheServerHoldsAndRefusesAnUnknownOne() {
        val listId = runBlocking {
            val listId = db.listDAO().insert(ListEntity("danak1", "t", ListTypeEntity.STUDY, "list 1", 1, "p", 2))
            db.unitListDAO().insertUnitLists((1..6).map { step ->
                db.unitDAO().insertUnits(listOf(UnitEntity().apply {
                    id = "u$step"; target = "OC_Target"; config = "c"; params = "p"; icon = "i"
                }))
                UnitListEntity(listId, "u$step", step.toLong(), 1)
            })
            listId
        }
        val namesake = runBlocking { db.userDAO().createUser(UserEntity("Sample", "Learner", null, false)) }
        open()
        click(R.id.recover_user)
        waitFor("recover screen") { destination() == "recoverUserFragment" }

        recover("no-such-phrase")
        waitFor("error") { view<TextView>(R.id.form_error).visibility == View.VISIBLE }
        assertEquals(str(R.string.error_recovery_phrase_invalid), view<TextView>(R.id.form_error).text.toString())

        recover("demo-phrase-0001")
        waitFor("list") { destination() == "userManagementFragment" }
        assertEquals(str(R.string.user_recovered_old_one_renamed), ShadowToast.getTextOfLatestToast())

        // The server's user is created with its universal id, progress and as the active user;
        // the local user of that name is renamed; the phrase is spent
        val recovered = runBlocking { db.userDAO().getUserByUniversalId(1001L)!! }
        assertEquals("Sample Learner", "${recovered.firstName} ${recovered.lastName}")
        assertEquals(recovered.id, prefs.unitExtraDataManager.currentUser)
        assertEquals(3L, runBlocking { db.userActivityDAO().getLastUserActivityStepInList(recovered.id, listId) })
        assertTrue(runBlocking { db.userDAO().getUser(namesake)!! }.lastName.startsWith("Learner "))
        assertNotEquals("demo-phrase-0001", server.recoveryPhraseOf(1001L))
        waitFor("two rows") { rows().size == 2 }
        assertEquals("Sample Learner" to true, rows().last())
    }

    // -- the screens, as a user drives them ------------------------------------------------------

    private fun open(sessionData: SessionData = SessionData()) {
        UserManagementHost.sessionData = sessionData
        activity = Robolectric.buildActivity(UserManagementHost::class.java).setup().get()
        navController = host().navController
        waitFor("user list") { destination() == "userManagementFragment" && view<View>(R.id.user_list).isShown }
    }

    private fun addUser(firstName: String, lastName: String) {
        click(R.id.add_user)
        waitFor("add screen") { destination() == "addUserFragment" }
        fillForm(firstName, lastName)
        click(R.id.form_save)
        waitFor("list") { destination() == "userManagementFragment" }
        waitFor("$firstName in the list") { rows().any { it.first == "$firstName $lastName" } }
    }

    private fun recover(phrase: String) {
        view<EditText>(R.id.et_recovery_phrase).setText(phrase)
        idle()
        click(R.id.form_recover)
    }

    private fun fillForm(firstName: String, lastName: String) {
        view<EditText>(R.id.et_first_name).setText(firstName)
        view<EditText>(R.id.et_last_name).setText(lastName)
        idle()
    }

    /** The list shows these rows once its adapter has applied the last list (it diffs off the main thread). */
    private fun assertRows(expected: List<Pair<String, Boolean>>) {
        runCatching { waitFor("rows $expected") { rows() == expected } }
        assertEquals(expected, rows())
    }

    /** The rows the list shows: name, and whether the active mark is shown. */
    private fun rows(): List<Pair<String, Boolean>> {
        idle()
        val list = recycler()
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.name).text.toString() to (it.findViewById<View>(R.id.status).visibility == View.VISIBLE)
        }
    }

    private fun recycler() = view<RecyclerView>(R.id.user_list)

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    private fun back() {
        navController.navigateUp()
        waitFor("list") { destination() == "userManagementFragment" }
    }

    private fun destination() = context.resources.getResourceEntryName(navController.currentDestination!!.id)

    private fun <T : View> view(id: Int): T {
        return host().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun str(id: Int) = context.getString(id)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; server calls answer on other threads. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (runCatching(condition).getOrDefault(false)) return
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private companion object {
        const val ANDROID_ID = "a1b2c3d4e5f60718"
    }
}
