package eu.weldador.mozabook.ui.bookviewer

import android.view.View
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookViewerTest {

    /** Logs in from the launcher, downloads the book from its detail pane and opens it. */
    private fun openDownloadedBook(msCode: String = "MS-2101"): PdfBookActivity {
        val list = AppRun.logInOnScreen("teacher1", "Tanar-2024")
        AppRun.waitUntil(30000, "the book list") { AppRun.texts(list).size > 5 }
        list.onPublicationSelect(msCode)
        list.onBookDownloadClick(msCode, false)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var service: android.content.Intent? = null
        AppRun.waitUntil(what = "the download service") { service = app.nextStartedService; service != null }
        Robolectric.buildService(eu.weldador.mozabook.services.DownloadService::class.java, service).create().startCommand(0, 1)
        AppRun.waitUntil(60000, "the downloaded book") { list.findViewById<View>(R.id.book_open)?.isShown == true }
        list.findViewById<View>(R.id.book_open).performClick()
        return AppRun.next(PdfBookActivity::class.java)
    }

    @Test
    fun opensADownloadedBook() {
        val viewer = openDownloadedBook()
        AppRun.waitUntil(what = "the first page") { viewer.mDocView != null }
        assertTrue(viewer.getNumPages() > 0)
    }
}
