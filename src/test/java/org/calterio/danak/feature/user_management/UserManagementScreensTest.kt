package org.calterio.danak.feature.user_management

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import kotlinx.coroutines.runBlocking
import org.calterio.danak.MainActivity
import org.calterio.danak.R
import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.cache.PreferencesManager
import org.calterio.danak.core.database.ApplicationDatabase
import org.calterio.danak.core.database.entity.UserEntity
import org.calterio.danak.di.NetworkModule
import org.calterio.danak.feature.startup.PreparedInstall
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The user management screens (list, add, edit, recover) as the app reaches them: started as the
 * launcher starts it (DanakApplication, MainActivity, the app's Dagger component) on an install
 * with its lists loaded and no active user, the start chain opens the user list. The backend
 * stand-in answers on localhost.
 */
@RunWith(RobolectricTestRunner::class)
class UserManagementScreensTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var install: PreparedInstall
    private lateinit var activity: MainActivity
    private var controller: ActivityController<MainActivity>? = null
    private lateinit var navController: NavController

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.POST_NOTIFICATIONS
        )
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val data = folder.newFolder("server")
        File(data, "server.properties").writeText("username=tablet\npassword=test-pass\n")
        // A user the server holds, with 2 units done in the masterlists' study list
        File(data, "users.json").writeText(
            """[{"id": 1001, "firstName": "Sample", "lastName": "Learner", "recoveryPhrase": "demo-phrase-0001",""" +
                """ "activities": [{"uniqueName": "$STUDY_LIST", "listName": "$STUDY_LIST", "total": 3, "completed": 2}]}]"""
        )
        server = BackendServer.start(0, data)
        val setting = folder.newFile("app-server.properties")
        setting.writeText("server=${server.baseUrl()}\nusername=tablet\npassword=test-pass\n")
        System.setProperty(ServerSettings.FILE_PATH_PROPERTY, setting.path)
        install = PreparedInstall(app, "danak_db").assetsInstalled().nightHours(24, 0).listsLoaded().aboutUsShown()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        System.clearProperty(ServerSettings.FILE_PATH_PROPERTY)
        runCatching { server.stop() }
    }

    @Test
    fun addsAndEditsUsersAndRefusesDuplicateAndEmptyNames() {
        val archivedId = runBlocking { install.database.userDAO().createUser(UserEntity("Ali", "Rahimi", null, true)) }
        start()
        // The screen registers the device as it starts; its message comes before the ones below
        waitFor("registration") { ShadowToast.getTextOfLatestToast() == str(R.string.device_registered) }
        assertEquals(emptyList<Pair<String, Boolean>>(), rows())
        assertEquals(View.INVISIBLE, view<View>(R.id.back_button).visibility)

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
        navController.navigateUp()
        waitFor("list") { destination() == "userManagementFragment" }

        // The name of an archived user is freed: the archived one is renamed
        addUser("Ali", "Rahimi")
        val archived = database { userDAO().getUser(archivedId)!! }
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
    fun registersTheDeviceThenAPickedUserBecomesActiveAndTheStartGoesOn() {
        val (_, reza) = runBlocking {
            listOf("Sara", "Reza").map { install.database.userDAO().createUser(UserEntity(it, "K", null, false)) }
        }
        start()

        // Not registered on the server yet: registered under a new identifier, kept on the device
        val device = PreferencesManager.getInstance().deviceExtraDataManager
        waitFor("registration") { device.deviceIdentifier != null }
        val service = NetworkModule.provideRegisterDeviceService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
        assertEquals(device.deviceIdentifier, runBlocking { service.retrieveDeviceInfo(ANDROID_ID) }.deviceIdentifier)
        waitFor("message") { ShadowToast.getTextOfLatestToast() == str(R.string.device_registered) }

        // No active user yet; picking one makes them active and the start chain goes on to the
        // choice of a list
        assertRows(listOf("Sara K" to false, "Reza K" to false))
        recycler().getChildAt(1).performClick()
        waitFor("list choice") { destination() == "listManagementFragment" }
        waitFor("lists") { view<RecyclerView>(R.id.lists_recycler).childCount > 0 }
        assertEquals(reza, PreferencesManager.getInstance().unitExtraDataManager.currentUser)
    }

    @Test
    fun showsARegistrationErrorWhenTheServerIsDown() {
        server.stop()
        start()
        waitFor("error") { ShadowToast.getTextOfLatestToast() == str(R.string.error_registering_device) }
        assertEquals(null, PreferencesManager.getInstance().deviceExtraDataManager.deviceIdentifier)
    }

    @Test
    fun aUserListRestoredAfterTheProcessEndedChecksTheRegistrationAgain() {
        start()
        waitFor("registration") { ShadowToast.getTextOfLatestToast() == str(R.string.device_registered) }
        val state = Bundle()
        controller!!.pause().stop().saveInstanceState(state).destroy()
        ShadowToast.reset()
        start(state)
        waitFor("registration") { ShadowToast.getTextOfLatestToast() == str(R.string.device_registered) }
    }

    @Test
    fun recoversAUserFromAPhraseTheServerHoldsAndRefusesAnUnknownOne() {
        val namesake = runBlocking { install.database.userDAO().createUser(UserEntity("Sample", "Learner", null, false)) }
        start()
        waitFor("registration") { ShadowToast.getTextOfLatestToast() == str(R.string.device_registered) }
        click(R.id.recover_user)
        waitFor("recover screen") { destination() == "recoverUserFragment" }

        recover("no-such-phrase")
        waitFor("error") { view<TextView>(R.id.form_error).visibility == View.VISIBLE }
        assertEquals(str(R.string.error_recovery_phrase_invalid), view<TextView>(R.id.form_error).text.toString())

        recover("demo-phrase-0001")
        waitFor("list") { destination() == "userManagementFragment" }
        assertEquals(str(R.string.user_recovered_old_one_renamed), ShadowToast.getTextOfLatestToast())

        // The server's user is created with its universal id and progress, and made active; the
        // local user of that name is renamed; the phrase is spent
        val recovered = database { userDAO().getUserByUniversalId(1001L)!! }
        assertEquals("Sample Learner", "${recovered.firstName} ${recovered.lastName}")
        assertEquals(recovered.id, PreferencesManager.getInstance().unitExtraDataManager.currentUser)
        val listId = database { listDAO().getListIdByName(STUDY_LIST)!! }
        assertEquals(2L, database { userActivityDAO().getLastUserActivityStepInList(recovered.id, listId) })
        assertTrue(database { userDAO().getUser(namesake)!! }.lastName.startsWith("Learner "))
        assertNotEquals("demo-phrase-0001", server.recoveryPhraseOf(1001L))
        waitFor("two rows") { rows().size == 2 }
        assertEquals("Sample Learner" to true, rows().last())
    }

    // -- the app, as a user drives it ------------------------------------------------------------

    /**
     * Starts the app as the launcher does (or as Android restores it from [state]); with no active
     * user the start chain opens the user list.
     */
    private fun start(state: Bundle? = null) {
        install.close()
        controller = Robolectric.buildActivity(MainActivity::class.java).let { if (state == null) it.setup() else it.setup(state) }
        activity = controller!!.get()
        navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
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

    private fun destination() = app.resources.getResourceEntryName(navController.currentDestination!!.id)

    private fun <T : View> view(id: Int): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)
    }

    /** Reads the app's database file as it stands. */
    private fun <T> database(query: suspend ApplicationDatabase.() -> T): T {
        val database = Room.databaseBuilder(app, ApplicationDatabase::class.java, "danak_db").allowMainThreadQueries().build()
        return try { runBlocking { database.query() } } finally { database.close() }
    }

    private fun str(id: Int) = app.getString(id)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; server calls answer on other threads. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (runCatching(condition).getOrDefault(false)) return
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private companion object {
        const val ANDROID_ID = "a1b2c3d4e5f60718"

        /** The study list of the masterlists in stubs/data (3 units). */
        const val STUDY_LIST = "danak1"
    }
}
