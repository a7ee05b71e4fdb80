/*
 * Opens a student's homework screen, taps an active exercise, and checks the exercise page and its
 * JavaScript bridge. The expected URL is built from the stub server's base URL, homework HW-9001
 * and the login session. It is then fetched directly to show that the server answers for that
 * session. The bridge reports the environment and session, and its closeActivity must finish the
 * exercise screen.
 */
package eu.weldador.mozabook.ui.homework

import android.content.Intent
import android.widget.TextView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.MozaBookJsObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HomeworkExerciseTest {
    @Test
    fun tappingAnActiveExerciseOpensItsPageWithTheSessionAndItsBridgeClosesTheScreen() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        val app = RuntimeEnvironment.getApplication()
        // The Intent the drawer builds once its premium check has passed.
        val screen = Robolectric.buildActivity(HomeworkActivity::class.java,
            Intent(app, HomeworkActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().visible().get()
        AppRun.waitUntil(what = "the active homework") { AppRun.texts(screen).contains("Törtek bővítése") }
        val rows = screen.supportFragmentManager.fragments.filterIsInstance<HomeworkListFragment>().single().binding.homeworkList
        // Drains every queued activity start, so the next start taken is the one caused by tapping
        // the single row titled with this exercise.
        while (shadowOf(app).nextStartedActivity != null) { }
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title)?.text?.toString() == "Törtek bővítése" }.performClick()

        val exercise = AppRun.next(HomeworkExerciseActivity::class.java)
        val sid = (app as ContextProvider).component.loginRepository().phpSessionId
        val web = shadowOf(exercise.webView)
        // Expected URL: the path /Homework/exercise/HW-9001/1, with lang=hu, the session id as SID
        // and enableUpload=1 as the query.
        val url = AppRun.server.baseUrl() + "/Homework/exercise/HW-9001/1?lang=hu&SID=$sid&enableUpload=1"
        assertEquals(url, web.lastLoadedUrl)
        // The server knows the session the URL carries and answers the exercise's page.
        val page = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.reader().readText().contains("Törtek bővítése"))

        val bridge = web.getJavascriptInterface("mozaBook") as MozaBookJsObject
        // The bridge reports mozaBookAndroid as the environment and the same session id that the
        // URL carries.
        assertEquals("mozaBookAndroid", bridge.getParam("environment"))
        assertEquals(sid, bridge.getParam("SID"))
        bridge.closeActivity()
        // The wait covers the screen finishing after closeActivity returns.
        AppRun.waitUntil(what = "the exercise screen closed") { exercise.isFinishing }
    }
}
