/*
 * Robolectric tests of the homework features. Both run against the stub server after AppRun logs
 * in a student. The first test opens the document list and the drawer from the hamburger icon. It
 * fires the homework and classwork items in turn, collects every activity they start, and expects
 * a premium alert with the matching localized text instead of the homework screen. The second test
 * builds the homework screen directly and waits for exercise titles served by the stub to appear
 * in its text.
 */
package eu.weldador.mozabook.ui.homework

import android.content.Intent
import android.view.View
import com.google.android.material.navigation.NavigationView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeworkTest {
    @Test
    fun theDrawersHomeworkAndClassroomItemsStopAtThePremiumAlertForAUserWithoutPremium() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        val list = Robolectric.buildActivity(DocumentSelectorActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for ((item, key) in listOf(R.id.nav_homeworks to "homework.join.premium", R.id.nav_classwork to "classwork.join.premium")) {
            list.findViewById<View>(R.id.icon_hamburger).performClick()
            val nav = ShadowDialog.getLatestDialog().findViewById<NavigationView>(R.id.nav_view)
            // Pops every intent started earlier, so the collection below sees only what this
            // drawer item starts.
            while (app.nextStartedActivity != null) { }
            nav.menu.performIdentifierAction(item, 0)
            // generateSequence stops at the first null, so this drains, in order, all the intents
            // the item started.
            val started = generateSequence { app.nextStartedActivity }.toList()
            // single fails when no alert was started, and also when more than one was.
            val alert = started.single { it.component?.className == AlertDialogActivity::class.java.name }
            assertTrue(started.none { it.component?.className == HomeworkActivity::class.java.name })
            val message = Language.getLocalizedString(key)
            // Rejects a blank lookup or the key itself coming back, so the extras check below
            // compares against real text.
            assertTrue(message, message.isNotBlank() && message != key)
            assertTrue(alert.extras!!.keySet().any { alert.extras!!.get(it) == message })
        }
    }

    @Test
    fun theHomeworkScreenShowsActiveAndInactiveExercisesFromTheServer() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(HomeworkActivity::class.java,
            Intent(app, HomeworkActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
        AppRun.waitUntil(what = "the active homework") { AppRun.texts(screen).contains("Törtek gyakorlása") }
        val shown = AppRun.texts(screen)
        assertTrue(shown.toString(), shown.containsAll(listOf("Törtek bővítése", "Törtek egyszerűsítése")))
        // The inactive exercises are waited for on their own, as they may appear after the active
        // list.
        AppRun.waitUntil(what = "the inactive exercises") { AppRun.texts(screen).contains("Sokszögek szögei") }
        assertTrue(AppRun.texts(screen).toString(), AppRun.texts(screen).contains("Szöveges feladatok"))
    }
}
