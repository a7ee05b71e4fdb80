/*
 * Stops and resumes a book download against a stub server that can hold the zip halfway, release
 * it whole or cut it short, and can ignore Range headers. Each test opens the list on all books,
 * selects the book and starts a held download: the pane's button, the confirm dialog, then
 * DownloadService run with the recorded intent. The "downloads" preferences keep the byte offset
 * of a partial zip under the book code. A stop must drop both zip and offset, a lost connection
 * must keep them so the next request asks only for the rest, and a wrong total size must be
 * reported as feedback.
 */
package eu.weldador.mozabook.ui.publications

import android.content.Context
import android.content.Intent
import android.view.View
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.services.DownloadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadStopResumeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The partial download is written straight into filesDir under the book code.
     */
    private val zip get() = File(app.filesDir, "MS-2101.zip")
    /**
     * Book code to the byte offset a later download resumes from; absent when nothing is kept.
     */
    private val downloads get() = app.getSharedPreferences("downloads", Context.MODE_PRIVATE)

    @After
    fun release() {
        // Runs after each test so a held or cut response and ignored ranges do not carry into the
        // next test.
        AppRun.server.releaseBookZip(true)
        AppRun.server.ignoreRange(false)
    }

    private fun button(list: DocumentSelectorActivity, id: Int): View =
        PublicationsRun.pane(list, "MS-2101").requireView().findViewById(id)

    /** The pane's download button and its dialog, then the service as the system runs it; the server holds the zip halfway. */
    private fun startHeldDownload(list: DocumentSelectorActivity, service: ServiceController<DownloadService>?): ServiceController<DownloadService> {
        AppRun.waitUntil(what = "the download button") { button(list, R.id.book_download).visibility == View.VISIBLE }
        button(list, R.id.book_download).performClick()
        PublicationsRun.confirmDialog()
        var started: Intent? = null
        AppRun.waitUntil(what = "DownloadService started") { started = shadowOf(app).nextStartedService; started != null }
        // The hold is set after the intent is recorded but before the service runs, so the zip
        // request it makes is the one held.
        AppRun.server.holdNextBookZip()
        // A passed controller reuses the running service and gives it a second start command;
        // without one a new service is created.
        val controller = service ?: Robolectric.buildService(DownloadService::class.java, started).create()
        // withIntent sets this start's intent, which matters when the controller was built for an
        // earlier one.
        controller.withIntent(started).startCommand(0, 1)
        // Some bytes on disk show the transfer is under way and held mid-zip.
        AppRun.waitUntil(what = "half the zip") { zip.length() > 0 }
        return controller
    }

    private fun openList(): DocumentSelectorActivity {
        val list = PublicationsRun.loginAndOpenList()
        list.onShowAllButtonClick()
        AppRun.waitUntil(what = "all books") { PublicationsRun.ids(list).contains("MS-2101") }
        list.selectBook("MS-2101")
        return list
    }

    @Test
    fun stoppingARunningDownloadDropsThePartialZipAndOffersTheDownloadAgain() {
        val list = openList()
        startHeldDownload(list, null)
        AppRun.waitUntil(what = "the stop button") { button(list, R.id.book_download_stop).visibility == View.VISIBLE }

        button(list, R.id.book_download_stop).performClick()
        PublicationsRun.confirmDialog()
        // The held response is let go only after the stop has been confirmed.
        AppRun.server.releaseBookZip(true)

        AppRun.waitUntil(what = "the partial zip dropped") { !zip.exists() }
        AppRun.waitUntil(what = "the download button again") { button(list, R.id.book_download).visibility == View.VISIBLE }
        // The stopped download never reached extraction.
        assertFalse(File(app.filesDir, "MS-2101/MS-2101.db").exists())
        // A stop also forgets the resume offset, so the next download starts from zero.
        assertFalse(downloads.contains("MS-2101"))
    }

    @Test
    fun aLostConnectionKeepsThePartialZipAndTheNextDownloadAsksOnlyForTheRest() {
        val list = openList()
        val service = startHeldDownload(list, null)
        // The count of earlier zip requests is the index the resumed request will have in the
        // list.
        val asked = AppRun.server.received("book_zip").size
        // false cuts the response short, which the service meets as a lost connection.
        AppRun.server.releaseBookZip(false)

        AppRun.waitUntil(what = "the offset kept") { downloads.getLong("MS-2101", 0) > 0 }
        val offset = downloads.getLong("MS-2101", 0)
        // The kept offset equals the bytes already on disk, which is where the resumed request
        // must start.
        assertEquals(offset, zip.length())

        // The failure is told in a dialog; then the user downloads again.
        PublicationsRun.confirmDialog()
        // The same service instance gets the second start command.
        startHeldDownload(list, service)
        AppRun.server.releaseBookZip(true)
        AppRun.waitUntil(30000, "the book extracted") { File(app.filesDir, "MS-2101/MS-2101.db").exists() }
        // The Range header asks from the offset to the end; an offset of 5000 gives "bytes=5000-".
        assertEquals("bytes=$offset-", AppRun.server.received("book_zip")[asked]["range"])
        // Once extracted, the zip assembled from both parts is deleted.
        AppRun.waitUntil(what = "the zip removed after extraction") { !zip.exists() }
    }

    @Test
    fun aResumedZipOfTheWrongSizeFailsTheSizeCheckAndIsReported() {
        val list = openList()
        val service = startHeldDownload(list, null)
        AppRun.server.releaseBookZip(false)
        AppRun.waitUntil(what = "the offset kept") { downloads.getLong("MS-2101", 0) > 0 }
        PublicationsRun.confirmDialog()

        // A server that answers the Range request with the whole zip: the partial bytes and the whole make too many.
        AppRun.server.ignoreRange(true)
        // Counted beforehand so the wait below sees only a new report.
        val reports = AppRun.server.received("feedback").size
        startHeldDownload(list, service)
        AppRun.server.releaseBookZip(true)
        AppRun.waitUntil(what = "the size error reported") { AppRun.server.received("feedback").size > reports }
        val report = AppRun.server.received("feedback").last().toString()
        // The report must name both the size error and the book; the message shows the whole
        // report.
        assertTrue(report, report.contains("package size error") && report.contains("MS-2101"))
        AppRun.waitUntil(what = "the failure told") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        // The oversized zip is not extracted.
        assertFalse(File(app.filesDir, "MS-2101/MS-2101.db").exists())
    }
}
