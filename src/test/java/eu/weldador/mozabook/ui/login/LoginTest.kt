/*
 * Exercises the login screen against the stub: name and password, server and local refusals, the
 * offline check, the password reminder, social sign-in returning through the app's link, and how a
 * first login stores reading progress. Each test starts from a fresh launch that lands on
 * LoginActivity, which is held in login. Most tests act through its fields and buttons and then
 * wait for the document list or a dialog. Social sign-in is simulated by reading the sign-in
 * page's redirect and starting the activity the manifest resolves for that link.
 */
package eu.weldador.mozabook.ui.login

import android.widget.EditText
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.publications.PublicationsRun
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.net.ConnectivityManager
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Set by startWithNoSavedUser before each test; logIn and followSignInPage read it.
     */
    private lateinit var login: LoginActivity

    @Before
    fun startWithNoSavedUser() {
        AppRun.pointAtStub()
        AppRun.launch()
        login = AppRun.next(LoginActivity::class.java)
    }

    /**
     * Fills both fields and clicks login; the result is left for the caller to wait for.
     */
    private fun logIn(name: String, password: String) {
        login.findViewById<EditText>(R.id.login_account_name).setText(name)
        login.findViewById<EditText>(R.id.login_account_password).setText(password)
        login.findViewById<android.view.View>(R.id.login_btn).performClick()
    }

    @Test
    fun nameAndPasswordOpenThePublicationListOfTheServersUser() {
        logIn("student1", "Diak-2024")

        val list = AppRun.next(DocumentSelectorActivity::class.java)
        AppRun.waitUntil(what = "the user's name") { AppRun.texts(list).contains("Nagy Bence") }
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        logIn("student1", "wrong")

        AppRun.waitUntil(what = "an error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // the stub answers 401 {"error": "login_failed"}; the dialog shows that error's text
        assertEquals(Language.getLocalizedString("login.error.wrong.name.password"), dialogMessage())
        assertFalse(login.isFinishing)
    }

    @Test
    fun anEmptyNameIsRefusedBeforeAnyRequest() {
        logIn("", "Diak-2024")

        // Checked without waiting, because the empty-name dialog is already showing after the
        // click.
        assertEquals(Language.getLocalizedString("login.error.mozalogin.email.empty"), dialogMessage())
        assertTrue(login.findViewById<android.view.View>(R.id.login_btn).isShown)
    }

    @Test
    fun anEmptyPasswordIsRefusedBeforeAnyRequest() {
        logIn("student1", "")

        assertEquals(Language.getLocalizedString("login.error.password.empty"), dialogMessage())
        assertTrue(login.findViewById<android.view.View>(R.id.login_btn).isShown)
    }

    @Test
    fun offlineTheNameIsCheckedAgainstTheStoredUsers() {
        // With no active network the app sees itself as offline, and the offline wrong-name text
        // is expected instead of a server error.
        shadowOf(login.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        logIn("nobody", "x")

        AppRun.waitUntil(what = "an error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(Language.getLocalizedString("login.error.wrong.name.password.offline"), dialogMessage())
    }

    @Test
    fun aForgottenPasswordMailsTheUser() {
        login.findViewById<EditText>(R.id.login_account_name).setText("student1")
        login.findViewById<android.view.View>(R.id.password_reminder_btn).performClick()

        AppRun.waitUntil(what = "the server's answer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val mail = AppRun.server.received("mail").last()
        assertEquals("password_reset", mail["subject"])
        assertEquals("bence.nagy@pupil.example", mail["to"])
        // The expected text turns each two-character backslash-n of the template into %n and
        // formats in the recipient. A template "Sent to %s.\nCheck it" therefore becomes "Sent to
        // " plus the address, a line separator and "Check it".
        assertEquals(String.format(Language.getLocalizedString("login.forgotten.password.success").replace("\\n", "%n"), mail["to"]), dialogMessage())
    }

    @Test
    fun theSocialButtonsWebSignInComesBackThroughTheAppsLinkAndLogsIn() {
        // A browser on the device opens the sign-in page.
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.Browser")
        // Registers an activity that takes http views, so the sign-in button has a browser to
        // start.
        shadowOf(login.packageManager).addActivityIfNotPresent(browser)
        shadowOf(login.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        login.findViewById<android.view.ViewGroup>(R.id.dynamic_social_buttons).getChildAt(0).performClick()
        // The started intent's data is the sign-in page, with the stub provider and the app's own
        // link as the redirect.
        val page = shadowOf(login).nextStartedActivity.dataString!!
        assertTrue(page, page.contains("/Social/custom?provider=stub&mw_redirect_uri=mozabookandroid://login"))

        followSignInPage(page)
        AppRun.next(LoginActivity::class.java)
        val list = AppRun.next(DocumentSelectorActivity::class.java)
        AppRun.waitUntil(what = "the user's name") { AppRun.texts(list).contains("Nagy Bence") }
    }

    @Test
    fun aFirstLoginStoresTheServersLastPageOfABookAsTheReadersPage() {
        // Another device of the user left MS-2102 on its second page; the server counts pages from 1.
        val server = AppRun.stubWith("config.json") { it }
        try {
            // This login supplies the session id for the page view posted below.
            AppRun.logIn("student1", "Diak-2024")
            val users = (login.application as eu.weldador.mozabook.utils.ContextProvider).component.loginRepository()
            val views = java.net.URL(server.baseUrl() + "/api/v1/mozabook/update-document-view").openConnection() as java.net.HttpURLConnection
            views.requestMethod = "POST"
            views.doOutput = true
            views.setRequestProperty("Content-Type", "application/json")
            // One recently opened entry for MS-2102, on page 2.
            val doc = org.json.JSONArray().put(eu.weldador.mozabook.utils.FileUtils.jsonObjectBuilderRecentlyOpenedBook("MS-2102", 2, eu.weldador.mozabook.utils.DateUtils.currentFormattedDate))
            views.outputStream.use { it.write(org.json.JSONObject().put("SID", users.phpSessionId).put("doc_json", doc.toString()).toString().toByteArray()) }
            assertEquals(200, views.responseCode)

            logIn("student1", "Diak-2024")
            AppRun.next(DocumentSelectorActivity::class.java)
            val stored = eu.weldador.mozabook.utils.FileUtils.readRecentlyOpenedLocalFile(login, users.currentUser!!.username)
            // The server's page 2 is stored as 1, one less, as the reader's page.
            assertEquals(1, stored["MS-2102"]!!.lastViewPage)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theSocialSignInLogsTheDevicesDownloadedBooks() {
        // A book downloaded earlier on the device, then the sign-in's link back to the app.
        PublicationsRun.download(PublicationsRun.loginAndOpenList("student1", "Diak-2024"), "MS-2101")

        // Follows the sign-in link directly; no social button is clicked here.
        followSignInPage(AppRun.server.baseUrl() + "/Social/custom?provider=stub&mw_redirect_uri=mozabookandroid://login")
        AppRun.next(LoginActivity::class.java)
        // Waits until some file in the app's log folder names the downloaded book. listFiles() is
        // asserted non-null, so a missing folder throws.
        AppRun.waitUntil(what = "the downloaded book in the app log") {
            java.io.File(login.filesDir, "log").listFiles()!!.any { it.readText().contains("info::downloaded_book##doc_code::MS-2101") }
        }
    }

    /** The sign-in page redirects; the browser hands the link to the app that the manifest names for it. */
    private fun followSignInPage(page: String) {
        val http = java.net.URL(page).openConnection() as java.net.HttpURLConnection
        // Redirects are not followed, so the Location header holds the app link itself.
        http.instanceFollowRedirects = false
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(http.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolves the link against the manifest's filters and starts that activity with the link,
        // as a browser hand-off would.
        val target = login.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(target) as Class<android.app.Activity>, link).setup()
    }

    /**
     * Reads the message text of the latest dialog; this throws when no dialog has been shown.
     */
    private fun dialogMessage() =
        ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString()
}
