/*
 * Drives ToolsService after a login on screen. The service comes from AppRun.runStarted, and each
 * check polls with AppRun.waitUntil because the work finishes asynchronously. The first test waits
 * for the tool list in the tools table, then sends a download_tool intent and expects the tool's
 * folder under filesDir to fill. The second collects ProgressEvents from the service's event bus
 * while a ToolDownloadState.Error is posted. The third hides a tool's zip in the server's work
 * directory and checks the tools row stays not downloaded.
 */
package eu.weldador.mozabook.services

import android.content.Intent
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.rxbus.events.ProgressEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ToolsServiceTest {

    @Test
    fun refreshesTheToolListThenDownloadsAToolIntoItsFolder() {
        // The login from the app's start has the service refresh the tool list.
        AppRun.logInOnScreen("teacher1", "Tanar-2024")
        val app = RuntimeEnvironment.getApplication()
        val service = AppRun.runStarted(ToolsService::class.java)
        // Opens a separate helper on the same database file, used only to count rows; it is closed
        // once the list has arrived.
        val db = eu.weldador.mozabook.database.MozaBookDatabase(app).readableDatabase
        // The refresh runs after login without the test's involvement, so the test polls until at
        // least one tools row exists.
        AppRun.waitUntil(what = "the tool list") { android.database.DatabaseUtils.queryNumEntries(db, "tools") > 0 }
        db.close()

        // As the tool player asks for a tool it lacks.
        service.onStartCommand(Intent(app, ToolsService::class.java).putExtra("download_tool", "").putExtra("tool_name", "szamegyenes"), 0, 2)
        val folder = File(app.filesDir, "www/var/mozaTool/szamegyenes")
        // Fetching and unpacking can take a while, so the wait is 30000 ms. folder.list() is null
        // while the folder is missing, and the == true comparison treats that as not yet.
        AppRun.waitUntil(30000, "the tool unpacked") { folder.list()?.isNotEmpty() == true }
    }

    @Test
    fun aDownloadErrorIsPassedOnToTheScreens() {
        AppRun.logInOnScreen("teacher1", "Tanar-2024")
        val app = RuntimeEnvironment.getApplication()
        val service = AppRun.runStarted(ToolsService::class.java)
        // The start command comes before the subscription below, so only events posted after
        // subscribing are collected.
        service.onStartCommand(Intent(app, ToolsService::class.java).putExtra("download_tool", "").putExtra("tool_name", "szamegyenes"), 0, 2)
        val events = ArrayList<ProgressEvent>()
        service.eventBus.filteredObservable(ProgressEvent::class.java).subscribe { events.add(it) }

        // As the download manager reports a download that threw; posted until the service's io subscription takes it.
        AppRun.waitUntil(what = "the error event") {
            // Posting inside the poll repeats the error until the service's subscriber takes it.
            // contains compares with equals, so tool name and message must match exactly.
            service.eventBus.post(ToolDownloadState.Error("szamegyenes", "Error during tool download"))
            events.contains(ProgressEvent.Error("szamegyenes", "Error during tool download"))
        }
    }

    @Test
    fun aToolWhosePackageTheServerLacksIsNotMarkedDownloaded() {
        AppRun.logInOnScreen("teacher1", "Tanar-2024")
        val app = RuntimeEnvironment.getApplication()
        val service = AppRun.runStarted(ToolsService::class.java)
        val db = eu.weldador.mozabook.database.MozaBookDatabase(app).readableDatabase
        AppRun.waitUntil(what = "the tool list") { android.database.DatabaseUtils.queryNumEntries(db, "tools") > 0 }

        // Moving the zip aside leaves the server without this tool's package. The finally block
        // moves it back so later tests in the same run still find it.
        val zip = AppRun.server.workDir().resolve("files/tools/videotar.zip")
        val away = zip.resolveSibling("videotar.zip.away")
        java.nio.file.Files.move(zip, away)
        try {
            service.onStartCommand(Intent(app, ToolsService::class.java).putExtra("download_tool", "").putExtra("tool_name", "videotar"), 0, 2)
            // Waits until the manager reports no download in progress, then reads the row. A
            // downloaded value of 0 means the failed fetch did not mark the tool.
            AppRun.waitUntil(what = "the download over") { !service.toolDownloadManager.isDownloadInProgress() }
            assertEquals(0L, android.database.DatabaseUtils.longForQuery(db, "SELECT downloaded FROM tools WHERE tool_name = ?", arrayOf("videotar")))
        } finally {
            java.nio.file.Files.move(away, zip)
            db.close()
        }
    }
}
