/*
 * Walks the settings and diagnostics screens through the UI. logIn drives the login form to the
 * document list, drawer opens the navigation drawer dialog and fires a menu item, and pointAt
 * writes server preferences. The first test fakes free storage with ShadowStatFs and checks the
 * extras storage-cap spinner: its offered sizes, the stored choice, and the choice restored on
 * reopening. The second test runs two StubServer instances and logs in a staff user added to a
 * copied data folder. It opens the diagnostics screen from the account avatar, switches to a typed
 * custom server, and checks that the app starts over against the second server.
 */
package eu.weldador.mozabook.ui

import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.google.android.material.navigation.NavigationView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.account.AccountActivity
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import stubserver.StubServer
import java.nio.file.Files
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun drawer(from: BaseNavigationActivity, item: Int) {
        from.findViewById<View>(R.id.icon_hamburger).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // getNextStartedActivity removes entries from Robolectric's queue, so this loop empties
        // it. The next AppRun.next then sees only what the menu item starts.
        while (app.nextStartedActivity != null) { }
        // The drawer is shown as a dialog, so its NavigationView is found in the latest dialog and
        // the menu item is fired by its id.
        ShadowDialog.getLatestDialog().findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    }

    /**
     * Launches the app, fills the login form, and returns the document list that the login button
     * opens next.
     */
    private fun logIn(user: String, password: String): DocumentSelectorActivity {
        AppRun.launch()
        val login = AppRun.next(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.login_account_name).setText(user)
        login.findViewById<EditText>(R.id.login_account_password).setText(password)
        login.findViewById<View>(R.id.login_btn).performClick()
        return AppRun.next(DocumentSelectorActivity::class.java)
    }

    /**
     * commit writes synchronously, so the server id and both URLs are stored before the app starts
     * and reads them.
     */
    private fun pointAt(server: StubServer, id: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MOZABOOK", 0).edit().putString("server_id", id)
            .putString("base_url", server.baseUrl()).putString("main_url", server.baseUrl()).commit()
    }

    @Test
    fun theStorageCapForExtrasOffersSizesUpToTheFreeSpaceAndKeepsTheChoiceInMegabytes() {
        // 1 GiB free on the device's storage
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 262144, 262144)
        AppRun.pointAtStub()
        drawer(logIn("teacher1", "Tanar-2024"), R.id.nav_settings)
        val settings = AppRun.next(SettingsActivity::class.java)
        val cap = settings.findViewById<Spinner>(R.id.maxUsedFSSpinner)
        val mb = " " + eu.weldador.mozabook.utils.Language.getLocalizedString("unit.megabyte")
        // The first entry, 1024, equals the free space registered above, counted in megabytes.
        // Fixed sizes from 64 to 512 follow. Each label is the number, a space and the localized
        // megabyte unit, the same as mb.
        assertEquals(listOf("1024", "64", "128", "256", "512").map { it + mb }, (0 until cap.adapter.count).map { cap.adapter.getItem(it).toString() })

        // Index 3 in the list above is the 256 entry.
        cap.setSelection(3)
        AppRun.waitUntil { true }
        // The choice is stored as the long 256 under maxUsedFSValue, so the preference holds
        // megabytes, not bytes.
        assertEquals(256L, settings.getSharedPreferences("mozabookSettings", 0).getLong("maxUsedFSValue", 0))

        // Reopening settings from its own drawer shows the stored value is read back into the
        // spinner's selection.
        drawer(settings, R.id.nav_settings)
        val again = AppRun.next(SettingsActivity::class.java)
        assertEquals("256$mb", again.findViewById<Spinner>(R.id.maxUsedFSSpinner).selectedItem.toString())
    }

    @Test
    fun theDiagnosticsScreenSwitchesToATypedCustomServerAndTheAppStartsOverThere() {
        // a staff member of the maker's institute (93588) may open the diagnostics screen
        val data = Files.createTempDirectory("stubdata")
        // The stub data is copied into a temp directory, so the extra user is inserted without
        // touching the shared files in stubs/server/data.
        Files.list(Paths.get("stubs/server/data")).forEach { Files.copy(it, data.resolve(it.fileName)) }
        val users = data.resolve("users.json")
        // Inserts the staff user by text replacement right after the users array's opening
        // bracket. The trailing comma keeps the JSON valid ahead of the existing entries.
        Files.writeString(users, Files.readString(users).replace("\"users\": [", "\"users\": [\n" +
            "{\"id\": 1009, \"loginname\": \"staff1\", \"password\": \"Staff-2024\", \"name\": \"Szabó Éva\", \"email\": \"eva.szabo@maker.example\"," +
            " \"groups\": \"TEACHER\", \"groups_extra\": \"\", \"user_group\": \"teacher\", \"institute_id\": 93588, \"class_num\": 0," +
            " \"country_code\": \"HU\", \"city\": \"Budapest\", \"root_access\": 0, \"activation_expires_days\": 0, \"qr_token\": \"qr-staff1\"},"))
        // Port 0 lets each server pick a free port. The first serves the edited copy; the second
        // is started without a data folder, and the final login shows it still knows student1.
        val first = StubServer.start(0, data)
        val second = StubServer.start(0)
        try {
            // a predefined server as the diagnostics screen stores it
            pointAt(first, "HU_05-CUSTOM")
            drawer(logIn("staff1", "Staff-2024"), R.id.nav_mozaweb)
            val account = AppRun.next(AccountActivity::class.java)
            // Three clicks on the avatar open the diagnostics screen for this user. AppRun.next
            // then takes the MozaBookSettingsActivity it started.
            repeat(3) { account.findViewById<View>(R.id.avatar).performClick() }
            val diagnostics = AppRun.next(MozaBookSettingsActivity::class.java)
            val url = diagnostics.findViewById<EditText>(R.id.et_custom_endpoint)
            // The custom address field starts disabled while a predefined server is selected.
            assertFalse(url.isEnabled)

            val servers = diagnostics.findViewById<Spinner>(R.id.network_endpoint)
            // Finds the entry whose adapter item equals unique instead of relying on its position.
            // The field is enabled after the selection is handled, hence the wait.
            servers.setSelection((0 until servers.adapter.count).first { servers.adapter.getItem(it) == "unique" })
            AppRun.waitUntil(what = "the URL field") { url.isEnabled }
            url.setText(second.baseUrl())
            diagnostics.findViewById<View>(R.id.button_custom_endpoint).performClick()

            // Stopping the first server before the restart means the later login can only succeed
            // against the second server.
            first.stop()
            AppRun.next(SplashActivity::class.java)
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MOZABOOK", 0)
            // After the switch, the saved server id is CUSTOM and base_url is the typed address.
            assertEquals("CUSTOM", prefs.getString("server_id", ""))
            assertEquals(second.baseUrl(), prefs.getString("base_url", ""))
            val login = AppRun.next(LoginActivity::class.java)
            login.findViewById<EditText>(R.id.login_account_name).setText("student1")
            login.findViewById<EditText>(R.id.login_account_password).setText("Diak-2024")
            login.findViewById<View>(R.id.login_btn).performClick()
            AppRun.next(DocumentSelectorActivity::class.java)
        } finally {
            // first may already be stopped by the line above, so its stop is wrapped in
            // runCatching, and second.stop() still runs.
            runCatching { first.stop() }
            second.stop()
        }
    }
}
