/*
 * Runs the app through RunningApp with the recording shadow in place, so AppMetricaLogger's calls
 * land in RecordingAppMetrica. Each test starts from cleared records, drives screens by clicks or
 * touches, then reads an event's attributes and the error environment. noErrors at the end fails
 * the test if any error was reported along the way.
 */
package org.calterio.danak.feature.telemetry

import android.view.View
import org.calterio.danak.R
import org.calterio.danak.core.logger.AppMetricaLogger
import org.calterio.danak.feature.night.RunningApp
import org.calterio.danak.feature.user_management.presentation.UserManagementFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The screens' telemetry as it leaves the app: through the Logger (AppMetricaLogger) into the
 * AppMetrica library, whose entry point records it here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAppMetrica::class])
class TelemetryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: RunningApp

    @Before
    fun setUp() {
        // The records are static and shared by every test, so they are cleared before the app
        // starts.
        RecordingAppMetrica.clear()
        // As after a successful activation (the build's API key is a placeholder the library refuses)
        AppMetricaLogger.activated = true
        // The backend data folder and the setting file are fresh temporary files for each test.
        app = RunningApp(folder.newFolder("server"), folder.newFile("app-server.properties")).start()
    }

    @After
    fun tearDown() {
        // Reset so that other test classes see the flag off.
        AppMetricaLogger.activated = false
        app.stop()
    }

    /**
     * Returns the attributes of the event's most recent occurrence; if the event was never
     * reported, the index is -1 and the lookup throws.
     */
    private fun attributesOf(event: String): Map<String, Any> =
        RecordingAppMetrica.eventAttributes[RecordingAppMetrica.events.lastIndexOf(event)]

    /**
     * The shadow marks errors with the "error: " prefix.
     */
    private fun noErrors() = assertEquals(listOf<String>(), RecordingAppMetrica.events.filter { it.startsWith("error: ") })

    @Test
    fun screenOpeningsAndBackClicksReachTheLoggerWithTheScreensEnvironment() {
        assertTrue(RecordingAppMetrica.events.containsAll(listOf("StartupFragment opened", "HomeFragment opened")))
        val home = attributesOf("HomeFragment opened")
        assertEquals("HomeFragment", home["Screen"])
        assertEquals("5f3a9c0e7b21d468", home["Android ID"])
        assertTrue(home["Active User"].toString().contains("Sara") && home.containsKey("Active List"))
        // The same values are the environment of any error reported afterwards
        assertEquals("HomeFragment", RecordingAppMetrica.environment["Screen"])

        // Home's settings, the user-management password, then that screen's back button
        app.activity.findViewById<View>(R.id.btn_settings).performClick()
        app.waitFor("settingsFragment")
        // The answer the test expects Settings to take for user management.
        app.settingsAnswer("1005")
        app.waitFor("userManagementFragment")
        assertEquals("UserManagementFragment", RecordingAppMetrica.environment["Screen"])
        app.current<UserManagementFragment>().requireView().findViewById<View>(R.id.back_button).performClick()
        // Lets the click's handlers run before the event is checked.
        app.idle()
        assertEquals("UserManagementFragment", attributesOf("UserManagementFragment's back button clicked")["Screen"])
        noErrors()
    }

    @Test
    fun aFinishedUnitIsReportedWithTheUnit() {
        // Settings' start-unit answer opens the unit; the child plays it to the end
        app.activity.findViewById<View>(R.id.btn_settings).performClick()
        app.waitFor("settingsFragment")
        // Opens the unit from Settings and returns its card controller.
        val card = app.openUnit("oc-compare-s5")
        while (app.screen() == "unitFragment") {
            app.idleUntil { app.screen() != "unitFragment" || card.status() == 1 }
            if (app.screen() != "unitFragment") break
            val status = card.getStatusTime()
            // The target's frame centre, in the coordinates touchAt takes.
            val target = card.objectDict[card.eventAttributes["target"]]!!.frame()
            app.touchAt(target.centerX(), target.centerY())
            app.idleUntil { app.screen() != "unitFragment" || card.getStatusTime() != status }
        }
        val finished = attributesOf("Unit finished")
        assertEquals("UnitFragment", finished["Screen"])
        assertEquals("oc-compare-s5", finished["Unit"])
        // Only the key's presence is checked, not its value.
        assertTrue(finished.containsKey("Unit OpenType"))
        noErrors()
    }
}
