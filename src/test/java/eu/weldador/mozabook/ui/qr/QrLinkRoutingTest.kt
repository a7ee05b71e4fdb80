/*
 * Checks where a QR code read by the reader screen leads. Before each test the device gets a
 * camera feature and the camera permission. The read helper takes the intent the opening screen
 * started for a result, builds the reader from it, hands it a code whose point lies at the centre
 * of the decoder square, and returns the next activity the reader starts, or null when it just
 * finishes. Logged in, a code link goes to the web view and any other link to a view intent; on
 * the login screen only login tokens pass; a code from the downloaded QR list opens the book
 * viewer at the listed page and extra.
 */
package eu.weldador.mozabook.ui.qr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.graphics.Rect
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.services.ToolsService
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.publications.PublicationsRun
import eu.weldador.mozabook.ui.webview.WebViewActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QrLinkRoutingTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun camera() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // Granted up front so the reader starts its camera view without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Opens the reader as the screen's QR icon did (its started intent) and hands it a code framed in its decoder square. */
    private fun read(opener: Activity, text: String): Intent? {
        val intent = shadowOf(opener).nextStartedActivityForResult.intent
        // Cleared so the reader's own answer is not mixed up with the launch just taken.
        shadowOf(app).clearNextStartedActivities()
        val reader = Robolectric.buildActivity(QrReaderActivity::class.java, intent).setup().visible().get()
        AppRun.waitUntil { true }
        val square = Rect()
        reader.findViewById<android.view.View>(R.id.decoder_square).getGlobalVisibleRect(square)
        val camera = (reader.findViewById<android.view.ViewGroup>(R.id.camera_view_container)).getChildAt(0)
        // The point is given relative to the camera view: the square's screen centre minus the
        // camera view's offset, so a centre of 540, 960 with the camera at left 0, top 120 gives
        // 540, 840.
        reader.onQRCodeRead(text, arrayOf(PointF(square.exactCenterX() - camera.left, square.exactCenterY() - camera.top)))
        var started: Intent? = null
        // Ends when the reader starts an activity or finishes without one; in the second case
        // started stays null.
        AppRun.waitUntil(what = "the reader's answer to $text") { started = shadowOf(app).nextStartedActivity; started != null || reader.isFinishing }
        return started
    }

    @Test
    fun loggedInACodeLinkOpensTheCodePageAndAnOtherLinkOpensInTheBrowserTab() {
        val list = PublicationsRun.loginAndOpenList()

        list.onQrReaderClick()
        val code = read(list, "https://moza.link/qr/L/AB12CD")!!
        assertEquals(WebViewActivity::class.java.name, code.component!!.className)
        // The web view gets the code from the link, prefixed with "code", as its home page.
        assertEquals("codeAB12CD", code.getStringExtra("home_url"))

        list.onQrReaderClick()
        val web = read(list, "https://example.org/lesson")!!
        // Links that are not codes go out as a plain view intent carrying the link unchanged.
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://example.org/lesson", web.dataString)
    }

    @Test
    fun loggedOutTheLoginScreensReaderTakesLoginTokensOnly() {
        AppRun.pointAtStub()
        AppRun.launch()
        val login = AppRun.next(LoginActivity::class.java)

        for ((text, token) in listOf("login_token: T0K3N1" to "T0K3N1",
                "https://example.org/qrlogin/login?token=T0K3N2" to "T0K3N2", "login:T0K3N3" to "T0K3N3")) {
            login.findViewById<android.view.View>(R.id.qr_login).performClick()
            val next = read(login, text)!!
            assertEquals(text, LoginActivity::class.java.name, next.component!!.className)
            assertEquals(text, token, next.getStringExtra("usertoken"))
        }

        login.findViewById<android.view.View>(R.id.qr_login).performClick()
        // A code link is refused on the login screen: nothing starts and a toast says the content
        // is not supported.
        assertEquals(null, read(login, "https://moza.link/qr/L/AB12CD"))
        assertEquals(Language.getLocalizedString("content.display.not.supported"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aQrListCodeForADownloadedBookOpensItsPageWithTheListedExtra() {
        val list = AppRun.logInOnScreen("teacher1", "Tanar-2024") // the start downloads the QR code list
        AppRun.runStarted(ToolsService::class.java) // the start's tool list
        PublicationsRun.download(list, "MS-2102")

        list.onQrReaderClick()
        val found = read(list, "https://moza.link/qr/TT7/P1")!!
        // The reader's answer is a list intent; running it makes the list start the book viewer.
        Robolectric.buildActivity(DocumentSelectorActivity::class.java, found).setup()
        var viewer: Intent? = null
        AppRun.waitUntil(what = "the viewer") { viewer = shadowOf(app).nextStartedActivity; viewer != null }
        assertEquals(PdfBookActivity::class.java.name, viewer!!.component!!.className)
        assertEquals("MS-2102", viewer!!.getStringExtra(Activities.BookViewer.EXTRA_BOOK_CODE))
        // The listed page and extra arrive as viewer extras, with -1 standing for a missing page.
        assertEquals(1, viewer!!.getIntExtra(Activities.BookViewer.EXTRA_PAGE_FROM_QR, -1))
        assertEquals("40101", viewer!!.getStringExtra(Activities.BookViewer.EXTRA_EXTRA_ID))
    }
}
