/*
 * Each test drives the explore screen the way a user reaches it. It starts the app, answers
 * Settings with "explorer" plus a page number, and waits for the explore fragment and its grid. It
 * then acts through grid touches, the page picker, the search box and the result-step buttons.
 * Assertions read the view model's unit ids and found-unit index, plus the page labels. setUp
 * builds the app without starting it, so a test can write to the database before the first screen
 * loads.
 */
package org.calterio.danak.feature.explore

import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.calterio.danak.R
import org.calterio.danak.core.database.entity.UnitListEntity
import org.calterio.danak.core.unit.OpenType
import org.calterio.danak.feature.explore.presentation.ExploreFragment
import org.calterio.danak.feature.night.RunningApp
import org.calterio.danak.feature.unit.presentation.UnitFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.meltelio.controller.OBMainViewController
import org.meltelio.widget.OBControl
import org.meltelio.widget.OBGroup
import org.robolectric.RobolectricTestRunner

/**
 * Explore as the app opens it: Home, settings, the explorer password with a page number. The
 * active list (stand-in masterlists) has 3 units, 2 a session: page 1 holds oc-compare-s5 and
 * oc-where-s1, page 2 oc-sharing-s6.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: RunningApp

    @Before
    fun setUp() {
        // Not started here, so aUnitFoundTwiceStepsThroughItsResults can insert its extra list row
        // before the app reads the lists.
        app = RunningApp(folder.newFolder("server"), folder.newFile("app-server.properties"))
    }

    @After
    fun tearDown() = app.stop()

    private fun openExplore(page: Int): ExploreFragment {
        app.start()
        // settingsAnswer returns the answer box's error text, so null means the password and page
        // number were accepted.
        assertNull(app.settingsAnswer("explorer$page"))
        app.waitFor("exploreFragment")
        val explore = app.current<ExploreFragment>()
        // The grid fills after the units load, so an empty icon list means the page is not drawn
        // yet.
        app.idleUntil { gridIcons(explore).isNotEmpty() }
        return explore
    }

    /** The icons the grid shows, in grid order. */
    private fun gridIcons(explore: ExploreFragment): List<OBGroup> =
        explore.menu.attachedControls().filterIsInstance<OBGroup>().filter { it.objectDict.containsKey("icon") && !it.hidden }

    /**
     * Finds a visible control by its "name" property, so it returns null for a button that is
     * absent or hidden, such as "next" on the last page.
     */
    private fun gridButton(explore: ExploreFragment, name: String): OBControl? =
        explore.menu.attachedControls().firstOrNull { it.propertyValue("name") == name && !it.hidden }

    /**
     * Unit ids in the order the view model holds them for the current page.
     */
    private fun shownUnits(explore: ExploreFragment) = explore.viewModel.units.value.map { it.id }

    /**
     * Sets the text and fires the keyboard's search action, as pressing search on the soft
     * keyboard would, then runs the posted work.
     */
    private fun search(explore: ExploreFragment, query: String) {
        val box = explore.requireView().findViewById<TextView>(R.id.et_search)
        box.text = query
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.idle()
    }

    @Test
    fun pagesAndSearch() {
        // A page number past the last page is refused in settings
        app.start()
        // Asking for page 3 of 2 pages gives this error, and Explore does not open.
        assertEquals(app.app.getString(R.string.error_page_number_cannot_be_more_than_pages_count), app.settingsAnswer("explorer3"))

        val explore = openExplore(2)
        assertEquals(listOf("oc-sharing-s6"), shownUnits(explore))
        assertEquals("2", explore.pageNumberLabel.text.toString())
        assertEquals(app.app.getString(R.string.from_total_pages, 2), explore.fromTotalPagesLabel.text.toString())
        assertEquals(1, gridIcons(explore).size)
        // Page 2 is the last page, so only the previous-page button is shown.
        assertTrue(gridButton(explore, "prev") != null && gridButton(explore, "next") == null)

        // The grid's previous-page button, then the page picker
        app.touch(gridButton(explore, "prev")!!)
        app.idleUntil { shownUnits(explore) == listOf("oc-compare-s5", "oc-where-s1") }
        assertEquals("1", explore.pageNumberLabel.text.toString())
        // Picker positions start at 0, so position 1 selects page 2.
        explore.pageNumberLabel.onItemClickListener.onItemClick(null, null, 1, 1)
        app.idleUntil { shownUnits(explore) == listOf("oc-sharing-s6") }

        // Search by unit id: its page opens with the unit marked
        search(explore, " oc-where-s1 ")
        // The spaces around the id still match, and page 1 opens because oc-where-s1 sits there.
        app.idleUntil { shownUnits(explore) == listOf("oc-compare-s5", "oc-where-s1") }
        // 1 is oc-where-s1's place within its page, after oc-compare-s5 at 0.
        assertEquals(1, explore.viewModel.currentFoundUnitIndexInPage.value)
        // With a single match there is no other result to step to, so both buttons stay disabled.
        assertFalse(explore.nextResultButton.isEnabled || explore.previousResultButton.isEnabled)

        // An unknown id leaves the page and drops the mark
        search(explore, "no-such-unit")
        // -1 marks that no unit on the page is found.
        app.idleUntil { explore.viewModel.currentFoundUnitIndexInPage.value == -1 }
        assertEquals(listOf("oc-compare-s5", "oc-where-s1"), shownUnits(explore))

        // Search by target
        explore.requireView().findViewById<RadioButton>(R.id.rb_unit_target).performClick()
        // Searched by target instead of id, the unit is found at index 0 on page 2.
        search(explore, "OC_Sharing_S6")
        app.idleUntil { shownUnits(explore) == listOf("oc-sharing-s6") }
        assertEquals(0, explore.viewModel.currentFoundUnitIndexInPage.value)
        assertEquals("2", explore.pageNumberLabel.text.toString())
    }

    @Test
    fun aUnitFoundTwiceStepsThroughItsResults() {
        // oc-compare-s5 once more, as the list's step 4 (page 2)
        runBlocking {
            // A second entry for the same unit, at step 4 on page 2, so the search finds two
            // results.
            app.install.database.unitListDAO().insertUnitLists(listOf(UnitListEntity(app.install.studyListId, "oc-compare-s5", 4L, 2)))
        }
        val explore = openExplore(1)
        search(explore, "oc-compare-s5")
        // The second result enables "next"; at the first result "previous" stays disabled.
        app.idleUntil { explore.nextResultButton.isEnabled }
        assertFalse(explore.previousResultButton.isEnabled)

        explore.nextResultButton.performClick()
        // Page 2 now holds oc-sharing-s6 and then the inserted oc-compare-s5, which is marked at
        // index 1.
        app.idleUntil { shownUnits(explore) == listOf("oc-sharing-s6", "oc-compare-s5") }
        assertEquals(1, explore.viewModel.currentFoundUnitIndexInPage.value)
        assertTrue(explore.previousResultButton.isEnabled && !explore.nextResultButton.isEnabled)

        explore.previousResultButton.performClick()
        app.idleUntil { shownUnits(explore) == listOf("oc-compare-s5", "oc-where-s1") }
        assertEquals(0, explore.viewModel.currentFoundUnitIndexInPage.value)
    }

    @Test
    fun anIconOpensItsUnitAndTheBoxOpensThePlayZone() {
        val explore = openExplore(1)
        // Index 1 in grid order is oc-where-s1.
        app.touch(gridIcons(explore)[1])
        app.waitFor("unitFragment")
        val unitArgs = UnitFragmentArgs.fromBundle(app.current<androidx.fragment.app.Fragment>().requireArguments())
        assertEquals("oc-where-s1", unitArgs.unitId)
        assertEquals(OpenType.EXPLORE, unitArgs.openType)
        // oc-where-s1 is the list's step 2, after oc-compare-s5.
        assertEquals(2, unitArgs.unitStepInList)

        // The unit ends: back on the same page, the menu takes touches again
        val unitController = OBMainViewController.getInstance()
        // Finishing the top section ends the unit and returns to Explore.
        unitController.sectionFin(unitController.topController())
        app.waitFor("exploreFragment")
        val back = app.current<ExploreFragment>()
        // Explore is a new fragment instance after the unit. Two icons show that page 1 came back.
        app.idleUntil { gridIcons(back).size == 2 }
        app.touch(back.menu.objectDict["box"]!!)
        app.waitFor("playZoneFragment")
    }
}
