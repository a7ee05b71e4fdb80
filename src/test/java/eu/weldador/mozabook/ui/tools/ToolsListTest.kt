package eu.weldador.mozabook.ui.tools

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.services.ToolsService
import eu.weldador.mozabook.tools.ToolsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 12: the tools list with its search. Nothing in the app starts the screen, so the test starts it as the manifest declares it. */
@RunWith(RobolectricTestRunner::class)
class ToolsListTest {

    @Test
    fun listsTheToolsAndSearchesFromThreeCharacters() {
        AppRun.logInOnScreen("teacher1", "Tanar-2024")
        val app = RuntimeEnvironment.getApplication()
        // The tool list comes from the server through the tools service, as the login starts it.
        AppRun.runStarted(ToolsService::class.java)
        val db = eu.weldador.mozabook.database.MozaBookDatabase(app).readableDatabase
        AppRun.waitUntil(what = "the tool list") { android.database.DatabaseUtils.queryNumEntries(db, "tools") == 3L }

        val tools = Robolectric.buildActivity(ToolsListActivity::class.java, Intent(app, ToolsListActivity::class.java)).setup().get()
        val grid = tools.findViewById<RecyclerView>(R.id.toolsitems)
        fun titles() = tools.itemAdapter.items.map { it.translates.title }
        AppRun.waitUntil(what = "the grid") { grid.childCount == 3 }
        // The stub's three tools, by title within their category.
        assertEquals(listOf("Number line", "Timeline", "Video library"), titles())
        assertTrue(AppRun.texts(tools).containsAll(titles()))
        val title = titles().first()

        val field = tools.findViewById<EditText>(R.id.media_search)
        field.setText("zzz")
        AppRun.waitUntil(what = "no match") { tools.itemAdapter.itemCount == 0 && grid.childCount == 0 }
        // Fewer than three characters do not filter.
        field.setText("zz")
        assertEquals(listOf("Number line", "Timeline", "Video library"), titles())
        field.setText(title.substring(1, 4).uppercase())
        assertEquals(listOf(title), titles())
    }
}
