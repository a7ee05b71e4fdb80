/*
 * Checks VideoPlayerActivity when it is started from a classroom, using the intent that
 * classworkIntent builds. With a local path, the player shows that file and closes only on a
 * CLOSE_EXTRA event that names its own classwork id. With a lexikon id and no path, it asks the
 * stub server. It then either streams the shared file or shows a failure dialog whose button
 * closes it.
 */
package eu.weldador.mozabook.ui.extraplayers

import android.content.Intent
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.rxbus.events.ClassworkEvent
import eu.weldador.mozabook.ui.extraplayers.video.VideoPlayerActivity
import eu.weldador.mozabook.utils.ContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {

    /** The intent ClassworkService.startVideoPlayer builds: classwork id, from_classwork, lexikon id, title, path. */
    private fun classworkIntent(classworkId: String, lexikonId: String?, path: String?): Intent =
        Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtra("classwork_id", classworkId)
            .putExtra("from_classwork", true)
            .putExtra("extra_id", lexikonId)
            .putExtra("title", "Európa folyói")
            .putExtra("path", path)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @Test
    fun playsTheReceivedClassroomVideoAndClosesOnTheTeachersCloseExtra() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        // A file ClassworkService received from the teacher as <extra id>.<ext>.
        val video = File(RuntimeEnvironment.getApplication().filesDir, "cw-7.mp4")
        // Writes a few bytes so that a file exists at the path passed in the intent.
        video.writeBytes(byteArrayOf(0, 0, 0, 8, 'm'.code.toByte(), 'd'.code.toByte(), 'a'.code.toByte(), 't'.code.toByte()))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, classworkIntent("cw-7", null, video.path)).setup().get()

        // With no lexikon id given, the player keys itself by the classwork id cw-7.
        assertEquals("cw-7", player.classworkExtraId)
        assertEquals(video.path, shadowOf(player.findViewById<android.widget.VideoView>(R.id.surface_view)).videoPath)
        assertEquals("Európa folyói", player.findViewById<android.widget.TextView>(R.id.titleText).text.toString())

        // A close for another classwork id must be ignored.
        player.eventBus.postClassworkEvent(ClassworkEvent.CLOSE_EXTRA("cw-8"))
        // The condition holds at once; the check after it runs after this one pass of AppRun's
        // wait.
        AppRun.waitUntil { true }
        assertTrue(!player.isFinishing)
        player.eventBus.postClassworkEvent(ClassworkEvent.CLOSE_EXTRA("cw-7"))
        AppRun.waitUntil(what = "the player closed") { player.isFinishing }
    }

    @Test
    fun streamsALexikonVideoOnceTheServerSharesItWithTheClassroom() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        // A lexikon id with a null path, so the player has no local file and must get a stream
        // from the server.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, classworkIntent("cw-9", "40102", null)).setup().get()
        val sid = (RuntimeEnvironment.getApplication() as ContextProvider).component.loginRepository().phpSessionId
        val view = shadowOf(player.findViewById<android.widget.VideoView>(R.id.surface_view))
        // The URI is set only after the server answers, so the test polls until the view has one.
        AppRun.waitUntil(what = "the stream") { view.videoURIString != null }
        // The stream URL is the extra's file on the server, with the session id, the classroom
        // share id and mobile_demo appended as query parameters.
        assertEquals(AppRun.server.baseUrl() + "/files/extras/40102/rivers.mp4?SID=$sid&classroomShareID=classroom&mobile_demo=1",
            view.videoURIString)
    }

    @Test
    fun aSharedLexikonWithoutFilesSaysItCannotBeOpenedAndCloses() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        // The weblink 40004 has no files, so the server shares an empty file list.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, classworkIntent("cw-10", "40004", null)).setup().get()
        // Waits for the dialog, then checks that its message is the localized extra.open.failed
        // string.
        AppRun.waitUntil(what = "the failure dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(eu.weldador.mozabook.utils.Language.getLocalizedString("extra.open.failed"),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Confirming the dialog finishes the player.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.waitUntil(what = "the player closed") { player.isFinishing }
    }
}
