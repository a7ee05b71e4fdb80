/*
 * Checks the alert that a premium-only feature shows to a user without premium. A student opens
 * homework from the drawer, gets an alert with localized title, message and buy texts, and the buy
 * action closes the alert and opens the activation screen in premium mode.
 */
package eu.weldador.mozabook.ui.dialogs

import android.view.View
import com.google.android.material.navigation.NavigationView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.activate.ActivateActivity
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlertDialogTest {

    @Test
    fun thePremiumAlertShowsItsMessageAndItsBuyActionOpensThePremiumActivation() {
        val list = AppRun.logInOnScreen("student1", "Diak-2024")
        list.findViewById<View>(R.id.icon_hamburger).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Empties the shadow's queue of started activities, so the next one recorded is the one
        // the drawer entry starts.
        while (app.nextStartedActivity != null) { }
        // The drawer is a dialog here, so the homework entry is run on its NavigationView menu.
        ShadowDialog.getLatestDialog().findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_homeworks, 0)
        val alert = AppRun.next(AlertDialogActivity::class.java)

        val shown = AppRun.texts(alert)
        // The expected texts come from Language.getLocalizedString, so the check follows whatever
        // language is current.
        assertTrue(shown.toString(), shown.containsAll(listOf(Language.getLocalizedString("homework.title"),
            Language.getLocalizedString("homework.join.premium"), Language.getLocalizedString("dialogs.demo.pages.buy"))))
        alert.findViewById<View>(R.id.secondary_action).performClick()

        val activate = AppRun.next(ActivateActivity::class.java)
        assertTrue(alert.isFinishing)
        assertEquals(ActivateActivity.TYPE_PREMIUM, activate.type)
    }
}
