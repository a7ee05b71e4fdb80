/*
 * Opens the download dialog from a book's pane twice, first with Wi-Fi as the active network and
 * then with a mobile one. On Wi-Fi the dialog must show a non-zero size and an enabled extras
 * checkbox with its plain label. On the mobile network both the checkbox label and the dialog
 * title change to their mobile-network warnings.
 */
package eu.weldador.mozabook.ui.publications

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.CheckBox
import android.widget.TextView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class DownloadDialogTest {

    /**
     * Clicks the pane's download button and waits for a dialog to show; the cast fails the test if
     * that dialog is not an AppCompat alert.
     */
    private fun openDialog(list: DocumentSelectorActivity): androidx.appcompat.app.AlertDialog {
        PublicationsRun.pane(list, "MS-2101").requireView().findViewById<android.view.View>(R.id.book_download).performClick()
        AppRun.waitUntil(what = "the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    }

    @Test
    fun showsTheSizeAndOffersTheExtrasWithAMobileNetworkWarning() {
        val list = PublicationsRun.loginAndOpenList()
        list.onShowAllButtonClick()
        AppRun.waitUntil(what = "all books") { PublicationsRun.ids(list).contains("MS-2101") }
        list.selectBook("MS-2101")

        // Robolectric's default network is a mobile one.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Type Wi-Fi, subtype 0, available and connected, so the dialog sees a Wi-Fi connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = openDialog(list)
        val size = wifi.findViewById<TextView>(R.id.size_text)!!.text.toString()
        // A size equal to the readable form of zero would mean no size was loaded; the failure
        // message carries the actual text.
        assertTrue(size, size.startsWith("Size: ") && size != "Size: " + Utils.getReadableSize(0))
        val extras = wifi.findViewById<CheckBox>(R.id.cb_extras)!!
        assertEquals(Language.getLocalizedString("dialogs.download.extras.checkbox"), extras.text.toString())
        // The message reports visibility and enabled state, so a failure shows which of the two
        // was wrong.
        assertTrue("extras " + extras.visibility + " " + extras.isEnabled, extras.visibility == android.view.View.VISIBLE && extras.isEnabled)
        // Dismissed so the next openDialog waits for a new dialog rather than finding this one
        // still showing.
        wifi.dismiss()

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        val mobile = openDialog(list)
        assertEquals(Language.getLocalizedString("dialogs.download.extras.checkbox.mobile.network"),
            mobile.findViewById<CheckBox>(R.id.cb_extras)!!.text.toString())
        // On a mobile network the title itself becomes the warning.
        assertEquals(Language.getLocalizedString("dialogs.download.mobile.network"),
            mobile.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }
}
