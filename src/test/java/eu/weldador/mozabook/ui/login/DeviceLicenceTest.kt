package eu.weldador.mozabook.ui.login

import android.widget.EditText
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.DeviceLicenceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class DeviceLicenceTest {

    @Test
    fun aKeyTheServerRefusesShowsItsMessage() {
        AppRun.pointAtStub()
        AppRun.launch()
        val login = AppRun.next(LoginActivity::class.java)
        login.findViewById<android.view.View>(R.id.questionmark_menu).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(2, 0)
        val screen = AppRun.next(DeviceLicenceActivity::class.java)

        screen.findViewById<EditText>(R.id.licence_mask).setText("ABCDEFGHJKLMNPQRSTUVWXYZ2345678")
        screen.findViewById<android.view.View>(R.id.send_licence).performClick()

        AppRun.waitUntil(what = "the server's answer") { AppRun.server.received("device_licence").isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        val sent = AppRun.server.received("device_licence").last()
        assertEquals("activate", sent["action"])
        assertEquals(android.provider.Settings.Secure.getString(screen.contentResolver, android.provider.Settings.Secure.ANDROID_ID), sent["device_id"])
        assertEquals("This device licence key is not valid.",
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
    }
}
