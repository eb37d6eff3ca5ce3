package org.calterio.danak.feature.startup

import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.calterio.danak.feature.about_us.data.repository.LocalAboutUsRepository as AboutUsWriteRepository
import org.calterio.danak.feature.about_us.domain.usecase.DisableAboutUs
import org.calterio.danak.feature.about_us.presentation.AboutUsViewModel
import org.calterio.danak.feature.list_management.data.repository.LocalUnitListRepository as ListLoadingRepository
import org.calterio.danak.feature.list_management.domain.usecase.UpdateListsAndUnitsInDatabase
import org.calterio.danak.feature.list_management.presentation.InDatabaseSaveListsAndUnitsViewModel
import org.calterio.danak.core.unit.UnitManager
import org.calterio.danak.di.NetworkModule
import org.calterio.danak.feature.startup.data.repository.LocalAboutUsRepository
import org.calterio.danak.feature.startup.data.repository.LocalAssetManagementRepository
import org.calterio.danak.feature.startup.data.repository.LocalNightRepository
import org.calterio.danak.feature.startup.data.repository.LocalStudyRepository
import org.calterio.danak.feature.startup.data.repository.LocalUnitListRepository
import org.calterio.danak.feature.startup.data.repository.LocalUserRepository
import org.calterio.danak.feature.startup.data.repository.RemoteInAppUpdateRepository
import org.calterio.danak.feature.startup.domain.usecase.CheckAssetsAvailability
import org.calterio.danak.feature.startup.domain.usecase.CheckIfStudyWorkDayIsComplete
import org.calterio.danak.feature.startup.domain.usecase.GetActiveStudyList
import org.calterio.danak.feature.startup.domain.usecase.GetActiveUser
import org.calterio.danak.feature.startup.domain.usecase.IsActiveListCompleted
import org.calterio.danak.feature.startup.domain.usecase.IsCurrentTimeInNightHours
import org.calterio.danak.feature.startup.domain.usecase.ShouldAskForNewUpdate
import org.calterio.danak.feature.startup.domain.usecase.ShouldShowAboutUs
import org.calterio.danak.feature.startup.domain.usecase.ShouldUpdateListsAndUnitsInDatabase
import org.calterio.danak.feature.startup.presentation.StartupViewModel
import org.calterio.danak.feature.startup.presentation.StartupViewModel.UiEvents
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start chain's nine checks, each reached from the install that selects it, through
 * StartupViewModel, its use cases and the startup repositories on a Room database and the app's
 * preferences (built as the Dagger component builds them).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartupChainTest {

    private lateinit var install: PreparedInstall
    private val logger = RecordingLogger()

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        install = PreparedInstall(RuntimeEnvironment.getApplication())
        WorkManagerTestInitHelper.initializeTestWorkManager(
            install.context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    @After
    fun tearDown() {
        install.close()
        Dispatchers.resetMain()
    }

    private fun startupViewModel(): StartupViewModel {
        val db = install.database
        val prefs = install.preferences
        val unitListRepository = LocalUnitListRepository(install.unitExtraData, db.listDAO(), db.unitListDAO(), db.userActivityDAO())
        val api = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())
        return StartupViewModel(
            GetActiveStudyList(logger, unitListRepository),
            GetActiveUser(logger, LocalUserRepository(db.userDAO(), install.unitExtraData)),
            CheckIfStudyWorkDayIsComplete(logger, LocalStudyRepository(install.unitExtraData)),
            IsCurrentTimeInNightHours(logger, LocalNightRepository()),
            CheckAssetsAvailability(logger, LocalAssetManagementRepository(prefs.assetsExtraDataManager)),
            ShouldShowAboutUs(logger, LocalAboutUsRepository(install.unitExtraData)),
            IsActiveListCompleted(logger, unitListRepository),
            ShouldUpdateListsAndUnitsInDatabase(logger, unitListRepository),
            ShouldAskForNewUpdate(logger, RemoteInAppUpdateRepository(
                NetworkModule.provideAppVersionApiService(api), prefs.appVersionExtraDataManager)),
            WorkManager.getInstance(install.context)
        )
    }

    /** The one event a start sends: the screen it opens. */
    private fun firstScreen(nightModeEnabled: Boolean = false): UiEvents = runBlocking {
        val viewModel = startupViewModel()
        viewModel.retrieveSessionData(nightModeEnabled)
        viewModel.uiEvents.first()
    }

    private fun ready() = install.assetsInstalled().listsLoaded().userActive().listActive().aboutUsShown()

    @Test
    fun updateAndAssetChecksComeFirst() {
        assertTrue(firstScreen() is UiEvents.AssetsNotComplete)
        install.updateAvailable(117)
        assertEquals(UiEvents.NewUpdateIsAvailable, firstScreen())
        install.updateAvailable(116)
        assertTrue(firstScreen() is UiEvents.AssetsNotComplete)
    }

    @Test
    fun databaseRefreshScreenLoadsTheInstalledListsThenStartupGoesOn() = runTest {
        install.assetsInstalled()
        assertTrue(firstScreen() is UiEvents.DatabaseNeedsUpdating)

        val refresh = InDatabaseSaveListsAndUnitsViewModel(UpdateListsAndUnitsInDatabase(logger,
            ListLoadingRepository(UnitManager(install.database, File(install.assetsRoot, "masterlists")), install.unitExtraData)))
        refresh.updateDatabase()
        assertEquals(InDatabaseSaveListsAndUnitsViewModel.UiEvents.UpdateCompleted, refresh.uiEvents.first())

        assertEquals(1, install.database.listDAO().getStudyLists().size)
        assertEquals(3L, install.database.unitListDAO().getUnitCountByListId(install.database.listDAO().getStudyLists()[0].id))
        assertFalse(install.unitExtraData.shouldUpdateUnitsInDb())
        assertTrue(firstScreen() is UiEvents.ActiveUserNotFound)
    }

    @Test
    fun userThenListAreChosenBeforeStudy() {
        install.assetsInstalled().listsLoaded()
        assertTrue(firstScreen() is UiEvents.ActiveUserNotFound)
        install.userActive()
        val noList = firstScreen() as UiEvents.ActiveListNotFound
        assertEquals("Sara", noList.sessionData.activeUser!!.firstName)
        assertNull(noList.sessionData.activeList)
    }

    @Test
    fun nightHoursStopTheStartOnlyWhenNightModeIsOn() {
        ready().nightHours(0, 0)
        assertTrue(firstScreen(nightModeEnabled = true) is UiEvents.ItIsNightTime)
        assertTrue(firstScreen(nightModeEnabled = false) is UiEvents.StudyWorkDayIsNotComplete)
        install.nightHours(24, 0)
        assertTrue(firstScreen(nightModeEnabled = true) is UiEvents.StudyWorkDayIsNotComplete)
    }

    @Test
    fun aboutUsScreenDisablesItselfAfterFifteenSecondsThenHomeOpens() = runTest {
        install.assetsInstalled().listsLoaded().userActive().listActive()
        assertTrue(firstScreen() is UiEvents.AboutUsDoesNotAlreadyShown)

        Dispatchers.setMain(UnconfinedTestDispatcher(testScheduler))
        val aboutUs = AboutUsViewModel(DisableAboutUs(logger, AboutUsWriteRepository(install.unitExtraData)))
        aboutUs.startTimer()
        testScheduler.advanceTimeBy(14_000)
        assertTrue(install.unitExtraData.shouldShowAboutUs())
        assertEquals(AboutUsViewModel.UiEvents.TimerFinished, aboutUs.uiEvents.first())
        assertFalse(install.unitExtraData.shouldShowAboutUs())

        val home = firstScreen() as UiEvents.StudyWorkDayIsNotComplete
        assertTrue(home.sessionData.assetsAvailable)
        assertEquals(install.studyListId, home.sessionData.activeList!!.id)
    }

    @Test
    fun completedDayOpensReviewAndCompletedListGoesBackToListChoice() {
        ready().studyDayComplete()
        val review = firstScreen() as UiEvents.StudyWorkDayIsComplete
        assertTrue(review.sessionData.workDayComplete)

        install.unitExtraData.setWorkDayCompleted(install.userId, install.studyListId, false)
        install.listComplete()
        val listChoice = firstScreen() as UiEvents.ActiveListNotFound
        assertNull(listChoice.sessionData.activeList)
        assertEquals(-1L, install.unitExtraData.getActiveStudyList(install.userId))
        assertTrue(logger.errors.isEmpty())
    }
}
