/*
 * Opens the activation screen from the drawer after a login and submits two licence codes. An
 * eight-character code is refused on the device with the wrong-code message, and no redeem request
 * reaches the server. A sixteen-character code is sent, and the server's refusal appears as the
 * not-exists message.
 */
package eu.weldador.mozabook.ui.activate

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActivateTest {

    /**
     * Reads the latest dialog's standard message view, where this screen's alerts put their text.
     */
    private fun message() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun aCodeOfTheWrongLengthIsRefusedAtOnceAndOneTheServerRefusesShowsItsRefusal() {
        val list = AppRun.logInOnScreen("teacher1", "Tanar-2024")
        list.findViewById<View>(R.id.icon_hamburger).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Empties Robolectric's started-activity queue, so AppRun.next below takes only the
        // activation screen.
        while (app.nextStartedActivity != null) { }
        ShadowDialog.getLatestDialog().findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_activation, 0)
        val screen = AppRun.next(ActivateActivity::class.java)
        val code = screen.findViewById<EditText>(R.id.licence_mask)

        code.setText("ABCD2345")
        screen.findViewById<View>(R.id.send_licence).performClick()
        assertEquals(Language.getLocalizedString("licence.error.wrong"), message())
        // No redeem request was recorded, so the length check ran before any network call.
        assertEquals(0, AppRun.server.received("redeem").size)
        // Dismissing this dialog makes the isShowing check below wait for the server's dialog
        // instead of passing on this one.
        ShadowDialog.getLatestDialog().dismiss()

        // Sixteen characters passes the local check, so this code goes to the server.
        code.setText("ABCD2345EFGH6789")
        screen.findViewById<View>(R.id.send_licence).performClick()
        AppRun.waitUntil(what = "the server's answer") { AppRun.server.received("redeem").isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(Language.getLocalizedString("licence.error.not.exists"), message())
    }
}
