/*
 * Writes an error with Timber, then uses the settings screen's buttons to open the error, all and
 * classwork log lists. It opens the error file to find the message in its text. Finally it asks
 * for an upload and waits for the stub to receive it.
 */
package eu.weldador.mozabook.ui.log

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.MozaBookSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class LogsTest {
    /**
     * Waits until a .log name or the empty-list text shows, then returns every text on the screen.
     * Callers therefore filter for file names themselves.
     */
    private fun listed(logs: LogsActivity): List<String> {
        AppRun.waitUntil(what = "the file list or its empty text") {
            AppRun.texts(logs).any { it.endsWith(".log") } || logs.findViewById<View>(R.id.empty_list_text)?.visibility == View.VISIBLE
        }
        return AppRun.texts(logs)
    }

    @Test
    fun theSettingsButtonsListErrorAllAndClassworkLogsAndShowAFilesTextThenUploadTheAppLogs() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        // This message is looked for later in the error file's text.
        Timber.e("page 7 failed to render")
        val settings = Robolectric.buildActivity(MozaBookSettingsActivity::class.java).setup().get()

        settings.findViewById<View>(R.id.show_error_log).performClick()
        val errors = AppRun.next(LogsActivity::class.java)
        val errorNames = listed(errors).filter { it.endsWith(".log") }
        assertEquals(errorNames.toString(), 1, errorNames.size)
        assertTrue(errorNames[0], errorNames[0].startsWith("error_"))
        val list = errors.findViewById<RecyclerView>(R.id.files_list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRun.waitUntil(what = "the file's text") {
            errors.findViewById<TextView>(R.id.log_content)?.text?.contains("page 7 failed to render") == true
        }

        settings.findViewById<View>(R.id.show_log_folder).performClick()
        val all = listed(AppRun.next(LogsActivity::class.java))
        // The all-logs list must hold an events_ file and the same error file.
        assertTrue(all.toString(), all.any { it.startsWith("events_") } && all.contains(errorNames[0]))

        settings.findViewById<View>(R.id.show_classwork_log).performClick()
        val classwork = listed(AppRun.next(LogsActivity::class.java))
        // With no .log names present, the classwork list's wait must have ended on its empty-list
        // text.
        assertTrue(classwork.toString(), classwork.none { it.endsWith(".log") })

        settings.findViewById<View>(R.id.upload_logs).performClick()
        AppRun.waitUntil(what = "the app logs at the stub") { AppRun.server.received("upload_log").isNotEmpty() }
    }
}
