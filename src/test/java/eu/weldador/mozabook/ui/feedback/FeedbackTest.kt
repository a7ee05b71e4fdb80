/*
 * Sends feedback as a guest from the login screen's help menu and checks what reaches the stub
 * server. A first send with an empty form must show a refusal dialog. After the fields are filled,
 * exactly one more feedback request must arrive, carrying the type, description, email and name.
 */
package eu.weldador.mozabook.ui.feedback

import android.widget.EditText
import android.widget.TextView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * The ?. chain makes toString run on null when there is no dialog or message, which gives the
     * text "null"; the last assertion rules that text out.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun aGuestSendsFeedbackFromTheLoginHelpMenuAndAnEmptyMessageIsRefused() {
        AppRun.pointAtStub()
        AppRun.launch()
        val login = AppRun.next(LoginActivity::class.java)
        login.findViewById<android.view.View>(R.id.questionmark_menu).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Runs the popup's own listener on its first item, which opens FeedbackActivity.
        org.robolectric.Shadows.shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        val feedback = AppRun.next(FeedbackActivity::class.java)
        // Baseline count, so the later assertion can require exactly one new request.
        val before = AppRun.server.received("feedback").size

        // Sending with the message still empty brings up the refusal dialog; its text is kept and
        // the dialog dismissed before the form is filled.
        feedback.findViewById<android.view.View>(R.id.send_button).performClick()
        AppRun.waitUntil(what = "the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val refusal = dialogText()
        ShadowDialog.getLatestDialog().dismiss()

        feedback.findViewById<EditText>(R.id.feedback_message).setText("The page turns twice.")
        feedback.findViewById<EditText>(R.id.feedback_user_email).setText("guest@example.org")
        feedback.findViewById<EditText>(R.id.feedback_user_name).setText("Ada Lovelace")
        feedback.findViewById<android.view.View>(R.id.send_button).performClick()
        AppRun.waitUntil(what = "the feedback at the stub") { AppRun.server.received("feedback").size > before }

        assertEquals(before + 1, AppRun.server.received("feedback").size)
        assertTrue(refusal, refusal.isNotBlank() && refusal != "null")
        @Suppress("UNCHECKED_CAST")
        val fields = AppRun.server.received("feedback").last()["fields"] as Map<String, Any?>
        assertEquals("feedback_error_mozabook", fields["feedback_type"])
        assertEquals("The page turns twice.", fields["description"])
        assertEquals("guest@example.org", fields["email"])
        assertEquals("Ada Lovelace", fields["name"])
    }
}
