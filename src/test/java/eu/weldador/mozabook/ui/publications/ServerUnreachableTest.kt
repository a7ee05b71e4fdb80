package eu.weldador.mozabook.ui.publications

import android.content.Context
import eu.weldador.mozabook.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ServerUnreachableTest {

    private fun filter(list: DocumentSelectorActivity, type: String) = list.presenter.getFilters().first { it.type == type }

    @Test
    fun aFailedRefreshKeepsTheListAndTheDownloadedBook() {
        val list = PublicationsRun.loginAndOpenList()
        PublicationsRun.download(list, "MS-2101")

        // The server's address stops answering: a port just closed on 127.0.0.1.
        val dead = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        RuntimeEnvironment.getApplication().getSharedPreferences("MOZABOOK", Context.MODE_PRIVATE).edit()
            .putString("base_url", "http://127.0.0.1:$dead").putString("main_url", "http://127.0.0.1:$dead").commit()

        list.onSecondaryActionClick(filter(list, "all"))
        AppRun.waitUntil { true }
        list.onShowAllButtonClick()
        AppRun.waitUntil(what = "the listed books") { PublicationsRun.ids(list).containsAll(listOf("MS-2101", "MS-2102")) }

        list.onFilterItemClick(filter(list, "downloaded"))
        AppRun.waitUntil(what = "the downloaded book") { PublicationsRun.ids(list) == listOf("MS-2101") }
        assertTrue(java.io.File(RuntimeEnvironment.getApplication().filesDir, "MS-2101/MS-2101.db").exists())
    }
}
