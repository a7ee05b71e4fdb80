/*
 * Follows a booklet from the publications list to its viewer. Selecting BK-3001 shows its detail
 * pane, the info button opens BookletInfoActivity, and the cover opens BookletActivity. That
 * viewer's web view loads a URL ending with the login repository's PHP session id. A second viewer
 * is built from getBookletStartIntent with page 3, and its URL carries the page ahead of the
 * session id. The other test checks that recreating the info screen leaves exactly one info
 * fragment.
 */
package eu.weldador.mozabook.ui.booklet

import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.publications.PublicationsRun
import eu.weldador.mozabook.ui.publications.booklet.BookletDetailFragment
import eu.weldador.mozabook.utils.ContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookletTest {

    @Test
    fun bookletInfoOpensTheViewerWithTheSessionAndAPageOpensOnThatPage() {
        val list = PublicationsRun.loginAndOpenList()
        // Switching to booklets loads them asynchronously, so the next line polls the listed ids
        // until BK-3001 appears.
        list.onBookletsNavItemSelect()
        AppRun.waitUntil(what = "booklets") { PublicationsRun.ids(list).contains("BK-3001") }
        list.selectBook("BK-3001")
        var pane: BookletDetailFragment? = null
        AppRun.waitUntil(what = "the booklet pane") {
            // A match needs both the BK-3001 code and a created view, because the fragment can be
            // attached before its view exists.
            pane = list.supportFragmentManager.fragments.filterIsInstance<BookletDetailFragment>().firstOrNull { it.msCode == "BK-3001" && it.view != null }
            pane != null
        }
        pane!!.requireView().findViewById<android.view.View>(R.id.book_info_btn).performClick()

        val info = AppRun.next(BookletInfoActivity::class.java)
        AppRun.waitUntil(what = "the booklet's info") { AppRun.texts(info).any { it.contains("BK-3001") } }
        info.findViewById<android.view.View>(R.id.cover).performClick()

        // Reads the session id from the same login repository the viewer uses, so the URL check
        // compares like with like.
        val sid = (RuntimeEnvironment.getApplication() as ContextProvider).component.loginRepository().phpSessionId
        val viewer = AppRun.next(BookletActivity::class.java)
        // lastLoadedUrl stays null until the web view has been told to load, so this wait marks
        // the viewer's first load.
        AppRun.waitUntil(what = "the booklet page") { shadowOf(viewer.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl != null }
        val url = shadowOf(viewer.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl
        // The URL must point at the booklet's view path and end with SID= plus the session id.
        assertTrue(url, url.contains("Booklet/view/BK-3001") && url.endsWith("SID=$sid"))

        // Classwork opens a booklet on a page with the intent the viewer builds.
        val onPage = Robolectric.buildActivity(BookletActivity::class.java,
            BookletActivity.getBookletStartIntent(RuntimeEnvironment.getApplication(), "BK-3001", 3)).setup().get()
        // This viewer is built from the intent directly, not reached through the list.
        val web = onPage.findViewById<android.webkit.WebView>(R.id.web_view)
        AppRun.waitUntil(what = "the booklet on page 3") { shadowOf(web).lastLoadedUrl != null }
        // The page number comes right before the session id in the query string.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("page=3&SID=$sid"))
    }

    @Test
    fun theBookletInfoShowsOneInfoAfterTheScreenIsRecreated() {
        AppRun.pointAtStub()
        AppRun.logIn("teacher1", "Tanar-2024")
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(BookletInfoActivity::class.java, android.content.Intent(app, BookletInfoActivity::class.java)
            .putExtra(BookletInfoActivity.EXTRA_BOOKLET_CODE, "BK-3001").putExtra(BookletInfoActivity.EXTRA_TITLE, "BK-3001")).setup()
        // recreate destroys and rebuilds the activity with its saved state. Two fragments would
        // mean the restored one was added again.
        screen.recreate()
        assertEquals(1, screen.get().supportFragmentManager.fragments.filterIsInstance<BookletInfoFragment>().size)
    }
}
