/*
 * Checks the downloads manager for a downloaded book. It builds DownloadedExtrasActivity as the
 * drawer would, waits for its list, checks that a type label carries a size, then calls the
 * screen's item handlers to open the book in the viewer and to delete it.
 */
package eu.weldador.mozabook.ui.downloaded_extras

import android.content.Intent
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.ui.publications.PublicationsRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadedExtrasTest {

    @Test
    fun listsADownloadedBookWithItsSizeOpensAndDeletesIt() {
        val list = PublicationsRun.loginAndOpenList()
        val book = PublicationsRun.download(list, "MS-2101")
        val app = RuntimeEnvironment.getApplication()
        // Old activity starts are cleared, so the next one read is the viewer started by the item
        // click.
        shadowOf(app).clearNextStartedActivities()

        // As the drawer's downloads entry starts it.
        val downloads = Robolectric.buildActivity(DownloadedExtrasActivity::class.java, Intent(list, DownloadedExtrasActivity::class.java)).setup().get()
        val items = downloads.findViewById<RecyclerView>(R.id.extras_list)
        AppRun.waitUntil(what = "the downloaded items") { (items.adapter?.itemCount ?: 0) > 0 }
        val spinner = downloads.findViewById<Spinner>(R.id.spinner)
        val types = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
        // At least one spinner label must be some text, a space, and parentheses holding a digit,
        // such as a size after a type name.
        assertTrue(types.toString(), types.any { it.matches(Regex(".+ \\(.*\\d.*\\)")) })

        val adapter = items.adapter as DownloadedExtrasAdapter
        // as? skips items that are not books, so only the BookItem with bid MS-2101 can match.
        val position = (0 until adapter.itemCount).first { (adapter.getItem(it) as? DownloadedItem.BookItem)?.book?.bid == "MS-2101" }
        // The handlers are called directly with the adapter's item instead of through row clicks.
        downloads.onItemClick(position, adapter.getItem(position)!!)
        assertEquals(PdfBookActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        downloads.onItemDeleteClick(adapter.getItem(position)!!)
        // book is the file that PublicationsRun.download returned, and it must disappear.
        AppRun.waitUntil(what = "the book deleted") { !book.exists() }
    }
}
