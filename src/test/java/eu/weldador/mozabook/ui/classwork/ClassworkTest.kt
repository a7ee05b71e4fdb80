package eu.weldador.mozabook.ui.classwork

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.services.classwork.ClassworkService
import eu.weldador.mozabook.ui.extraplayers.audio.MediaPlayerActivity
import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity
import eu.weldador.mozabook.ui.extraplayers.video.VideoPlayerActivity
import eu.weldador.mozabook.ui.pdfviewer.PdfViewerActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.utils.Language
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.ClassroomStandIn
import stubserver.Json
import java.io.File
import java.util.concurrent.atomic.AtomicLong

@RunWith(RobolectricTestRunner::class)
class ClassworkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val teacher = ClassroomStandIn.start("42", "Class 5A")
    private val run = ClassroomRun(teacher)

    @After
    fun stopTeacher() {
        run.tearDown()
        teacher.stop()
    }

    @Test
    fun joinsTheListedTeacherReceivesAnImageSendsAScreenshotGetsAPdfAndAPageInOneWriteAndLeaves() {
        // The returned service is the one holding the link; it is later handed back to
        // openJoinScreen.
        val service = run.join()

        val dir = File(app.cacheDir, "teacher").apply { mkdirs() }
        // This is a byte pattern, not a real PNG, since only the bytes are compared; for example,
        // index 40 gives 280, stored as 24.
        val png = File(dir, "board.png").apply { writeBytes(ByteArray(3000) { (it * 7).toByte() }) }
        teacher.sendExtra("img1", "image", "", "Board", png)
        val image = run.nextStarted("the image viewer")
        assertEquals(LocalImageViewerActivity::class.java.name, image.component!!.className)
        // The viewer gets a path to the app's own copy, which must equal the sent file byte for
        // byte.
        assertArrayEquals(png.readBytes(), File(image.getStringExtra("path")!!).readBytes())

        // The pupil looks at the image; the teacher asks for the screen.
        Robolectric.buildActivity(LocalImageViewerActivity::class.java, image).setup().visible()
        teacher.requestScreenshot("shot1")
        AppRun.waitUntil(what = "the screenshot") { teacher.received("send_extra").isNotEmpty() }
        // The screenshot comes back as a send_extra flagged is_screenshot, and single() holds
        // because no other send_extra has been sent yet.
        val shot = teacher.received("send_extra").single()
        assertEquals("shot1", shot.str("id"))
        assertEquals(true, shot.json["is_screenshot"])
        // The declared image_data_size must equal the bytes after the header, and those start with
        // FF D8.
        assertEquals(shot.json["image_data_size"].toString().toInt(), shot.data.size)
        assertEquals(0xFF, shot.data[0].toInt() and 0xFF) // JPEG
        assertEquals(0xD8, shot.data[1].toInt() and 0xFF)

        // The PDF comes in one write with its header and the next command, as one read can bring them.
        val pdf = File(dir, "sheet.pdf").apply { writeBytes("%PDF-1.4\n".toByteArray() + ByteArray(5000) { (it * 13).toByte() } + "%%EOF".toByteArray()) }
        // The count of messages received before the PDF marks where the wait for its finished
        // answer begins.
        val from = teacher.received().size
        // The returned value identifies the goto_page command, and its own acknowledgement is
        // awaited below.
        val goto = teacher.sendExtraAndCommand("pdf1", "pdf", "Sheet", pdf, Json.obj("command", "goto_page", "doc_code", "MS-2101", "page_uuid", "page-2"))
        // The screen's handlers start the two in either order.
        val started = List(2) { run.nextStarted("the PDF viewer and the page") }.associateBy { it.component!!.className }
        val pdfViewer = started.getValue(PdfViewerActivity::class.java.name)
        assertArrayEquals(pdf.readBytes(), File(pdfViewer.getStringExtra("path")!!).readBytes())
        val page = started.getValue(DocumentSelectorActivity::class.java.name)
        assertEquals("MS-2101", page.getStringExtra("goto_doc"))
        assertEquals("page-2", page.getStringExtra("goto_page"))
        assertNotNull("goto_page answered", teacher.awaitAck(goto.toLong(), 10000))
        assertNotNull("the PDF answered", teacher.awaitAck(1, "finished", from, 10000))

        // Back on the join screen the joined teacher shows its leave icon.
        val (controller, _) = run.openJoinScreen(service)
        // The row is looked up afresh: the screen builds a new adapter on each 5-second poll, and a late avatar rebinds the row.
        fun leave() = controller.get().findViewById<RecyclerView>(R.id.classwork_list).getChildAt(0).findViewById<View>(R.id.classwork_leave)
        AppRun.waitUntil(what = "the leave icon") { leave().visibility == View.VISIBLE }
        leave().performClick()
        assertNotNull("leave_classwork", teacher.await("leave_classwork", 10000))
        AppRun.waitUntil(what = "the link closed") { teacher.received("_closed").isNotEmpty() }
    }

    @Test
    fun aVideoFileAVideoByLexikonIdAndASoundFilePlayOverThePublicationListCloseOnCloseExtraAndAPageFollows() {
        run.join()
        // The publication list is open behind the players; played pauses it for each player and
        // resumes it after.
        val list = Robolectric.buildActivity(DocumentSelectorActivity::class.java).setup().visible()
        fun played(what: String): Intent {
            val video = run.nextStarted(what)
            assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
            list.pause()
            val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, video).setup().visible()
            // closeExtra carries the player's own classwork_id, and the player has to finish on
            // it.
            teacher.closeExtra(video.getStringExtra("classwork_id"))
            AppRun.waitUntil(what = "$what closed") { player.get().isFinishing }
            player.pause()
            list.resume()
            return video
        }
        // The same pattern bytes serve as both video and sound, since only the bytes and the
        // started player are checked.
        val mp4 = File(app.cacheDir, "rivers.mp4").apply { writeBytes(ByteArray(6000) { (it * 11).toByte() }) }
        teacher.sendExtra("vid1", "video", "", "Rivers", mp4)
        assertArrayEquals(mp4.readBytes(), File(played("the sent video").getStringExtra("path")!!).readBytes())
        teacher.sendMedia("vid2", "video", "Európa folyói", "40102")
        // A media sent by id reaches the player as extra_id, with no path.
        assertEquals("40102", played("the lexikon's video").getStringExtra("extra_id"))
        teacher.sendExtra("snd1", "sound", "", "Song", mp4)
        // The sound player is only checked as started and is never built or closed.
        assertEquals(MediaPlayerActivity::class.java.name, run.nextStarted("the sent sound").component!!.className)
        teacher.gotoPage("MS-2101", "page-2")
        val page = run.nextStarted("the page")
        assertEquals(DocumentSelectorActivity::class.java.name, page.component!!.className)
        assertEquals("page-2", page.getStringExtra("goto_page"))
    }

    @Test
    fun theLinkDropsAfterSixtySecondsWithoutAWordFromTheTeacher() {
        val service = run.join()
        teacher.setPinging(false)
        // lastPingReceivedAt holds -1 until the teacher is first heard, so the wait below ensures
        // it is set.
        val heard = ClassworkService::class.java.getDeclaredField("lastPingReceivedAt").apply { isAccessible = true }.get(service) as AtomicLong
        AppRun.waitUntil(what = "the teacher heard") { heard.get() != -1L }
        // Setting it 60001 ms into the past puts it one millisecond beyond sixty seconds, so the
        // service closes the link without waiting out a real minute.
        heard.set(System.currentTimeMillis() - 60001)
        assertNotNull("the link closed", teacher.await("_closed", 10000))
    }

    @Test
    fun aTeacherOnAnotherProtocolVersionIsListedButNotJoined() {
        // A different protocol version still gets the teacher listed, as openJoinScreen's wait
        // requires.
        teacher.setProtocolVersion("3.0")
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        val (controller, _) = run.openJoinScreen(null)
        controller.get().findViewById<RecyclerView>(R.id.classwork_list).getChildAt(0).performClick()
        // The dialog is read straight after the click with no wait, so the version error is shown
        // on the click itself.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(Language.getLocalizedString("classwork.error.different.version"), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // No join_classwork message may arrive within 1500 ms.
        assertNull(teacher.await("join_classwork", 1500))
    }
}
