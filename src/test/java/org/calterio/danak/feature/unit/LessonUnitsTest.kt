package org.calterio.danak.feature.unit

import android.graphics.PointF
import android.view.MotionEvent
import org.calterio.danak.feature.night.RunningApp
import org.calterio.danak.feature.unit.presentation.UnitFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.meltelio.onecourse.OC_SectionController
import org.meltelio.onecourse.unit.oc_sharing.OC_Sharing_S6
import org.meltelio.onecourse.unit.oc_where.OC_Where_S1l
import org.meltelio.widget.OBControl
import org.robolectric.RobolectricTestRunner

/**
 * The lesson units of the sample content (stubs/data/assets), each opened from the app as Settings'
 * start-unit answer opens it, its first scene played with the child's touches: a wrong touch is
 * refused, a right one taken.
 */
@RunWith(RobolectricTestRunner::class)
class LessonUnitsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: RunningApp

    @Before
    fun setUp() {
        app = RunningApp(folder.newFolder("server"), folder.newFile("app-server.properties"))
    }

    @After
    fun tearDown() = app.stop()

    /** The app started on Home, then Settings' start-unit answer "@[unitId]". */
    private fun open(unitId: String): OC_SectionController = app.start().openUnit(unitId) as OC_SectionController

    private fun OC_SectionController.at(x: Float, y: Float): PointF =
        bounds().let { PointF(it.left + x * it.width(), it.top + y * it.height()) }

    private fun centre(control: OBControl) = PointF(control.frame().centerX(), control.frame().centerY())

    private fun assertAt(expected: PointF, control: OBControl) {
        assertEquals(expected.x, control.position().x, 0.5f)
        assertEquals(expected.y, control.position().y, 0.5f)
    }

    /**
     * Waits for [scene] to take touches; [wrong] is judged wrong (the scene stays and takes touches
     * again); then [right].
     */
    private fun OC_SectionController.wrongThenRight(scene: String, wrong: String, right: String) {
        app.idleUntil { currentEvent() == scene && status() == 1 }
        val before = getStatusTime()
        app.touch(objectDict[wrong]!!)
        app.idleUntil { getStatusTime() != before && status() == 1 }
        assertEquals(scene, currentEvent())
        app.touch(objectDict[right]!!)
    }

    /** [control] picked up at its centre (the unit holds it: status 3), moved and dropped at [to]. */
    private fun OC_SectionController.drag(control: OBControl, to: PointF) {
        val from = centre(control)
        app.finger(MotionEvent.ACTION_DOWN, from.x, from.y)
        app.idleUntil { status() == 3 }
        app.finger(MotionEvent.ACTION_MOVE, to.x, to.y)
        app.finger(MotionEvent.ACTION_UP, to.x, to.y)
    }

    @Test
    fun compareS6TakesTheTargetOfItsOptions() {
        val unit = open("oc-compare-s6")
        unit.wrongThenRight("6b", wrong = "obj2", right = "obj1")
        app.idleUntil { unit.currentEvent() == "6k" && unit.status() == 1 }
    }

    @Test
    fun compareS7TakesEachOfItsTargetsOnce() {
        val unit = open("oc-compare-s7")
        unit.wrongThenRight("7b", wrong = "obj2", right = "obj1")
        app.idleUntil { !unit.objectDict["obj1"]!!.isEnabled && unit.status() == 1 }
        assertEquals("7b", unit.currentEvent())
    }

    @Test
    fun whereS1TakesItsTargetThenItsCardS1lTakesTheCupboard() {
        val unit = open("oc-where-s1")
        unit.wrongThenRight("1d", wrong = "obj2", right = "obj1")
        val screen = app.current<UnitFragment>().mainViewController
        app.idleUntil { (screen.topController() as? OC_Where_S1l)?.status() == 1 }
        val card = screen.topController() as OC_Where_S1l

        // A touch beside the cupboard is ignored; the cupboard opens the next scene
        val beside = card.at(0.8f, 0.2f)
        app.touchAt(beside.x, beside.y)
        assertEquals("1l", card.currentEvent())
        app.touch(card.objectDict["cupboard"]!!)
        app.idleUntil { card.currentEvent() == "1m" && card.status() == 13 }
    }

    @Test
    fun whereS2TakesTheTargetDraggedToItsPlace() {
        val unit = open("oc-where-s2")
        app.idleUntil { unit.currentEvent() == "2b" && unit.status() == 13 }
        val other = unit.objectDict["obj_2"]!!
        val start = centre(other)
        val top = unit.at(0.5f, 0.2f)
        // Another object dropped there goes back
        unit.drag(other, top)
        app.idleUntil { unit.status() == 13 }
        assertAt(start, other)
        // The target dropped there takes its place, and the unit ends through its last card
        val target = unit.objectDict["obj_1"]!!
        unit.drag(target, top)
        app.idleUntil { app.screen() != "unitFragment" }
        assertAt(unit.objectDict["placeholder_1"]!!.position(), target)
    }

    @Test
    fun threeDShapesS1TakesATouchOnTheSolidShape() {
        val unit = open("oc-3dshapes-s1")
        app.idleUntil { unit.currentEvent() == "1b" && unit.status() == 1 }
        // A touch on the flat shape's place is ignored; the solid shape goes on to the rubbing scene
        app.touch(unit.objectDict["obj2d"]!!)
        assertEquals(1, unit.status())
        assertEquals("1b", unit.currentEvent())
        app.touch(unit.objectDict["obj3d"]!!)
        app.idleUntil { unit.currentEvent() == "1c" && unit.status() == 13 }
    }

    @Test
    fun sharingS6FirstScenesTakeTheRedButtonThenFoodDraggedWithTheFinger() {
        val unit = open("oc-sharing-s6") as OC_Sharing_S6
        app.idleUntil { unit.status() == 13 && unit.action_isFeedingFinished() }

        // 6a: no food to give yet, so the food button is refused; the red button goes on to 6b
        app.touch(unit.objectDict["button_food"]!!)
        assertEquals("6a", unit.currentEvent())
        app.touch(unit.objectDict["red_button"]!!)
        app.idleUntil { unit.currentEvent() == "6b" && unit.status() == 13 }

        // A touch on no food takes nothing
        val outside = unit.at(0.5f, 0.85f)
        app.touchAt(outside.x, outside.y)
        assertNull(unit.target)

        // The food follows the finger; dropped beside the bowls it goes back to its place
        val food = unit.objectDict["object_6"]!!
        val start = centre(food)
        app.finger(MotionEvent.ACTION_DOWN, start.x, start.y)
        app.idleUntil { unit.status() == 3 }
        for (p in listOf(unit.at(0.6f, 0.5f), outside)) {
            app.finger(MotionEvent.ACTION_MOVE, p.x, p.y)
            assertAt(p, food)
        }
        app.finger(MotionEvent.ACTION_UP, outside.x, outside.y)
        app.idleUntil { unit.status() == 13 }
        assertAt(start, food)
        assertEquals("container_right", food.attributes()["parent"])

        // Dropped on a free place of another bowl, it stays there
        val place = unit.objectDict["place_5"]!!
        unit.drag(food, centre(place))
        app.idleUntil { unit.status() == 13 }
        assertAt(place.position(), food)
        assertEquals("container_middle", food.attributes()["parent"])

        // Taken again and dropped beside the bowls, it goes back to that place, not to its first bowl
        unit.drag(food, outside)
        app.idleUntil { unit.status() == 13 }
        assertAt(place.position(), food)
    }
}
