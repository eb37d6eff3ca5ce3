package org.calterio.danak.feature.night

import org.calterio.danak.feature.settings.presentation.SettingsFragment
import org.calterio.danak.feature.settings.presentation.SettingsFragmentArgs
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.meltelio.controller.OBMainViewController
import org.meltelio.onecourse.menu.DisallowHourMenu
import org.meltelio.utils.ConfigManager
import org.robolectric.RobolectricTestRunner

/**
 * Night mode as the app runs it: the night hours of the engine's config (stand-in config.json),
 * checked by startup when the app starts and by the screens' time receivers on each minute tick.
 */
@RunWith(RobolectricTestRunner::class)
class NightScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: RunningApp

    @Before
    fun setUp() {
        app = RunningApp(folder.newFolder("server"), folder.newFile("app-server.properties"))
    }

    @After
    fun tearDown() = app.stop()

    private fun openNightMenu(): DisallowHourMenu {
        app.waitFor("nightFragment")
        app.idleUntil { (app.topSection() as? DisallowHourMenu)?.status() == 1 }
        return app.topSection() as DisallowHourMenu
    }

    @Test
    fun nightHourOnHomeOpensNightAndItsSecretAreaLeadsThroughSettingsBackToHome() {
        app.start()
        // Every hour is a night hour from now on; Home's time receiver sees it at the next tick
        app.install.nightHours(0, 0)
        app.timeTick()
        openNightMenu()

        // A touch anywhere but the secret box does nothing
        val bounds = OBMainViewController.getInstance().bounds()
        app.touchAt(bounds.exactCenterX(), bounds.exactCenterY())
        assertEquals("nightFragment", app.screen())

        // The bottom-left box opens Settings with the exit-night-mode password alone
        app.touchAt(bounds.left + 2f, bounds.bottom - 2f)
        app.waitFor("settingsFragment")
        val args = SettingsFragmentArgs.fromBundle(app.current<SettingsFragment>().requireArguments())
        assertArrayEquals(arrayOf(ConfigManager.getInstance().exitNightModePassword), args.availablePasswords)
        assertTrue(args.restartAfterExitNightMode)

        // That password turns night mode off and restarts at startup, which now goes on to Home
        app.settingsAnswer("1003")
        app.waitFor("homeFragment")
        app.timeTick()
        assertEquals("homeFragment", app.screen())
    }

    @Test
    fun startAtANightHourOpensNightAndDayTimeReturnsThroughStartupToHome() {
        app.install.nightHours(0, 0)
        app.start("nightFragment")
        openNightMenu()

        // A tick at night keeps the screen
        app.timeTick()
        assertEquals("nightFragment", app.screen())

        app.install.nightHours(24, 0)
        app.timeTick()
        app.waitFor("homeFragment")
    }
}
