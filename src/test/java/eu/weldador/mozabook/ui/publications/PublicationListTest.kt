/*
 * Checks the publication list's filters and its once-a-day email warning, and holds
 * PublicationsRun, the helpers the other list and QR tests share. The helpers log in through the
 * app's login repository against the stub and start the list as a new task. They read book ids
 * from the list's adapter, wait for a book's detail pane, press the positive button of the dialog
 * on screen, and download a book as a user does, returning its folder once both the database and
 * the PDF are there. Most steps poll with AppRun.waitUntil because the list, its panes and its
 * dialogs update in the background.
 */
package eu.weldador.mozabook.ui.publications

import android.widget.TextView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.data.login.model.LoginParams
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PublicationListTest {

    @Test
    fun listsBooksAndBookletsFromTheServerByFilter() {
        val list = PublicationsRun.loginAndOpenList()

        list.onShowAllButtonClick()
        AppRun.waitUntil(what = "all books") { PublicationsRun.ids(list).contains("MS-2101") }
        assertTrue(PublicationsRun.ids(list).containsAll(listOf("MS-2101", "MS-2102")))

        list.onShowCatalogClick()
        // The demo filter leaves the booklet out; the non-empty check keeps the wait from passing
        // on a list still loading.
        AppRun.waitUntil(what = "demo books") { !PublicationsRun.ids(list).contains("BK-3001") && PublicationsRun.ids(list).isNotEmpty() }
        assertTrue(PublicationsRun.ids(list).contains("MS-2101"))

        list.onBookletsNavItemSelect()
        AppRun.waitUntil(what = "booklets") { PublicationsRun.ids(list).contains("BK-3001") }
        // The booklets view lists only the booklet.
        assertEquals(listOf("BK-3001"), PublicationsRun.ids(list))
    }

    @Test
    fun theEmailWarningShowsOnTheDaysFirstListStartOnly() {
        // The warning text is a format string, filled here with 12.
        val text = String.format(Language.getLocalizedString("registration.activation.warning"), 12)
        // Counts every dialog shown so far in the test whose message is that warning.
        fun warnings() = ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == text }
        PublicationsRun.loginAndOpenList("student1", "Diak-2024")
        assertEquals(1, warnings())
        Thread.sleep(1100) // a later second of the same day
        // Starting the list again later the same day must not add a second warning, so the count
        // stays at 1.
        eu.weldador.mozabook.utils.Activities.PublicationSelector.startAsNewTask(RuntimeEnvironment.getApplication())
        AppRun.next(DocumentSelectorActivity::class.java)
        assertEquals(1, warnings())
    }
}

/**
 * Shared helpers for the list, pane, download and QR tests; each call works on the application of
 * the running test.
 */
object PublicationsRun {
    /** Logs in as the login screen does (LoginRepository against the stub), then opens the list as after a login. */
    fun loginAndOpenList(user: String = "teacher1", password: String = "Tanar-2024"): DocumentSelectorActivity {
        AppRun.pointAtStub()
        val app = RuntimeEnvironment.getApplication() as ContextProvider
        // blockingGet waits for the login to finish, and the returned state must report success.
        val state = app.component.loginRepository().login(LoginParams(user, password, "android-id", "")).blockingGet()
        assertTrue("login: $state", state.isSuccess)
        eu.weldador.mozabook.utils.Activities.PublicationSelector.startAsNewTask(app)
        return AppRun.next(DocumentSelectorActivity::class.java)
    }

    /** Selects a tab of the contents screen once the book, loaded in the background, has built the tabs. */
    fun selectTab(content: eu.weldador.mozabook.ui.content.ContentActivity, position: Int) {
        // Null until the tab layout exists and has a tab at that position.
        fun tab() = content.findViewById<com.google.android.material.tabs.TabLayout>(eu.weldador.mozabook.R.id.tab_layout)?.getTabAt(position)
        AppRun.waitUntil(what = "the tab $position") { tab() != null }
        tab()!!.select()
    }

    /** The ids of the books and booklets in the list's strip. */
    fun ids(list: DocumentSelectorActivity): List<String> {
        // binding!! fails the test if the activity's view binding is gone.
        val adapter = list.binding!!.include.documentList.adapter as PublicationListAdapter
        return (0 until adapter.itemCount).map { adapter.getItem(it) }
            .filter { it !is PublicationListItem.FilterItem }.map { it.id() }
    }

    /** The detail pane the list's pager shows for a book. */
    fun pane(list: DocumentSelectorActivity, bookId: String): eu.weldador.mozabook.ui.publications.book.BookDetailFragment {
        var found: eu.weldador.mozabook.ui.publications.book.BookDetailFragment? = null
        AppRun.waitUntil(what = "the pane of $bookId") {
            // A pane counts only once its view exists; the pager may hold panes of other books
            // too.
            found = list.supportFragmentManager.fragments.filterIsInstance<eu.weldador.mozabook.ui.publications.book.BookDetailFragment>()
                .firstOrNull { it.msCode == bookId && it.view != null }
            found != null
        }
        return found!!
    }

    /** Presses the positive button of the dialog on screen. */
    fun confirmDialog() {
        AppRun.waitUntil(what = "a dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // Handles both AppCompat and platform alert dialogs; any other dialog fails the test.
        val button = when (dialog) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
            is android.app.AlertDialog -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
            else -> throw AssertionError("not an alert: $dialog")
        }
        button.performClick()
        AppRun.waitUntil { true }
    }

    /** Downloads a book from its detail pane as a user does: the download button, the dialog, then DownloadService as the system starts it. */
    fun download(list: DocumentSelectorActivity, bookId: String, extras: Boolean = false): java.io.File {
        // Showing all books first makes the book listed whatever filter was active.
        list.onShowAllButtonClick()
        AppRun.waitUntil(what = "all books") { ids(list).contains(bookId) }
        list.selectBook(bookId)
        pane(list, bookId).requireView().findViewById<android.view.View>(eu.weldador.mozabook.R.id.book_download).performClick()
        if (extras) {
            AppRun.waitUntil(what = "the download dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
            // The extras box is ticked before the dialog is confirmed, so the service is asked for
            // the extras too.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.CheckBox>(eu.weldador.mozabook.R.id.cb_extras).isChecked = true
        }
        confirmDialog()
        // The service the confirm asked for is run as the system would run it.
        AppRun.runStarted(eu.weldador.mozabook.services.DownloadService::class.java)
        val book = java.io.File(RuntimeEnvironment.getApplication().filesDir, bookId)
        // Done only when both the database and the PDF are extracted into the book's folder;
        // extraction can take long, hence 30 seconds.
        AppRun.waitUntil(30000, "the book extracted") { java.io.File(book, "$bookId.db").exists() && java.io.File(book, "$bookId.pdf").exists() }
        return book
    }
}
