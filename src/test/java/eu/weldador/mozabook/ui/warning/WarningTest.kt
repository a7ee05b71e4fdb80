/*
 * Checks the warning screen the app shows when it starts after an update from an older stored
 * version. The helper logs in, stores 1.5.0 as the last installed version in the MOZABOOK
 * preferences, relaunches, and expects WarningActivity next. One test reads the screen's texts for
 * the attention title and the old 3D scenes message, then taps the logo. The other taps the next
 * button. Both then expect the splash screen and after it the document list.
 */
package eu.weldador.mozabook.ui.warning

import android.content.Context
import android.view.View
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WarningTest {

    /** Logs in, then starts the app again as updated from 1.5.0: that is the version the previous start stored. */
    private fun startAfterAnUpdateFrom150(): WarningActivity {
        AppRun.logInOnScreen("teacher1", "Tanar-2024")
        // commit() writes at once rather than in the background, so the version is stored before
        // the relaunch.
        RuntimeEnvironment.getApplication().getSharedPreferences("MOZABOOK", Context.MODE_PRIVATE).edit()
            .putString("last_installed_version", "1.5.0").commit()
        AppRun.launch()
        return AppRun.next(WarningActivity::class.java)
    }

    @Test
    fun anUpdateFromAVersionBefore153WarnsOnceAboutOld3DScenesThenGoesOn() {
        val warning = startAfterAnUpdateFrom150()
        val shown = AppRun.texts(warning)
        assertTrue(shown.toString(), shown.containsAll(listOf(Language.getLocalizedString("globals.attention"),
            Language.getLocalizedString("warning.old.3d.scenes.delete"))))

        warning.findViewById<View>(R.id.logo).performClick()
        AppRun.next(SplashActivity::class.java)
        AppRun.next(DocumentSelectorActivity::class.java)
    }

    @Test
    fun theNextButtonClosesTheWarningAndLeadsOnToTheList() {
        val warning = startAfterAnUpdateFrom150()

        warning.findViewById<View>(R.id.next_btn).performClick()
        AppRun.next(SplashActivity::class.java)
        AppRun.next(DocumentSelectorActivity::class.java)
        assertTrue(warning.isFinishing)
    }
}
