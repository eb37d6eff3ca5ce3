/*
 * One test covers the media manager's row actions on real files. It writes two videos, each with a
 * thumbnail, into the play-zone media folder, and registers only the second in the user's
 * play-zone media. It then opens the manager through advanced settings and uses each row's buttons
 * in turn: copy, share, play, then delete. Later steps depend on earlier ones: the copied and
 * shared file is the one deleted from disk at the end, and the toast count is taken just before
 * deleting.
 */
package org.calterio.danak.feature.media_management

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.calterio.danak.R
import org.calterio.danak.core.cache.PreferencesManager
import org.calterio.danak.feature.night.RunningApp
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The media manager as the app opens it (settings, its question, advanced settings) on two saved
 * play-zone videos, one of them in the user's play-zone media.
 */
@RunWith(RobolectricTestRunner::class)
class MediaManagerScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: RunningApp

    @Before
    fun setUp() {
        app = RunningApp(folder.newFolder("server"), folder.newFile("app-server.properties")).start()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Matches laid-out rows by their filename text. single throws when no row or more than one row
     * matches.
     */
    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.filename).text == name }

    @Test
    fun listsCopiesSharesPlaysAndDeletes() {
        // 64 bytes, unlike the 16-byte default, so the copy check compares real content.
        // thumb_clip_a is written but never registered.
        val first = RunningApp.mediaFile("clip_a.mp4", 64)
        RunningApp.mediaFile("thumb_clip_a.jpg")
        val second = RunningApp.mediaFile("clip_b.mp4")
        val secondThumbnail = RunningApp.mediaFile("thumb_clip_b.jpg")
        val media = PreferencesManager.getInstance().playZoneMediaManager
        val userId = app.install.userId
        // Only the second video gets a play-zone entry, which the delete step later expects to be
        // gone.
        media.savePlayZoneMedia(userId, HashMap(mapOf("type" to "1", "thumbnail" to secondThumbnail.name, "video" to second.name, "mirrored" to "false")))

        app.advancedSettingsButton(R.id.btn_media_manager)
        app.waitFor("mediaManagerFragment")
        val list = app.activity.findViewById<RecyclerView>(R.id.media_manager_rv)
        // Rows appear after the folder is read, so this waits for both.
        app.idleUntil { list.childCount == 2 }

        // Copy: the file lands in Downloads/Danak
        row(list, first.name).findViewById<View>(R.id.mediaManager_move).performClick()
        val copy = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Danak/${first.name}")
        // The copy finishes when the progress bar hides. Both conditions are waited for, so the
        // byte check reads a finished file.
        app.idleUntil { app.activity.findViewById<View>(R.id.media_manager_progressBar).visibility == View.GONE && copy.exists() }
        assertArrayEquals(first.readBytes(), copy.readBytes())

        // Share: a chooser for the file through the app's FileProvider
        row(list, first.name).findViewById<View>(R.id.mediaManager_share).performClick()
        // The chooser is started from the application context, so it is read from the
        // application's shadow.
        val chooser = shadowOf(app.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val stream = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream is a content URI under the app's FileProvider authority, the same one
        // the update test checks.
        assertEquals("org.kcis.savadd.child_fa.provider", stream.authority)

        // Play: the video view shows the file; back closes the player first
        row(list, first.name).findViewById<View>(R.id.mediaManager_image).performClick()
        val player = app.activity.findViewById<VideoView>(R.id.VideoView)
        assertEquals(View.VISIBLE, player.visibility)
        // Back hides the player while the screen stays open.
        app.activity.findViewById<View>(R.id.back_button).performClick()
        assertEquals(View.GONE, player.visibility)

        // Taken before deleting so that a new toast from the failed delete can be told apart from
        // earlier ones.
        val toasts = ShadowToast.shownToastCount()
        // Delete: the other file, its thumbnail and its play-zone entry go
        row(list, second.name).findViewById<View>(R.id.mediaManager_delete).performClick()
        app.idleUntil { list.childCount == 1 }
        // Deleting a video also removes its thumbnail and its play-zone entry.
        assertFalse(second.exists() || secondThumbnail.exists())
        assertTrue(media.getUserPlayZoneMedias(userId).isEmpty())
        assertTrue(first.exists())

        // A file already gone can't be deleted: the list stays and an error shows
        assertTrue(first.delete())
        // The file is already deleted from disk, so this delete fails.
        row(list, first.name).findViewById<View>(R.id.mediaManager_delete).performClick()
        app.idleUntil { ShadowToast.shownToastCount() > toasts }
        // The failed delete leaves the row in place and the manager open.
        assertEquals(1, list.childCount)
        assertEquals("mediaManagerFragment", app.screen())
    }
}
