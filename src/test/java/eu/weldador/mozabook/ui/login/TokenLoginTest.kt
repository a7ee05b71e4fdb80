/*
 * Tests three ways of logging in by token: a QR code read by the login screen's camera reader, a
 * login link resolved through the manifest, and a link whose token the stub refuses. The reader
 * test grants the camera, lays out the reader and feeds it a code placed at the centre of its
 * decoding square. The link tests start whichever activity the package manager resolves for the
 * link. They then expect either the document list or the login screen.
 */
package eu.weldador.mozabook.ui.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.qr.QrReaderActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TokenLoginTest {

    @Test
    fun aLoginCardReadOnTheLoginScreenLogsItsUserIn() {
        val app = RuntimeEnvironment.getApplication()
        // The camera feature and permission let qr_login start the reader.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        AppRun.pointAtStub()
        AppRun.launch()
        val login = AppRun.next(LoginActivity::class.java)
        login.findViewById<android.view.View>(R.id.qr_login).performClick()
        val intent = shadowOf(app).nextStartedActivity
        // visible() attaches the views so their on-screen rectangles can be measured below.
        val reader = Robolectric.buildActivity(QrReaderActivity::class.java, intent).setup().visible().get()
        AppRun.waitUntil { true }
        val square = Rect()
        reader.findViewById<android.view.View>(R.id.decoder_square).getGlobalVisibleRect(square)
        val camera = reader.findViewById<android.view.ViewGroup>(R.id.camera_view_container).getChildAt(0)
        // The point is the square's centre in the camera view's coordinates. For example, a centre
        // at (540, 960) with the camera at left 0, top 120 gives (540, 840).
        reader.onQRCodeRead("https://www.portal.example/qrlogin/login?token=qr-student1-0b61e4d8",
            arrayOf(PointF(square.exactCenterX() - camera.left, square.exactCenterY() - camera.top)))

        // The login screen is expected to start again before the document list opens.
        AppRun.next(LoginActivity::class.java)
        val list = AppRun.next(DocumentSelectorActivity::class.java)
        AppRun.waitUntil(what = "the card's user") { AppRun.texts(list).contains("Nagy Bence") }
    }

    @Test
    fun aLoginLinkOpenedOnTheDeviceLogsItsUserIn() {
        AppRun.pointAtStub()
        val app = RuntimeEnvironment.getApplication()
        // the link as the system hands it to the activity whose filter takes it
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/qrlogin/login?token=qr-teacher1-7f3a9c21"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        // setClassName makes the resolved activity the explicit target of the link.
        Robolectric.buildActivity(Class.forName(target.name) as Class<android.app.Activity>,
            link.setClassName(app, target.name)).setup()

        val list = AppRun.next(DocumentSelectorActivity::class.java)
        AppRun.waitUntil(what = "the link's user") { AppRun.texts(list).contains("Kovács Anna") }
    }

    @Test
    fun aLinkWhoseTokenTheServerRefusesOpensTheLoginScreen() {
        AppRun.pointAtStub()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/qrlogin/login?token=qr-unknown-00000000"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        Robolectric.buildActivity(Class.forName(target.name) as Class<android.app.Activity>,
            link.setClassName(app, target.name)).setup()

        // A refused token returns to the login screen with nobody logged in.
        AppRun.next(LoginActivity::class.java)
        assertFalse((app as eu.weldador.mozabook.utils.ContextProvider).component.loginRepository().isLoggedIn())
    }
}
