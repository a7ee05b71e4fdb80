/*
 * Drives a downloaded book's detail pane in the publication list against the stub server. One test
 * publishes a newer release, refreshes so the "update" filter appears, runs the update through
 * DownloadService and checks that the folder is replaced and its temp folder removed. One checks
 * that the info, extras and contents buttons start ContentActivity on tabs 4, 1 and 0. One deletes
 * the book from the info tab and expects the pane to offer the download again. The After step
 * restores the first release so later tests see the book as current.
 */
package eu.weldador.mozabook.ui.publications

import android.content.Intent
import android.view.View
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.services.DownloadService
import eu.weldador.mozabook.ui.content.ContentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BookPaneTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun firstRelease() = AppRun.server.republish("MS-2101", "2024-08-20 10:00:00")

    private fun button(list: DocumentSelectorActivity, id: Int): View =
        PublicationsRun.pane(list, "MS-2101").requireView().findViewById(id)

    /**
     * Null while the presenter offers no filter of that type, which lets the update test wait for
     * the "update" filter to appear and later to disappear.
     */
    private fun filter(list: DocumentSelectorActivity, type: String) = list.presenter.getFilters().firstOrNull { it.type == type }

    @Test
    fun aNewReleaseIsListedUnderUpdatesAndItsUpdateReplacesTheBook() {
        val list = PublicationsRun.loginAndOpenList()
        val book = PublicationsRun.download(list, "MS-2101")
        // A later release on the stub makes the downloaded copy outdated after the next refresh.
        AppRun.server.republish("MS-2101", "2025-09-01 10:00:00")

        // The filter list's refresh action on "all".
        list.onSecondaryActionClick(filter(list, "all")!!)
        AppRun.waitUntil(what = "the update filter") { filter(list, "update") != null }
        list.onFilterItemClick(filter(list, "update")!!)
        AppRun.waitUntil(what = "the updatable books") { PublicationsRun.ids(list) == listOf("MS-2101") }

        AppRun.waitUntil(what = "the update button") { button(list, R.id.book_update_btn).visibility == View.VISIBLE }
        // While an update is offered the pane hides the download button.
        assertEquals(View.GONE, button(list, R.id.book_download).visibility)
        // A file the new release does not contain; its removal shows the folder was replaced, not
        // merged into.
        val stale = File(book, "stale.txt").apply { writeText("the first release") }
        button(list, R.id.book_update_btn).performClick()
        PublicationsRun.confirmDialog()
        var started: Intent? = null
        // The click only asks the system to start the service; Robolectric records the intent, and
        // the test runs the service with it itself.
        AppRun.waitUntil(what = "DownloadService started") { started = shadowOf(app).nextStartedService; started != null }
        Robolectric.buildService(DownloadService::class.java, started).create().startCommand(0, 2)

        // Download and extraction can take long, hence the 30 second limit.
        AppRun.waitUntil(30000, "the book replaced") { !stale.exists() && File(book, "MS-2101.db").exists() }
        AppRun.waitUntil(what = "the update done") { filter(list, "update") == null && button(list, R.id.book_open).visibility == View.VISIBLE }
        assertEquals(View.GONE, button(list, R.id.book_update_btn).visibility)
        // The staging folder under temp must be cleared once the update is done.
        assertTrue(File(app.filesDir, "temp/MS-2101").exists().not())
    }

    @Test
    fun thePanesInfoExtrasAndTocButtonsOpenTheBooksContentOnTheirTabs() {
        val list = PublicationsRun.loginAndOpenList()
        PublicationsRun.download(list, "MS-2101")
        shadowOf(app).clearNextStartedActivities()
        AppRun.waitUntil(what = "the open button") { button(list, R.id.book_open).visibility == View.VISIBLE }

        val tabs = listOf(R.id.book_info_btn, R.id.book_extras_btn, R.id.book_toc_btn).map { id ->
            button(list, id).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(ContentActivity::class.java.name, intent.component!!.className)
            assertEquals("MS-2101", intent.getStringExtra("ms_code"))
            // -1 stands for a missing extra, which would then fail the list comparison below.
            intent.getIntExtra("tab_position", -1)
        }
        // In click order: info opens tab 4, extras tab 1, contents tab 0.
        assertEquals(listOf(4, 1, 0), tabs)
    }

    @Test
    fun theInfoTabDeletesTheBookAndThePaneOffersItsDownloadAgain() {
        val list = PublicationsRun.loginAndOpenList()
        val book = PublicationsRun.download(list, "MS-2101")
        shadowOf(app).clearNextStartedActivities()
        AppRun.waitUntil(what = "the open button") { button(list, R.id.book_open).visibility == View.VISIBLE }

        button(list, R.id.book_info_btn).performClick()
        // visible() attaches the window, without which the delete button could never report
        // isShown.
        val content = Robolectric.buildActivity(ContentActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        var delete: View? = null
        AppRun.waitUntil(what = "the delete button") { delete = content.findViewById(R.id.book_delete); delete?.isShown == true }
        delete!!.performClick() // this screen deletes without a warning
        AppRun.waitUntil(what = "the book deleted") { !book.exists() }

        content.finish()
        // Showing all books again rebuilds the pane for the book that is now gone from the device.
        list.onShowAllButtonClick()
        AppRun.waitUntil(what = "the download button again") { button(list, R.id.book_download).visibility == View.VISIBLE }
    }
}
