package org.calterio.danak.feature.battery

import org.calterio.danak.feature.night.RunningApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.meltelio.onecourse.menu.LowBatteryMenu
import org.meltelio.onecourse.menu.SplashScreenMenu
import org.meltelio.widget.OBGroup
import org.robolectric.RobolectricTestRunner

/**
 * The battery screen as the app reaches it: the system's battery broadcast on a screen that
 * registers the battery receiver (Home, Study), then on the battery screen itself.
 */
@RunWith(RobolectricTestRunner::class)
class BatteryScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: RunningApp

    @Before
    fun setUp() {
        app = RunningApp(folder.newFolder("server"), folder.newFile("app-server.properties")).start()
    }

    @After
    fun tearDown() = app.stop()

    private fun tabletLevel(menu: LowBatteryMenu, level: Int) =
        !(menu.objectDict["tablet"] as OBGroup).objectDict["level_$level"]!!.hidden

    @Test
    fun veryLowBatteryOpensBatteryWhichAsksForChargingAndReturnsWhenChargedEnough() {
        app.battery(8, charging = false)
        app.waitFor("batteryFragment")
        app.idleUntil { app.topSection() is LowBatteryMenu }
        val menu = app.topSection() as LowBatteryMenu
        // The presenter asks for charging: the tablet shows its low level, the cable is off
        app.idleUntil { tabletLevel(menu, 1) && !tabletLevel(menu, 0) }

        // Plugged in but still between the thresholds: the charging animation, the screen stays
        app.battery(15, charging = true)
        app.idleUntil { tabletLevel(menu, 0) && !tabletLevel(menu, 1) }
        assertTrue(menu.objectDict["presenter"]!!.hidden)
        assertEquals("batteryFragment", app.screen())

        // Unplugged again: asked again
        app.battery(15, charging = false)
        app.idleUntil { tabletLevel(menu, 1) && !tabletLevel(menu, 0) }
        assertEquals("batteryFragment", app.screen())

        // Charged enough: back to Home
        app.battery(60, charging = true)
        app.waitFor("homeFragment")
    }

    @Test
    fun studyOpensBatteryTooAndIsBackWhenCharged() {
        // Home's big button opens Study
        app.idleUntil { (app.topSection() as? SplashScreenMenu)?.status() == 1 }
        val button = app.topSection()!!.objectDict["button_start"]!!.frame()
        app.touchAt(button.centerX(), button.centerY())
        app.waitFor("studyFragment")

        app.battery(5, charging = false)
        app.waitFor("batteryFragment")
        app.battery(25, charging = true)
        app.waitFor("studyFragment")
    }

    @Test
    fun lowButNotVeryLowBatteryKeepsHome() {
        app.battery(15, charging = false)
        app.idle()
        assertEquals("homeFragment", app.screen())
    }
}
