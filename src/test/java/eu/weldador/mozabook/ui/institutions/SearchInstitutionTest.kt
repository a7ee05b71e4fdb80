/*
 * Drives a full account flow: log in on the login screen, take the drawer item to the account
 * screen, then open the institution search. There it picks a country, region and district from
 * chained spinners and types part of a name. The one school found is joined through its OK button
 * and a confirmation dialog. The test then checks the toast and the institute stored on the
 * current user.
 */
package eu.weldador.mozabook.ui.institutions

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.account.AccountActivity
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SearchInstitutionTest {

    /**
     * Picks the spinner entry whose toString equals name. first throws NoSuchElementException when
     * no entry matches, so a missing name fails the test here.
     */
    private fun select(spinner: Spinner, name: String) {
        val position = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == name }
        spinner.setSelection(position)
    }

    @Test
    fun theAccountScreenFindsASchoolByCountryRegionAndNameAndJoinsIt() {
        // a server of its own: the join changes the user there
        val server = StubServer.start(0)
        // The finally block stops the private server even when an assertion fails.
        try {
            AppRun.pointAtStub(stub = server)
            AppRun.launch()
            val login = AppRun.next(LoginActivity::class.java)
            login.findViewById<EditText>(R.id.login_account_name).setText("student1")
            login.findViewById<EditText>(R.id.login_account_password).setText("Diak-2024")
            login.findViewById<View>(R.id.login_btn).performClick()
            val list = AppRun.next(DocumentSelectorActivity::class.java)
            list.findViewById<View>(R.id.icon_hamburger).performClick()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // Discards the activities started so far, so the account screen taken next comes from
            // the drawer item.
            while (app.nextStartedActivity != null) { }
            ShadowDialog.getLatestDialog().findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_mozaweb, 0)
            val account = AppRun.next(AccountActivity::class.java)
            account.findViewById<View>(R.id.set_institute).performClick()
            val search = AppRun.next(SearchInstitutionActivity::class.java)

            val country = search.findViewById<Spinner>(R.id.country_spinner)
            val admin1 = search.findViewById<Spinner>(R.id.admin_1_spinner)
            val admin2 = search.findViewById<Spinner>(R.id.admin_2_spinner)
            // The country is expected to be preselected for the logged-in user. More than two
            // region entries is taken as the sign that the regions have loaded.
            AppRun.waitUntil(what = "the user's country and its regions") { country.selectedItem?.toString() == "Magyarország" && (admin1.adapter?.count ?: 0) > 2 }
            select(admin1, "Csongrád-Csanád")
            // Choosing a region should show the district spinner, which counts as loaded once it
            // is visible with more than one entry.
            AppRun.waitUntil(what = "the region's districts") { admin2.isShown && (admin2.adapter?.count ?: 0) > 1 }
            select(admin2, "Szegedi járás")
            search.findViewById<EditText>(R.id.name).setText("Móra")

            val found = search.findViewById<RecyclerView>(R.id.institutes_list)
            // Exactly one match is required, so the item at position 0 is the school.
            AppRun.waitUntil(what = "the school found") { found.isShown && found.adapter?.itemCount == 1 }
            // The row is clicked first and then its institute_ok button is pressed. The join is
            // confirmed with the dialog's positive button.
            found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            AppRun.waitUntil { true }
            found.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.institute_ok).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            // The search screen finishing marks the join as done.
            AppRun.waitUntil(what = "the join") { search.isFinishing }
            assertEquals(Language.getLocalizedString("institutes.join.successfully"), ShadowToast.getTextOfLatestToast())
            val user = (RuntimeEnvironment.getApplication() as ContextProvider).component.loginRepository().currentUser!!
            assertEquals(502, user.instituteId)
            assertEquals("Móra Ferenc Gimnázium", user.instituteName)
        } finally {
            server.stop()
        }
    }
}
