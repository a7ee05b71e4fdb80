package eu.weldador.mozabook.ui.content

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.BookmarksRepository
import eu.weldador.mozabook.database.BookmarksDao
import eu.weldador.mozabook.database.MozaBookDatabase
import eu.weldador.mozabook.database.entities.Bookmark
import eu.weldador.mozabook.domain.bookmarks.AddOrRemoveBookmarksUseCase
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.ui.content.toc.TableOfContentsFragment
import eu.weldador.mozabook.ui.publications.PublicationsRun
import eu.weldador.mozabook.utils.ContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 10: the book's contents screen, opened from the detail pane of a downloaded book. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {

    private fun rows(v: View): List<View> {
        val out = ArrayList<View>()
        fun walk(x: View) {
            if (x.visibility != View.VISIBLE) return
            if (x is RecyclerView) for (i in 0 until x.childCount) out.add(x.getChildAt(i))
            else if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    private fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        fun walk(x: View) {
            if (x.visibility != View.VISIBLE) return
            if (x is TextView && x.text.isNotBlank()) out.add(x.text.toString())
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    private fun row(root: View, text: String): View? = rows(root).firstOrNull { texts(it).contains(text) }

    @Test
    fun tocAndBookmarksOpenTheirPageInTheViewer() {
        val list = PublicationsRun.loginAndOpenList()
        PublicationsRun.download(list, "MS-2101")
        val app = RuntimeEnvironment.getApplication() as ContextProvider
        // A bookmark set in the viewer, through the viewer's own use case.
        val userId = app.component.loginRepository().currentUser!!.userId
        AddOrRemoveBookmarksUseCase(BookmarksRepository("MS-2101", BookmarksDao(MozaBookDatabase(app))), app.component.loginRepository())
            .addOrRemoveBookmark(Bookmark("MS-2101", "Sokszögek", 4, userId)).blockingGet()

        fun tocButton() = PublicationsRun.pane(list, "MS-2101").requireView().findViewById<View>(R.id.book_toc_btn)
        AppRun.waitUntil(what = "the TOC button") { tocButton().visibility == View.VISIBLE }
        tocButton().performClick()
        val content = AppRun.next(ContentActivity::class.java)
        val root = content.window.decorView

        AppRun.waitUntil(what = "the TOC rows") { row(root, "2. Törtek") != null }
        assertTrue(texts(root).contains("1. Természetes számok"))

        // The bookmarks tab lists the bookmark; its delete button removes it.
        content.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(ContentActivity.TAB_BOOKMARKS)!!.select()
        AppRun.waitUntil(what = "the bookmark row") { row(root, "Sokszögek") != null }
        row(root, "Sokszögek")!!.findViewById<View>(R.id.delete_bookmark_btn).performClick()
        AppRun.waitUntil(what = "the bookmark deleted") {
            BookmarksDao(MozaBookDatabase(app)).getBookmarks("MS-2101", userId).isEmpty()
        }
        assertTrue(row(root, "Sokszögek") == null)

        // A TOC row opens the viewer on its page.
        content.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(ContentActivity.TAB_TOC)!!.select()
        AppRun.waitUntil(what = "the TOC rows again") { row(root, "2. Törtek") != null }
        row(root, "2. Törtek")!!.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PdfBookActivity::class.java.name, started.component!!.className)
        assertEquals("MS-2101", started.getStringExtra("book"))
        assertEquals(3, started.getIntExtra("page", -1))
        assertTrue(content.isFinishing)
    }
}
