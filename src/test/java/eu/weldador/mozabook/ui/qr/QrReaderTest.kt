/*
 * Drives the QR reader screen from the publication list. Each test opens the reader as the list's
 * icon does, hands it a decoded text at the centre of the decoder square, and checks what the
 * reader does with it. A classroom join code comes back as the reader's own OK result. A book link
 * starts the document selector, with the book code, page and extra id taken from the link or from
 * the server's QR list. Any other text finishes the reader with a "not supported" toast.
 */
package eu.weldador.mozabook.ui.qr

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.PointF
import android.graphics.Rect
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.services.DownloadService
import eu.weldador.mozabook.services.ToolsService
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.publications.PublicationsRun
import eu.weldador.mozabook.utils.Activities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QrReaderTest {

    /** Opens the reader as the list's QR icon does and hands it a code framed in its decoder square. */
    private fun scan(list: DocumentSelectorActivity, text: String): QrReaderActivity {
        list.onQrReaderClick()
        // The list starts the reader for a result, so its intent comes from the list's shadow, not
        // from the application's queue.
        val intent = shadowOf(list).nextStartedActivityForResult.intent
        // Emptying the application's queue of started activities means the tests' later
        // nextStartedActivity reads see only what the reader starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val reader = Robolectric.buildActivity(QrReaderActivity::class.java, intent).setup().visible().get()
        AppRun.waitUntil { true }
        val square = Rect()
        reader.findViewById<android.view.View>(R.id.decoder_square).getGlobalVisibleRect(square)
        val camera = (reader.findViewById<android.view.ViewGroup>(R.id.camera_view_container)).getChildAt(0)
        // The decoded point is in the camera view's coordinates: the square's global centre less
        // the camera view's own offset. For example, a centre at (540, 960) with the camera at
        // left 0 and top 120 gives (540, 840), so the code falls inside the square.
        val point = PointF(square.exactCenterX() - camera.left, square.exactCenterY() - camera.top)
        reader.onQRCodeRead(text, arrayOf(point))
        // The reader finishes after every code it handles or refuses, so scan returns only once
        // the reader is finishing.
        AppRun.waitUntil(what = "the reader done") { reader.isFinishing }
        return reader
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun camera() {
        // A declared camera and a granted permission let the reader open its camera view instead
        // of refusing to start.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun aReadCodeJoinsAClassworkOpensABookPageOrIsRefused() {
        val list = PublicationsRun.loginAndOpenList()

        // The join code goes back to the list as RESULT_OK with the join-from-QR flag, not as a
        // newly started screen.
        val join = scan(list, "mozabook://classwork/join?ip=127.0.0.1&port=7070&classwork_id=12&protocol_version=3&classwork_name=Math&mozabook_version=1")
        assertEquals(Activity.RESULT_OK, shadowOf(join).resultCode)
        assertTrue(shadowOf(join).resultIntent.getBooleanExtra("classwork_join_from_qr", false))

        // The link's path segments become the selector's extras: SV5 is the book code, P3 is page
        // 3 and L40001 is extra id 40001.
        scan(list, "https://moza.link/qr/SV5/P3/L40001")
        val selector = shadowOf(app).nextStartedActivity
        assertEquals(DocumentSelectorActivity::class.java.name, selector.component!!.className)
        assertEquals("SV5", selector.getStringExtra("book_qr_code_from_qr"))
        assertEquals(3, selector.getIntExtra("page_from_qr", -1))
        assertEquals("40001", selector.getStringExtra("extra_id"))

        val unknown = scan(list, "not a link")
        assertTrue(unknown.isFinishing)
        assertEquals("content.display.not.supported".let { eu.weldador.mozabook.utils.Language.getLocalizedString(it) }, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCodeOnTheServersQrListOpensItsBooksDemoPageWithItsExtra() {
        // The start downloads the QR code list that the config names.
        val list = AppRun.logInOnScreen("teacher1", "Tanar-2024")

        // This link has no extra-id segment, so the asserted MS code, page and lexikon id are the
        // values the server's QR list gives for it, under the demo-link flag.
        scan(list, "https://moza.link/qr/SV5/P1")
        val selector = shadowOf(app).nextStartedActivity
        assertEquals(DocumentSelectorActivity::class.java.name, selector.component!!.className)
        assertTrue(selector.getBooleanExtra("demo_link_found", false))
        assertEquals("MS-2101", selector.getStringExtra("qr_ms_code"))
        assertEquals(1, selector.getIntExtra("qr_page", -1))
        assertEquals("40001", selector.getStringExtra("qr_lexikon_id"))
    }

    @Test
    fun aListedCodeForABookNotOnTheDeviceShowsThatBookAloneAndItsPaneDownloadsIt() {
        val list = AppRun.logInOnScreen("teacher1", "Tanar-2024")
        AppRun.runStarted(ToolsService::class.java) // the start's tool list
        scan(list, "https://moza.link/qr/SV5/P1")
        val selector = Robolectric.buildActivity(DocumentSelectorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The book is not on the device, so the selector shows its not-downloaded dialog.
        AppRun.waitUntil(what = "the not downloaded dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Meanwhile the list loads begun by the screen's start answer; the one-book result stays.
        val end = System.currentTimeMillis() + 1500
        AppRun.waitUntil { System.currentTimeMillis() > end }
        assertEquals(listOf("MS-2101"), PublicationsRun.ids(selector))

        PublicationsRun.confirmDialog() // Download demo
        PublicationsRun.confirmDialog() // the download dialog
        // Runs the download service the app started; the 30000 limit covers the download before
        // the viewer opens at the code's page with its extra id.
        AppRun.runStarted(DownloadService::class.java)
        var viewer: android.content.Intent? = null
        AppRun.waitUntil(30000, "the viewer") { viewer = shadowOf(app).nextStartedActivity; viewer != null }
        assertEquals(PdfBookActivity::class.java.name, viewer!!.component!!.className)
        assertEquals("MS-2101", viewer!!.getStringExtra("book"))
        assertEquals(1, viewer!!.getIntExtra(Activities.BookViewer.EXTRA_PAGE_FROM_QR, -1))
        assertEquals("40001", viewer!!.getStringExtra(Activities.BookViewer.EXTRA_EXTRA_ID))
    }

    @Test
    fun aLinkWithoutABookCodeIsRefused() {
        val list = PublicationsRun.loginAndOpenList()
        // A link with nothing after the QR path carries no book code, so it is refused the same
        // way as plain text.
        val reader = scan(list, "https://moza.link/qr/")
        assertTrue(reader.isFinishing)
        assertEquals(eu.weldador.mozabook.utils.Language.getLocalizedString("content.display.not.supported"), ShadowToast.getTextOfLatestToast())
    }
}
