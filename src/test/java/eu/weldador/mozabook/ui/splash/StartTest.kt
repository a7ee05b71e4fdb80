/*
 * Follows the app's start from launch against a stub server. A user who logged in once reaches the
 * publication list at the next launch without the login screen. That start fetches the stub's tool
 * list into the tools table. A config with a raised minimum app version sends the start to a
 * mandatory update screen.
 */
package eu.weldador.mozabook.ui.splash

import android.widget.EditText
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.update.UpdateActivity
import eu.weldador.mozabook.utils.Activities
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun aSavedUserIsLoggedInAgainAtTheNextStart() {
        AppRun.pointAtStub()
        AppRun.launch()
        val login = AppRun.next(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.login_account_name).setText("teacher1")
        login.findViewById<EditText>(R.id.login_account_password).setText("Tanar-2024")
        login.findViewById<android.view.View>(R.id.login_btn).performClick()
        AppRun.next(DocumentSelectorActivity::class.java)

        // The second launch skips the login and opens the list directly.
        AppRun.launch()
        AppRun.next(DocumentSelectorActivity::class.java)
    }

    @Test
    fun aSavedUsersStartFetchesTheToolList() {
        AppRun.pointAtStub()
        AppRun.logIn("teacher1", "Tanar-2024")
        AppRun.launch()
        AppRun.next(DocumentSelectorActivity::class.java)

        // Runs the tool service the start queued, then waits until the tools table holds the
        // stub's three rows.
        AppRun.runStarted(eu.weldador.mozabook.services.ToolsService::class.java)
        val db = eu.weldador.mozabook.database.MozaBookDatabase(RuntimeEnvironment.getApplication()).readableDatabase
        AppRun.waitUntil(what = "the stub's three tools") { android.database.DatabaseUtils.queryNumEntries(db, "tools") == 3L }
    }

    @Test
    fun aServerAboveTheAppsVersionForcesTheUpdate() {
        // The regex replaces whatever number follows app_min_version in config.json. The finally
        // block stops the server even when an assertion fails, so it does not carry over to later
        // tests.
        val server = AppRun.stubWith("config.json") { it.replace(Regex("\"app_min_version\":\\s*\\d+"), "\"app_min_version\": 999999999") }
        try {
            AppRun.launch()
            val update = AppRun.next(UpdateActivity::class.java)
            assertTrue(update.intent.getBooleanExtra(Activities.Update.IS_UPDATE_MANDATORY, false))
        } finally {
            server.stop()
        }
    }
}
