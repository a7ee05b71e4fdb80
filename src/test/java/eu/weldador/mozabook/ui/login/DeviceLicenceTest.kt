/*
 * Runs the device-licence screen against the stub, opening it from the login screen's
 * question-mark popup. One test sends a key the stub refuses, then checks the request's action and
 * device id and the refusal text in the dialog. The other stores a licence in shared preferences
 * first, so the screen offers removal instead of sending. It then checks the deactivate request,
 * the stub's refusal text, and that the stored key is kept.
 */
package eu.weldador.mozabook.ui.login

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.DeviceLicenceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        // The popup item with id 2 is the one expected to open DeviceLicenceActivity on the next
        // line.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(2, 0)
        val screen = AppRun.next(DeviceLicenceActivity::class.java)

        screen.findViewById<EditText>(R.id.licence_mask).setText("ABCDEFGHJKLMNPQRSTUVWXYZ2345678")
        screen.findViewById<android.view.View>(R.id.send_licence).performClick()

        // Waits for both the request at the stub and a showing dialog, so the dialog read below
        // carries the server's answer.
        AppRun.waitUntil(what = "the server's answer") { AppRun.server.received("device_licence").isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        val sent = AppRun.server.received("device_licence").last()
        assertEquals("activate", sent["action"])
        // The device id sent must be the device's ANDROID_ID setting.
        assertEquals(android.provider.Settings.Secure.getString(screen.contentResolver, android.provider.Settings.Secure.ANDROID_ID), sent["device_id"])
        assertEquals("This device licence key is not valid.",
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun aStoredLicenceIsOfferedForRemovalAndTheServersRefusalIsShown() {
        AppRun.pointAtStub()
        // what an accepted activation stored: the masked key and the server's deadline
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MOZABOOK", Context.MODE_PRIVATE)
        // commit writes synchronously, so the launch below already sees the stored licence.
        prefs.edit().putString("DeviceLicence", "ABC-DE-FGHJ-KLMN-PQRS-TUVW-XYZ2-345678")
            .putString("DeviceLicenceDeadLine", "2099-12-31 00:00:00").commit()
        AppRun.launch()
        val login = AppRun.next(LoginActivity::class.java)
        login.findViewById<android.view.View>(R.id.questionmark_menu).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(2, 0)
        val screen = AppRun.next(DeviceLicenceActivity::class.java)
        // With a stored licence the remove button is shown and the send button hidden.
        assertTrue(screen.findViewById<android.view.View>(R.id.remove_licence).isShown)
        assertFalse(screen.findViewById<android.view.View>(R.id.send_licence).isShown)

        screen.findViewById<android.view.View>(R.id.remove_licence).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        AppRun.waitUntil(what = "the server's answer") { AppRun.server.received("device_licence").isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        // The stored masked key is sent as it is for deactivation.
        val sent = AppRun.server.received("device_licence").last()
        assertEquals("deactivate", sent["action"])
        assertEquals("ABC-DE-FGHJ-KLMN-PQRS-TUVW-XYZ2-345678", sent["licence_key"])
        assertEquals("No device licence is active with this key.",
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
        // A refused deactivation leaves the stored licence in place.
        assertEquals("ABC-DE-FGHJ-KLMN-PQRS-TUVW-XYZ2-345678", prefs.getString("DeviceLicence", ""))
    }
}
