package org.calterio.danak.feature.play_zone

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.calterio.danak.core.cache.PreferencesManager
import org.calterio.danak.core.unit.OpenType
import org.calterio.danak.feature.night.RunningApp
import org.calterio.danak.feature.explore.presentation.ExploreFragment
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
import org.meltelio.onecourse.menu.LibraryMenu
import org.meltelio.onecourse.menu.PlayZoneMenu
import org.robolectric.RobolectricTestRunner

/**
 * The play zone as the app opens it (Explore's box): one circle per level of the first play-zone
 * list (oc-3dshapes-s1, then oc-library, which opens the Library), and the media the child's
 * units return.
 */
@RunWith(RobolectricTestRunner::class)
class PlayZoneScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: RunningApp

    @Before
    fun setUp() {
        app = RunningApp(folder.newFolder("server"), folder.newFile("app-server.properties")).start()
    }

    @After
    fun tearDown() = app.stop()

    private fun top() = OBMainViewController.getInstance().topController()

    private fun openPlayZone(): PlayZoneMenu {
        assertNull(app.settingsAnswer("explorer1"))
        app.waitFor("exploreFragment")
        val explore = app.current<ExploreFragment>()
        app.idleUntil { explore.viewModel.units.value.isNotEmpty() }
        app.touch(explore.menu.objectDict["box"]!!)
        app.waitFor("playZoneFragment")
        app.idleUntil { (top() as? PlayZoneMenu)?.circleButtons()?.size == 2 }
        return top() as PlayZoneMenu
    }

    private fun unitArgs() = UnitFragmentArgs.fromBundle(app.current<Fragment>().requireArguments())

    @Test
    fun mediaAUnitReturnsIsSavedShownPlayedAndDeleted() {
        val menu = openPlayZone()
        assertTrue(menu.mediaThumbnails().isEmpty())
        app.touch(menu.circleButtons()[0])
        app.waitFor("unitFragment")
        assertEquals("oc-3dshapes-s1", unitArgs().unitId)
        assertEquals(OpenType.PLAYZONE, unitArgs().openType)
        assertFalse(unitArgs().isBackButtonVisible)

        // The unit leaves a video and its thumbnail in the media folder and ends with their data
        val video = RunningApp.mediaFile("video_1.mp4")
        val thumbnail = RunningApp.mediaFile("thumb_video_1.jpg")
        val media = PreferencesManager.getInstance().playZoneMediaManager
        val data = media.getVideoDataString(thumbnail.name, video.name, "false")
        val unitController = OBMainViewController.getInstance()
        unitController.sectionFinWithData(unitController.topController(), bundleOf("mediaData" to data))
        app.waitFor("playZoneFragment")
        app.idleUntil { (top() as? PlayZoneMenu)?.mediaThumbnails()?.size == 1 }
        assertEquals(thumbnail.name, menu.mediaThumbnails()[0].propertyValue("file"))
        assertEquals(listOf(video.name), media.getUserPlayZoneMedias(app.install.userId).map { it["video"] })

        // Media data the app can't read is not saved
        app.touch(menu.circleButtons()[0])
        app.waitFor("unitFragment")
        OBMainViewController.getInstance().let { it.sectionFinWithData(it.topController(), bundleOf("mediaData" to "not json")) }
        app.waitFor("playZoneFragment")
        app.idleUntil { (top() as? PlayZoneMenu)?.status() == 1 }
        assertEquals(1, menu.mediaThumbnails().size)
        assertEquals(1, media.getUserPlayZoneMedias(app.install.userId).size)

        // A thumbnail plays its media over the menu; a touch closes it
        app.touch(menu.mediaThumbnails()[0])
        app.idleUntil { top() is PlayZoneMenu.MediaViewer }
        val viewer = top() as PlayZoneMenu.MediaViewer
        assertEquals(1, viewer.mediaType())
        assertEquals(video.name, viewer.media()["video"])
        app.touch(viewer.objectDict["media"]!!)
        app.idleUntil { top() === menu && menu.status() == 1 }

        // Its delete button removes it from the menu, the user's media and the folder
        app.touch(menu.mediaThumbnails()[0].propertyValue("delete") as org.meltelio.widget.OBControl)
        app.idleUntil { menu.mediaThumbnails().isEmpty() }
        assertTrue(media.getUserPlayZoneMedias(app.install.userId).isEmpty())
        assertFalse(video.exists() || thumbnail.exists())
    }

    @Test
    fun theLibraryCircleOpensTheLibraryWhoseBookOpensItsUnit() {
        val menu = openPlayZone()
        app.touch(menu.circleButtons()[1])
        app.waitFor("libraryFragment")
        fun books() = (top() as? LibraryMenu)?.attachedControls()?.filter { it.propertyValue("level") != null }.orEmpty()
        app.idleUntil { books().size == 6 }

        // Stand-in library list: three units on the first shelf, two on the second, one on the third;
        // the second shelf's first book
        assertEquals(listOf(3, 2, 1), (1..3).map { level -> books().count { it.propertyValue("level") == level } })
        app.touch(books().single { it.propertyValue("level") == 2 && it.propertyValue("index") == 0 })
        app.waitFor("unitFragment")
        assertEquals("oc-where-s1", unitArgs().unitId)
        assertEquals(OpenType.LIBRARY, unitArgs().openType)

        app.touchEngineBackButton()
        app.waitFor("libraryFragment")
        app.idleUntil { books().size == 6 }
        // The library's back button returns to the play zone, whose circles take touches again
        app.touchEngineBackButton()
        app.waitFor("playZoneFragment")
        app.idleUntil { (top() as? PlayZoneMenu)?.status() == 1 }
    }
}
