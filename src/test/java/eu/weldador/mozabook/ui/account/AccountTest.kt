/*
 * Exercises the account screen after a login of student1. openAccount takes the drawer route to
 * it, loggedIn asks the app component's login repository, and namesOffered reads the login name
 * field's autocomplete adapter. The tests check the profile text and activation warning, and
 * resending the activation mail as recorded by the server. They also check that the chosen
 * language is saved to default preferences, that log out keeps the name offered, and that deleting
 * the user data forgets it. A last test checks the screen finishes at once when no one is logged
 * in.
 */
package eu.weldador.mozabook.ui.account

import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.google.android.material.navigation.NavigationView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /** Logs student1 in on the login screen and opens the account screen from the drawer. */
    private fun openAccount(): AccountActivity {
        val list = AppRun.logInOnScreen("student1", "Diak-2024")
        list.findViewById<View>(R.id.icon_hamburger).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // getNextStartedActivity removes each entry from Robolectric's queue. Emptying it here
        // leaves only the account screen for AppRun.next.
        while (app.nextStartedActivity != null) { }
        ShadowDialog.getLatestDialog().findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_mozaweb, 0)
        return AppRun.next(AccountActivity::class.java)
    }

    /**
     * The application is cast to ContextProvider to reach its component. The answer is the login
     * repository's own logged-in flag.
     */
    private fun loggedIn() = (RuntimeEnvironment.getApplication() as ContextProvider).component.loginRepository().isLoggedIn()

    private fun namesOffered(login: LoginActivity): List<String> {
        // A name field with no adapter offers nothing, answered as an empty list instead of null.
        val adapter = login.findViewById<AutoCompleteTextView>(R.id.login_account_name).adapter ?: return emptyList()
        return (0 until adapter.count).map { adapter.getItem(it).toString() }
    }

    @Test
    fun theProfileShowsTheUserResendsTheActivationMailAndSavesTheChosenLanguage() {
        val account = openAccount()

        val shown = AppRun.texts(account)
        assertTrue(shown.toString(), shown.containsAll(listOf("Nagy Bence", "student1", "bence.nagy@pupil.example")))
        // The expected text is the localized warning template formatted with 12, the value this
        // test expects for student1.
        assertEquals(String.format(Language.getLocalizedString("registration.activation.warning"), 12),
            account.findViewById<TextView>(R.id.warning_text).text.toString())

        account.findViewById<View>(R.id.resend_activation_email).performClick()
        // The server request and the reply dialog arrive asynchronously, so the wait needs both a
        // showing dialog and a recorded mail request.
        AppRun.waitUntil(what = "the server's answer") { ShadowDialog.getLatestDialog()?.isShowing == true && AppRun.server.received("mail").isNotEmpty() }
        // The latest recorded mail request must be addressed to the profile's e-mail shown above.
        assertEquals("bence.nagy@pupil.example", AppRun.server.received("mail").last()["to"])
        assertEquals("A new activation e-mail was sent to bence.nagy@pupil.example.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        account.findViewById<View>(R.id.lang_selector).performClick()
        // The language list is somewhere in the latest dialog's view tree; findList returns the
        // first ListView found depth first.
        val languages = ShadowDialog.getLatestDialog().window!!.decorView.let { findList(it)!! }
        // The row index comes from supportedLanguages, so the position follows that list's order
        // rather than a fixed number.
        val german = Language.supportedLanguages.indexOfFirst { it.language == "de" }
        // getView builds the row straight from the adapter, so the click does not depend on the
        // list having laid out its children. Clicking its language_block must save de and close
        // the dialog.
        languages.adapter.getView(german, null, languages).findViewById<View>(R.id.language_block).performClick()
        assertEquals("de", PreferenceManager.getDefaultSharedPreferences(account).getString("userLanguage", ""))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun logOutGoesBackToTheLoginScreenThatStillOffersTheName() {
        val account = openAccount()

        account.findViewById<View>(R.id.logout).performClick()

        val login = AppRun.next(LoginActivity::class.java)
        assertFalse(loggedIn())
        // Log out keeps the stored user, so the name field still offers student1.
        assertTrue(namesOffered(login).contains("student1"))
    }

    @Test
    fun deletingTheUserDataLogsOutAndForgetsTheUser() {
        val account = openAccount()

        // The delete button asks for confirmation first; the positive button of that alert carries
        // out the delete.
        account.findViewById<View>(R.id.user_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val login = AppRun.next(LoginActivity::class.java)
        assertFalse(loggedIn())
        // Unlike log out, deleting removes the stored user, so the name is no longer offered.
        assertFalse(namesOffered(login).contains("student1"))
    }

    @Test
    fun withNoUserLoggedInTheScreenCloses() {
        AppRun.pointAtStub()
        val app = RuntimeEnvironment.getApplication()
        // Only create runs, without a login. The screen must already be finishing after onCreate,
        // and destroy then releases the controller.
        val screen = org.robolectric.Robolectric.buildActivity(AccountActivity::class.java, android.content.Intent(app, AccountActivity::class.java)).create()
        assertTrue(screen.get().isFinishing)
        screen.destroy()
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null when there is none.
     */
    private fun findList(v: View): ListView? {
        if (v is ListView) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findList(v.getChildAt(i))?.let { return it }
        return null
    }
}
