/*
 * Exercises the catalogue search screen opened from the publication list. The helpers read
 * publication ids from the search adapter, tap entries of the filter popup and fetch grid cells
 * after scrolling them into view. The first test runs filter, query, download and open in order on
 * one screen, each step waiting until the adapter holds the expected ids. The second checks that
 * the query field still searches after the screen is paused, stopped and resumed, as on a return
 * with Back.
 */
package eu.weldador.mozabook.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.services.DownloadService
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.ui.publications.PublicationsRun
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 11: the catalogue search, opened by the publication list's search icon. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Ids come in adapter order; mapNotNull drops positions that give no publication id, so only
     * publication entries remain.
     */
    private fun ids(search: SearchActivity) =
        (0 until search.searchItemAdapter.itemCount).mapNotNull { search.searchItemAdapter.getPublicationId(it) }

    /**
     * Depth-first: returns the view itself when it matches, otherwise the first match among its
     * descendants, or null when there is none.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Taps the entry of the filter popup with the label. */
    private fun pickFilter(label: String) {
        val dialog = ShadowDialog.getLatestDialog()
        val listView = find(dialog.window!!.decorView, ListView::class.java)!!
        val adapter = listView.adapter
        // Each row is built through adapter.getView, so the lookup does not depend on the popup
        // having laid out its rows; first throws when no row carries the label.
        val row = (0 until adapter.count).map { adapter.getView(it, null, listView) }
            .map { it.findViewById<TextView>(R.id.filter_name) }
            .first { it.text.toString() == label }
        // The click goes to the row's filter_name TextView.
        row.performClick()
    }

    /** The grid cell of a publication, scrolled into view. */
    private fun cell(search: SearchActivity, id: String): View {
        val grid = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.publications_grid)
        // Scrolling to the adapter position makes the RecyclerView bind a holder there, which the
        // wait then finds.
        val pos = search.searchItemAdapter.getItemPosition(id)
        grid.scrollToPosition(pos)
        AppRun.waitUntil(what = "the cell of $id") { grid.findViewHolderForAdapterPosition(pos) != null }
        // Each call looks the cell up again, because the RecyclerView can rebind or swap a
        // holder's view between calls.
        return grid.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun searchesWithFiltersThenDownloadsAndOpensAResult() {
        val list = PublicationsRun.loginAndOpenList()
        list.binding!!.include.searchIcon.performClick()
        val search = AppRun.next(SearchActivity::class.java)
        AppRun.waitUntil(what = "the catalogue") { ids(search).containsAll(listOf("MS-2101", "MS-2102")) }

        // The filter popup: the user's own booklets.
        search.findViewById<View>(R.id.filter_icon).performClick()
        pickFilter(Language.getLocalizedString("books.filter.booklets"))
        // The booklet filter leaves the single id BK-3001 in place of the catalogue.
        AppRun.waitUntil(what = "own booklets") { ids(search) == listOf("BK-3001") }

        // A query of three characters or more searches the catalogue.
        search.findViewById<TextView>(R.id.document_search_edit).text = "Atlasz"
        // "Atlasz" has six characters, so it searches the catalogue and leaves MS-2102 alone.
        AppRun.waitUntil(what = "the search result") { ids(search) == listOf("MS-2102") }
        // Two characters do not search: they leave the search for the whole catalogue.
        search.findViewById<TextView>(R.id.document_search_edit).text = "zq"
        // A two-character text clears the search, and both catalogue books come back.
        AppRun.waitUntil(what = "the whole catalogue") { ids(search).containsAll(listOf("MS-2101", "MS-2102")) }
        search.findViewById<TextView>(R.id.document_search_edit).text = "Atlasz"
        AppRun.waitUntil(what = "the search result again") { ids(search) == listOf("MS-2102") }

        // Select the result, then download it from its cell: the dialog, then the service the app starts.
        cell(search, "MS-2102").performClick()
        // Selecting the cell brings up its download button once the cell is rebound.
        AppRun.waitUntil(what = "the download button") { cell(search, "MS-2102").findViewById<View>(R.id.item_download).visibility == View.VISIBLE }
        cell(search, "MS-2102").findViewById<View>(R.id.item_download).performClick()
        PublicationsRun.confirmDialog()
        // The shadow is taken here so that the viewer's start can be read from it after the open
        // click.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppRun.runStarted(DownloadService::class.java)
        // The open button appears only after the download service has run; hence the longer limit
        // of 30000.
        AppRun.waitUntil(30000, "the open button") { cell(search, "MS-2102").findViewById<View>(R.id.item_open).visibility == View.VISIBLE }

        // Open it.
        cell(search, "MS-2102").findViewById<View>(R.id.item_open).performClick()
        var opened: android.content.Intent? = null
        AppRun.waitUntil(what = "the viewer") { opened = app.nextStartedActivity; opened != null }
        assertEquals(PdfBookActivity::class.java.name, opened!!.component!!.className)
        assertEquals("MS-2102", opened!!.getStringExtra("book"))
    }

    @Test
    fun searchesAgainAfterTheUserComesBack() {
        val list = PublicationsRun.loginAndOpenList()
        list.binding!!.include.searchIcon.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: android.content.Intent? = null
        AppRun.waitUntil(what = "the search screen") { intent = app.nextStartedActivity; intent != null }
        val screen = Robolectric.buildActivity(SearchActivity::class.java, intent).setup()
        val search = screen.get()
        val field = search.findViewById<TextView>(R.id.document_search_edit)
        field.text = "Matematika"
        AppRun.waitUntil(what = "the first search") { ids(search) == listOf("MS-2101") }

        // The user leaves the screen, for a result or a booklet, and comes back with Back.
        screen.pause().stop().restart().start().resume()
        field.text = "Atlasz"
        AppRun.waitUntil(what = "the search after coming back") { ids(search) == listOf("MS-2102") }
        field.text = "Zqxv"
        // With no match the grid is hidden while the empty list message shows.
        AppRun.waitUntil(what = "the empty list message") { search.findViewById<View>(R.id.publications_grid).visibility == View.GONE }
    }
}
