package eu.weldador.mozabook.services

import android.content.Intent
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.ui.publications.PublicationsRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ToolsServiceTest {

    @Test
    fun refreshesTheToolListThenDownloadsAToolIntoItsFolder() {
        PublicationsRun.loginAndOpenList()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(ToolsService::class.java).create().get()
        service.onStartCommand(Intent(app, ToolsService::class.java).putExtra("update_tool_list", ""), 0, 1)
        val db = eu.weldador.mozabook.database.MozaBookDatabase(app).readableDatabase
        AppRun.waitUntil(what = "the tool list") { android.database.DatabaseUtils.queryNumEntries(db, "tools") > 0 }
        db.close()

        // As the tool player asks for a tool it lacks.
        service.onStartCommand(Intent(app, ToolsService::class.java).putExtra("download_tool", "").putExtra("tool_name", "szamegyenes"), 0, 2)
        val folder = File(app.filesDir, "www/var/mozaTool/szamegyenes")
        AppRun.waitUntil(30000, "the tool unpacked") { folder.list()?.isNotEmpty() == true }
    }
}
