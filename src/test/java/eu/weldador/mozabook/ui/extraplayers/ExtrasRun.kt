package eu.weldador.mozabook.ui.extraplayers

import android.widget.CheckBox
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.services.DownloadService
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.publications.PublicationsRun
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Test helper for the extra players: a book downloaded with its extras, as its detail pane does it. */
object ExtrasRun {
    /** Logs in (unless given the open list), downloads the book from its pane with the dialog's extras box ticked (DownloadService as the system starts it) and waits for the extras. */
    fun downloadWithExtras(bookId: String, vararg lexikonIds: String, list: DocumentSelectorActivity = PublicationsRun.loginAndOpenList()): DocumentSelectorActivity {
        list.onShowAllButtonClick()
        AppRun.waitUntil(what = "all books") { PublicationsRun.ids(list).contains(bookId) }
        list.selectBook(bookId)
        PublicationsRun.pane(list, bookId).requireView().findViewById<android.view.View>(R.id.book_download).performClick()
        AppRun.waitUntil(what = "the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<CheckBox>(R.id.cb_extras)!!.isChecked = true
        PublicationsRun.confirmDialog()
        AppRun.runStarted(DownloadService::class.java)
        AppRun.waitUntil(30000, "the extras downloaded") {
            val have = list.extrasDao.getAllDownloadedExtras("all").map { it.lexikonId }
            lexikonIds.all { it in have }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return list
    }

    /** A downloaded extra as the downloads manager lists it. */
    fun downloaded(list: DocumentSelectorActivity, lexikonId: String): Extra =
        list.extrasDao.getAllDownloadedExtras("all").first { it.lexikonId == lexikonId }

    /** Lets the host's MediaPlayer take any source (it decodes nothing) and records the sources it is given. */
    fun recordMediaSources(): MutableList<DataSource> {
        val sources = java.util.Collections.synchronizedList(ArrayList<DataSource>())
        ShadowMediaPlayer.setMediaInfoProvider { source -> sources.add(source); ShadowMediaPlayer.MediaInfo(1000, 0) }
        return sources
    }

    /** Waits for Picasso to show a loaded bitmap; its dispatcher hands results on after a delay on the device clock, which this advances. */
    fun waitForPicture(view: android.widget.ImageView) {
        AppRun.waitUntil(what = "the picture") {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            view.drawable is android.graphics.drawable.BitmapDrawable
        }
    }
}
