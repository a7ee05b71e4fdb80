/*
 * Logs teacher1 in through the login screen and builds the account screen from the intent the
 * drawer uses. It then opens the change-password screen and submits the form. The test waits for
 * the reply dialog and expects the localized success message, showing that the request reached the
 * server and was accepted.
 */
package eu.weldador.mozabook.ui.account

import android.content.Intent
import android.widget.EditText
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.ChangePasswordActivity
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @Test
    fun theAccountScreenChangesThePasswordOnTheServer() {
        AppRun.pointAtStub()
        AppRun.launch()
        val login = AppRun.next(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.login_account_name).setText("teacher1")
        login.findViewById<EditText>(R.id.login_account_password).setText("Tanar-2024")
        login.findViewById<android.view.View>(R.id.login_btn).performClick()
        // The login succeeded once the document list opens; its context is used for the account
        // screen's intent.
        val list = AppRun.next(DocumentSelectorActivity::class.java)
        // the drawer's account entry builds this intent
        val account = Robolectric.buildActivity(AccountActivity::class.java,
            Intent(list, AccountActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
        // The change_password button starts ChangePasswordActivity, which AppRun.next then takes
        // from the started-activity queue.
        account.findViewById<android.view.View>(R.id.change_password).performClick()
        val screen = AppRun.next(ChangePasswordActivity::class.java)

        // the same password again, so the shared stub keeps teacher1's password for the other tests
        screen.findViewById<EditText>(R.id.old_pass).setText("Tanar-2024")
        // The new password and its repeat must match for the form to send.
        screen.findViewById<EditText>(R.id.new_pass).setText("Tanar-2024")
        screen.findViewById<EditText>(R.id.new_pass_re).setText("Tanar-2024")
        screen.findViewById<android.view.View>(R.id.send_pass).performClick()

        // The server's reply comes asynchronously, so the test polls until a dialog is showing
        // before reading its message.
        AppRun.waitUntil(what = "the server's answer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(Language.getLocalizedString("changepassword.success"),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
    }
}
