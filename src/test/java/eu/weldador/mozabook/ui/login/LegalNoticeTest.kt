package eu.weldador.mozabook.ui.login

import android.app.Activity
import android.content.pm.PackageManager
import android.webkit.WebView
import android.widget.EditText
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.webview.WebViewActivity
import eu.weldador.mozabook.utils.ContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegalNoticeTest {

    /** Answers the notice the screen started as its page does (tells the server, then calls the LegalNotice bridge), or with Back when answer is null. */
    private fun answerNotice(screen: Activity, answer: String?) {
        val notice = AppRun.next(WebViewActivity::class.java)
        val web = shadowOf(notice.findViewById<WebView>(R.id.web_view))
        if (answer == null) notice.onBackPressed() else {
            java.net.URL(web.lastLoadedUrl.replace("/legal?", "/legal/answer?answer=$answer&")).readText()
            val bridge = web.getJavascriptInterface("LegalNotice")
            bridge.javaClass.getMethod(answer).invoke(bridge)
        }
        shadowOf(screen).receiveResult(notice.intent, shadowOf(notice).resultCode, shadowOf(notice).resultIntent)
    }

    private fun logIn(login: LoginActivity) {
        login.findViewById<EditText>(R.id.login_account_name).setText("student1")
        login.findViewById<EditText>(R.id.login_account_password).setText("Diak-2024")
        login.findViewById<android.view.View>(R.id.login_btn).performClick()
    }

    @Test
    fun aPendingNoticeGoesOnWhenAcceptedAndLogsOutWhenDeclinedOrLeftWithBack() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        val server = AppRun.stubWith("config.json") { it.replace("\"legal_notice_status\": \"ACCEPTED\"", "\"legal_notice_status\": \"PENDING\"") }
        try {
            // The start's auto-login shows the notice; Back logs out to the login screen.
            AppRun.logIn("student1", "Diak-2024")
            answerNotice(AppRun.launch(), null)
            val login = AppRun.next(LoginActivity::class.java)

            // Logging in shows it again; declined, the login screen stays with nobody logged in.
            logIn(login)
            answerNotice(login, "decline")
            assertFalse(login.isFinishing)
            assertTrue(login.findViewById<android.view.View>(R.id.login_btn).isShown)
            assertFalse((app as ContextProvider).component.loginRepository().isLoggedIn())

            // Accepted, the server records it, the list opens and the next start goes straight to it.
            logIn(login)
            answerNotice(login, "accept")
            AppRun.next(DocumentSelectorActivity::class.java)
            assertEquals("ACCEPTED", server.received("legal_notice").last()["status"])
            AppRun.launch()
            AppRun.next(DocumentSelectorActivity::class.java)
        } finally {
            server.stop()
        }
    }
}
