/*
 * Checks the update screen that the start shows when the stub config's app_version and
 * app_min_version are raised. An optional update offers Later, which returns to the start and goes
 * on to the login with an update warning; it is not offered again the same day. A mandatory update
 * offers no Later and comes back at every start. Each test builds its own stub server, and the
 * @After method stops it.
 */
package eu.weldador.mozabook.ui.update

import android.app.Activity
import android.view.View
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.Language
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private var server: StubServer? = null

    /** A stub server whose config names these versions, with the app pointed at it. */
    private fun serverWithVersions(latest: Long, min: Long) {
        // Each regex replaces whatever number follows its key, so the result does not depend on
        // the stub's original values.
        server = AppRun.stubWith("config.json") {
            it.replace(Regex("\"app_version\":\\s*\\d+"), "\"app_version\": $latest")
                .replace(Regex("\"app_min_version\":\\s*\\d+"), "\"app_min_version\": $min")
        }
    }

    @After
    fun stop() {
        server?.stop()
    }

    @Test
    fun aNewerVersionIsOfferedOnceADayAndLaterGoesOnToTheLogin() {
        serverWithVersions(latest = 999999999, min = 1)
        val splash = AppRun.launch()
        val update = AppRun.next(UpdateActivity::class.java)
        // The default is true, so this passes only when the flag is present and false.
        assertFalse(update.intent.getBooleanExtra(Activities.Update.IS_UPDATE_MANDATORY, true))
        assertTrue(AppRun.texts(update).containsAll(listOf(Language.getLocalizedString("dialogs.update"),
            Language.getLocalizedString("globals.later"))))

        update.findViewById<View>(R.id.later_btn).performClick()
        assertTrue(update.isFinishing)
        // Robolectric does not deliver the result by itself; receiveResult hands the splash the
        // update screen's result code and intent.
        shadowOf(splash).receiveResult(update.intent, shadowOf(update).resultCode, shadowOf(update).resultIntent)
        val login = AppRun.next(LoginActivity::class.java)
        assertTrue(login.findViewById<View>(R.id.update_warning).isShown)

        // the same day the next start goes straight on
        AppRun.launch()
        AppRun.next(LoginActivity::class.java)
    }

    @Test
    fun aForcedUpdateOffersNoLater() {
        serverWithVersions(latest = 999999999, min = 999999999)
        AppRun.launch()
        val update = AppRun.next(UpdateActivity::class.java)

        assertTrue(update.findViewById<View>(R.id.update_btn).isShown)
        // Only the update button remains on the forced screen.
        assertFalse(update.findViewById<View>(R.id.later_btn).isShown)
    }

    @Test
    fun aForcedUpdateIsOfferedAgainTheSameDay() {
        serverWithVersions(latest = 999999999, min = 999999999)
        AppRun.launch()
        AppRun.next(UpdateActivity::class.java)

        AppRun.launch()
        AppRun.next(UpdateActivity::class.java)
    }
}
