/*
 * Tests the downloads manager and the tool services it works with. One test installs a tool,
 * republishes it on the stub server, restarts the app so the login marks it for update, and runs
 * update all through ToolsUpdateService until the new package is unpacked. Another posts a
 * download error on the update service's event bus and expects it back as a ProgressEvent. The
 * last checks that an extra opens an alert instead of a player for a user without premium, and
 * that delete all empties the device.
 */
package eu.weldador.mozabook.ui.downloaded_extras

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.rxbus.events.ProgressEvent
import eu.weldador.mozabook.services.ToolDownloadState
import eu.weldador.mozabook.services.ToolsService
import eu.weldador.mozabook.services.ToolsUpdateService
import eu.weldador.mozabook.ui.publications.PublicationsRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadsManagerTest {

    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** As the drawer's downloads entry starts it; answers it once its list is filled. */
    private fun openDownloads(from: android.app.Activity): DownloadedExtrasActivity {
        val downloads = Robolectric.buildActivity(DownloadedExtrasActivity::class.java, Intent(from, DownloadedExtrasActivity::class.java)).setup().visible().get()
        // Returns only once the adapter has at least one item, so callers can index into the list
        // right away.
        AppRun.waitUntil(what = "the downloaded items") { (items(downloads).itemCount) > 0 }
        return downloads
    }

    private fun items(downloads: DownloadedExtrasActivity) =
        downloads.findViewById<RecyclerView>(R.id.extras_list).adapter as DownloadedExtrasAdapter

    /**
     * Reads the tools table directly. The result is false when no row exists for szamegyenes, and
     * true only when has_update is 1. use closes the cursor even on the early return.
     */
    private fun toolHasUpdate(): Boolean {
        val db = eu.weldador.mozabook.database.MozaBookDatabase(app).readableDatabase
        db.rawQuery("SELECT has_update FROM tools WHERE tool_name=?", arrayOf("szamegyenes")).use { c ->
            return c.moveToFirst() && c.getInt(0) == 1
        }
    }

    @Test
    fun aNewToolPackageOnTheServerIsOfferedAndUpdatedFromTheDownloadsManager() {
        AppRun.logInOnScreen("teacher1", "Tanar-2024")
        val tools = AppRun.runStarted(ToolsService::class.java)
        // The tool list must be stored before a single tool can be downloaded by name.
        AppRun.waitUntil(what = "the tool list") { android.database.DatabaseUtils.queryNumEntries(
            eu.weldador.mozabook.database.MozaBookDatabase(app).readableDatabase, "tools") > 0 }
        // The extras on the intent ask the already running ToolsService to download szamegyenes,
        // with start id 2.
        tools.onStartCommand(Intent(app, ToolsService::class.java).putExtra("download_tool", "").putExtra("tool_name", "szamegyenes"), 0, 2)
        val script = File(app.filesDir, "www/var/mozaTool/szamegyenes/js/app.js")
        // The tool counts as installed once its app.js is unpacked under
        // www/var/mozaTool/szamegyenes.
        AppRun.waitUntil(30000, "the tool unpacked") { script.exists() }

        // The stub server now offers version "2" of the tool.
        AppRun.server.republishTool("szamegyenes", "2")
        // The next start's login refreshes the tool list.
        AppRun.launch()
        val list = AppRun.next(eu.weldador.mozabook.ui.publications.DocumentSelectorActivity::class.java)
        AppRun.runStarted(ToolsService::class.java)
        AppRun.waitUntil(what = "the tool marked for update") { toolHasUpdate() }

        val downloads = openDownloads(list)
        val menu = downloads.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        AppRun.waitUntil(what = "the update all entry") { menu.findItem(R.id.update_all)?.isVisible == true }
        // Earlier service starts are cleared, so the next one read is the start caused by update
        // all.
        shadowOf(app).clearStartedServices()
        shadowOf(downloads).clickMenuItem(R.id.update_all)
        val update = shadowOf(app).nextStartedService
        assertEquals(ToolsUpdateService::class.java.name, update.component!!.className)
        // Robolectric only records the start, so the update service is built and started by hand
        // with the recorded intent.
        Robolectric.buildService(ToolsUpdateService::class.java, update).create().startCommand(0, 1)

        // The update is done when the script holds version '2' and the tool's has_update flag is
        // cleared.
        AppRun.waitUntil(30000, "the new package unpacked") { script.readText().contains("var version = '2'") && !toolHasUpdate() }
    }

    @Test
    fun anUpdateErrorIsPassedOnToTheScreens() {
        AppRun.logInOnScreen("teacher1", "Tanar-2024")
        val update = Robolectric.buildService(ToolsUpdateService::class.java, Intent(app, ToolsUpdateService::class.java).putExtra("update_tools", "")).create().startCommand(0, 1).get()
        val events = ArrayList<ProgressEvent>()
        // The subscription is made before posting, so no event is missed.
        update.eventBus.filteredObservable(ProgressEvent::class.java).subscribe { events.add(it) }

        // As the download manager reports an update that threw; posted until the service's io subscription takes it.
        AppRun.waitUntil(what = "the error event") {
            // Repeated posts can add several equal events. Only the presence of the expected one
            // is checked.
            update.eventBus.post(ToolDownloadState.Error("szamegyenes", "Error during tool download"))
            events.contains(ProgressEvent.Error("szamegyenes", "Error during tool download"))
        }
    }

    @Test
    fun anExtraPlaysOnlyForPremiumAndDeleteAllEmptiesTheDevice() {
        val list = PublicationsRun.loginAndOpenList()
        // extras = true also downloads the book's extras, and the demo page extras land under
        // files/EXTRAS.
        val book = PublicationsRun.download(list, "MS-2101", extras = true)
        val extras = File(app.filesDir, "EXTRAS")
        AppRun.waitUntil(30000, "the demo page extras") { extras.list()?.isNotEmpty() == true }
        // Old activity starts are cleared, so the next one read is the start caused by the extra's
        // click.
        shadowOf(app).clearNextStartedActivities()

        val downloads = openDownloads(list)
        val adapter = items(downloads)
        val extra = (0 until adapter.itemCount).map { adapter.getItem(it) }.first { it is DownloadedItem.ExtraItem }!!
        downloads.onItemClick(0, extra)
        // The click starts the alert instead of a player, because the user does not have premium.
        assertEquals(eu.weldador.mozabook.ui.dialogs.AlertDialogActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        shadowOf(downloads).clickMenuItem(R.id.delete_all)
        // Delete all must be confirmed in a dialog before anything is removed.
        PublicationsRun.confirmDialog()
        // The files go first; the screen shows its empty message when the presenter's reload answers.
        AppRun.waitUntil(what = "all deleted and the empty message") { !book.exists() && extras.list().isNullOrEmpty() &&
            downloads.findViewById<android.view.View>(R.id.no_content_available).visibility == android.view.View.VISIBLE }
    }
}
