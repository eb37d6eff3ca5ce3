/*
 * Drives StartupViewModel directly on a PreparedInstall with an in-memory database and checks
 * which UiEvents value a start emits for each prepared state. setUp swaps Main for an unconfined
 * test dispatcher and initializes a test WorkManager, since the view model is handed a WorkManager
 * instance. startupViewModel wires each use case to its repository over the install's DAOs and
 * preference managers, and firstScreen builds a fresh view model on each call. A test can
 * therefore change the install between calls and see what the next start does, while the
 * RecordingLogger gathers any errors the use cases report.
 */
package org.calterio.danak.feature.startup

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
import org.calterio.danak.core.date.DayHelper
import org.calterio.danak.feature.about_us.data.repository.LocalAboutUsRepository as AboutUsWriteRepository
import org.calterio.danak.feature.about_us.domain.usecase.DisableAboutUs
import org.calterio.danak.feature.about_us.presentation.AboutUsViewModel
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Rules of the start chain, through StartupViewModel, its use cases and the startup repositories
 * on a Room database and the app's preferences (built as the Dagger component builds them).
 * StartupScreensTest reaches each screen from the app's start.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartupChainTest {

    /**
     * Reassigned in setUp for every test and closed in tearDown, so no test sees another's
     * database.
     */
    private lateinit var install: PreparedInstall
    /**
     * JUnit 4 creates a new test instance per test method, so this list starts empty in every
     * test.
     */
    private val logger = RecordingLogger()

    @Before
    fun setUp() {
        // An unconfined dispatcher runs coroutines launched on Main at once, on the calling
        // thread, until they first suspend. It must be in place before any view model is built.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // No database file is given, so Room keeps everything in memory. The install's init also
        // clears FileProvider's static cache and resets ConfigManager.
        install = PreparedInstall(RuntimeEnvironment.getApplication())
        // WorkManager.getInstance in startupViewModel needs an initialized instance, and this
        // helper provides one whose SynchronousExecutor runs work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            install.context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    @After
    fun tearDown() {
        // Closing the in-memory database drops its data. Main is restored afterwards so nothing
        // outside this class keeps the test dispatcher.
        install.close()
        Dispatchers.resetMain()
    }

    private fun startupViewModel(): StartupViewModel {
        val db = install.database
        val prefs = install.preferences
        // A single repository instance serves GetActiveStudyList, IsActiveListCompleted and
        // ShouldUpdateListsAndUnitsInDatabase.
        val unitListRepository = LocalUnitListRepository(install.unitExtraData, db.listDAO(), db.unitListDAO(), db.userActivityDAO())
        val api = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())
        // The arguments follow StartupViewModel's constructor order, with WorkManager last.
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
        // A new view model per call, so no event or state from an earlier start carries over.
        val viewModel = startupViewModel()
        viewModel.retrieveSessionData(nightModeEnabled)
        // first() suspends until the first event arrives and takes only that one, which these
        // tests read as the screen the start opens.
        viewModel.uiEvents.first()
    }

    /**
     * Prepares every step that would otherwise open an earlier screen of the chain, so the chain
     * reaches the study-day checks.
     */
    private fun ready() = install.assetsInstalled().listsLoaded().userActive().listActive().aboutUsShown()

    @Test
    fun onlyANewerVersionIsAskedForAndBeforeAnythingElse() {
        // With nothing installed and no update stored, the chain stops at the asset check.
        assertTrue(firstScreen() is UiEvents.AssetsNotComplete)
        install.updateAvailable(117)
        // A stored update of 117 is reported ahead of the missing assets.
        assertEquals(UiEvents.NewUpdateIsAvailable, firstScreen())
        install.updateAvailable(116)
        // Version 116 does not count as an update, so the chain falls through to the asset check
        // again.
        assertTrue(firstScreen() is UiEvents.AssetsNotComplete)
        // A reminder set for tomorrow holds the 117 update back while that day is still ahead.
        install.updateAvailable(117).preferences.appVersionExtraDataManager.setAskToUpdateReminder(DayHelper.getCurrentDay() + 1)
        assertTrue(firstScreen() is UiEvents.AssetsNotComplete)
    }

    @Test
    fun nightHoursStopTheStartOnlyWhenNightModeIsOn() {
        // Start and end at 0 make every hour night.
        ready().nightHours(0, 0)
        assertTrue(firstScreen(nightModeEnabled = true) is UiEvents.ItIsNightTime)
        // With night mode off the night hours are ignored, and a day not yet completed leads home.
        assertTrue(firstScreen(nightModeEnabled = false) is UiEvents.StudyWorkDayIsNotComplete)
        // 24 to 0 makes no hour night, so even with night mode on the chain goes on.
        install.nightHours(24, 0)
        assertTrue(firstScreen(nightModeEnabled = true) is UiEvents.StudyWorkDayIsNotComplete)
    }

    @Test
    fun aboutUsStaysFifteenSecondsThenHomeOpensWithTheSession() = runTest {
        // aboutUsShown is left out, so the about-us flag stays set.
        install.assetsInstalled().listsLoaded().userActive().listActive()
        assertTrue(firstScreen() is UiEvents.AboutUsDoesNotAlreadyShown)

        // Main now shares runTest's scheduler, so advanceTimeBy and the wait in first() drive the
        // about-us timer's delays.
        Dispatchers.setMain(UnconfinedTestDispatcher(testScheduler))
        val aboutUs = AboutUsViewModel(DisableAboutUs(logger, AboutUsWriteRepository(install.unitExtraData)))
        aboutUs.startTimer()
        // After 14 s of virtual time the timer has not ended, and the flag is still set.
        testScheduler.advanceTimeBy(14_000)
        assertTrue(install.unitExtraData.shouldShowAboutUs())
        // While first() waits, runTest moves virtual time past the remaining second. The timer
        // then fires, and DisableAboutUs clears the flag.
        assertEquals(AboutUsViewModel.UiEvents.TimerFinished, aboutUs.uiEvents.first())
        assertFalse(install.unitExtraData.shouldShowAboutUs())

        // The cast fails the test if any other screen is chosen.
        val home = firstScreen() as UiEvents.StudyWorkDayIsNotComplete
        assertTrue(home.sessionData.assetsAvailable)
        // listActive picked the first study list, and the session carries that same list.
        assertEquals(install.studyListId, home.sessionData.activeList!!.id)
        assertTrue(logger.errors.isEmpty())
    }
}
