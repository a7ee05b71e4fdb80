/*
 * Checks the two uploads started from the settings screen and what each leaves in the log folder.
 * After a login the test logs an error line and waits for today's events file to hold the login
 * event; a copy under yesterday's UTC date stands for an earlier day. The app log upload must send
 * a zip with today's error log and no events file, delete that error log and keep both events
 * files. The event upload must then send the earlier day's entries in order and delete only the
 * earlier file.
 */
package eu.weldador.mozabook.workers

import android.view.View
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.MozaBookSettingsActivity
import eu.weldador.mozabook.utils.DateUtils
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class LogUploadWorkersTest {
    @Test
    fun theAppLogUploadSendsTodaysLogsAndLeavesTheEventsThenTheEventUploadSendsEarlierDaysEventsAndDeletesOnlyThose() {
        AppRun.logInOnScreen("student1", "Diak-2024")
        Timber.e("page 3 failed to render")
        val settings = Robolectric.buildActivity(MozaBookSettingsActivity::class.java).setup().get()
        val folder = settings.fileManager.logFolder
        val today = DateUtils.formatDateToString(1, null)
        val todaysEvents = File(folder, "events_$today.log")
        AppRun.waitUntil(what = "the login event in today's events file") { todaysEvents.exists() && todaysEvents.readText().contains("type=LOGIN_USER") }
        // The same lines as the app wrote them on an earlier day.
        val yesterday = LocalDate.now(ZoneOffset.UTC).minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)
        val earlierEvents = File(folder, "events_$yesterday.log")
        todaysEvents.copyTo(earlierEvents)
        val earlierLines = earlierEvents.readLines().filter { it.isNotBlank() }

        val logsBefore = AppRun.server.received("upload_log").size
        val eventsBefore = AppRun.server.received("event_logs").size
        settings.findViewById<View>(R.id.upload_logs).performClick()
        AppRun.waitUntil(what = "the app logs at the stub") { AppRun.server.received("upload_log").size > logsBefore }
        @Suppress("UNCHECKED_CAST")
        val zip = (AppRun.server.received("upload_log").drop(logsBefore).single()["files"] as Map<String, Map<String, Any>>)["log"]!!["path"] as String
        // Only the base names of the entries are compared, so folders inside the zip do not
        // matter.
        val sent = ZipFile(zip).use { z -> z.entries().toList().map { File(it.name).name } }
        assertTrue(sent.toString(), sent.any { it.startsWith("error_$today") } && sent.none { it.startsWith("events_") })
        AppRun.waitUntil(what = "the sent app logs deleted") { !File(folder, "error_$today.log").exists() }
        assertTrue(todaysEvents.exists() && earlierEvents.exists())

        settings.findViewById<View>(R.id.upload_event_logs).performClick()
        AppRun.waitUntil(what = "the earlier events file deleted") { !earlierEvents.exists() }
        val sentTypes = AppRun.server.received("event_logs").drop(eventsBefore).map { it["type"] }
        assertTrue(sentTypes.toString(), sentTypes.contains("LOGIN_USER"))
        // Each line's type= value, up to the next #, must equal the types the server received, one
        // per line and in file order.
        assertEquals(earlierLines.map { Regex("type=([^#]+)").find(it)!!.groupValues[1] }, sentTypes)
        assertTrue(todaysEvents.exists())
    }
}
