/*
 * Downloads one book through the list, checks that its zip is gone after extraction, and opens the
 * book from its pane, expecting the PDF book viewer to be the started activity. It then removes
 * the active network and starts the list again, which must offer exactly the downloaded book.
 */
package eu.weldador.mozabook.ui.publications

import android.app.AlertDialog
import android.content.DialogInterface
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.services.DownloadService
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.ui.publications.book.BookDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BookDetailTest {

    @Test
    fun downloadsABookIntoItsFolderThenOpensIt() {
        val list = PublicationsRun.loginAndOpenList()
        val book = PublicationsRun.download(list, "MS-2101")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // download returns the book's folder inside filesDir, so the zip would sit beside it in
        // filesDir.
        assertTrue(File(book.parentFile, "MS-2101.zip").exists().not())

        // The list redraws its panes when the download ends.
        fun openButton() = PublicationsRun.pane(list, "MS-2101").requireView().findViewById<android.view.View>(R.id.book_open)
        AppRun.waitUntil(what = "the open button") { openButton().visibility == android.view.View.VISIBLE }
        openButton().performClick()
        // peek leaves the intent queued so the next line can take it and check its class.
        AppRun.waitUntil(what = "the viewer") { app.peekNextStartedActivity() != null }
        assertEquals(PdfBookActivity::class.java.name, app.nextStartedActivity.component!!.className)

        // Offline the list falls back to the books on the device.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A fresh list is started so its loading runs with no active network.
        eu.weldador.mozabook.utils.Activities.PublicationSelector.startAsNewTask(RuntimeEnvironment.getApplication())
        val offline = AppRun.next(DocumentSelectorActivity::class.java)
        AppRun.waitUntil(what = "the downloaded book") { PublicationsRun.ids(offline).isNotEmpty() }
        assertEquals(listOf("MS-2101"), PublicationsRun.ids(offline))
    }
}
