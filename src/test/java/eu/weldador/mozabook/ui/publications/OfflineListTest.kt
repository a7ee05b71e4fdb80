/*
 * Checks the publication list when its server cannot be reached or no network is active, after one
 * book was downloaded. One test points the saved server addresses at a local port with nothing
 * listening and refreshes; the earlier list and the downloaded filter must stay intact. The others
 * drop the active network and reopen the list, which starts from the last chosen filter: demo and
 * downloaded show the downloaded book, while my books shows the internet-required message and no
 * items.
 */
package eu.weldador.mozabook.ui.publications

import android.content.Context
import android.net.ConnectivityManager
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.managers.DocumentManager
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class OfflineListTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * first throws when the presenter has no such filter, which fails the test.
     */
    private fun filter(list: DocumentSelectorActivity, type: String) = list.presenter.getFilters().first { it.type == type }

    @Test
    fun aFailedRefreshKeepsTheListAndTheDownloadedBook() {
        val list = PublicationsRun.loginAndOpenList()
        PublicationsRun.download(list, "MS-2101")

        // The server's address stops answering: a port just closed on 127.0.0.1.
        val dead = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        // commit writes at once, so the refresh that follows reads the dead address for both the
        // base and the main URL.
        app.getSharedPreferences("MOZABOOK", Context.MODE_PRIVATE).edit()
            .putString("base_url", "http://127.0.0.1:$dead").putString("main_url", "http://127.0.0.1:$dead").commit()

        list.onSecondaryActionClick(filter(list, "all"))
        AppRun.waitUntil { true }
        list.onShowAllButtonClick()
        // The list fetched before the failed refresh is still there.
        AppRun.waitUntil(what = "the listed books") { PublicationsRun.ids(list).containsAll(listOf("MS-2101", "MS-2102")) }

        list.onFilterItemClick(filter(list, "downloaded"))
        AppRun.waitUntil(what = "the downloaded book") { PublicationsRun.ids(list) == listOf("MS-2101") }
        assertTrue(java.io.File(app.filesDir, "MS-2101/MS-2101.db").exists())
    }

    /** Reopens the list as the app does (a new task); offline it starts from the last filter. */
    private fun reopen(): DocumentSelectorActivity {
        eu.weldador.mozabook.utils.Activities.PublicationSelector.startAsNewTask(app)
        return AppRun.next(DocumentSelectorActivity::class.java)
    }

    @Test
    fun offlineTheLastFilterSelectsAmongTheDownloadedBooksOrAsksForTheInternet() {
        val list = PublicationsRun.loginAndOpenList()
        PublicationsRun.download(list, "MS-2101")
        list.onShowCatalogClick()
        // The catalog button makes demo the presenter's last filter, which the offline reopen
        // starts from.
        AppRun.waitUntil(what = "the demo filter") { list.presenter.getLastFilter() == DocumentManager.FilterType.DEMO }

        // A null active network makes the app see itself as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val demo = reopen()
        AppRun.waitUntil(what = "the downloaded demo") { PublicationsRun.ids(demo) == listOf("MS-2101") }

        // Picking my books records it as the last filter for the next reopen.
        demo.onFilterItemClick(filter(demo, "my_books"))
        val mine = reopen()
        val info = mine.findViewById<android.widget.TextView>(R.id.info_text)
        val internet = Language.getLocalizedString("document.list.internet.require")
        AppRun.waitUntil(what = "the internet message") { info.text.toString() == internet }
        // The my books filter lists nothing without a connection.
        assertEquals(emptyList<String>(), PublicationsRun.ids(mine))
    }

    @Test
    fun offlineTheDownloadedFilterShowsTheDownloadedBooks() {
        val list = PublicationsRun.loginAndOpenList()
        PublicationsRun.download(list, "MS-2101")
        list.onFilterItemClick(filter(list, "downloaded"))
        AppRun.waitUntil(what = "the downloaded filter") { list.presenter.getLastFilter() == DocumentManager.FilterType.DOWNLOADED }

        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val downloaded = reopen()
        AppRun.waitUntil(what = "the downloaded book") { PublicationsRun.ids(downloaded) == listOf("MS-2101") }
    }
}
