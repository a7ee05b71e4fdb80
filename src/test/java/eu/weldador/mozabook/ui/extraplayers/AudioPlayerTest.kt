/*
 * Checks the audio player for two sources. A downloaded sound extra is opened through the
 * downloads manager's launcher intent and must play its file from the extra's folder. A media
 * library sound must stream from the stub server with the session id in its URL. Media sources are
 * recorded before anything plays, and each test waits until the expected data source has been
 * given to the player, then checks that the player shows the title.
 */
package eu.weldador.mozabook.ui.extraplayers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.ui.extraplayers.audio.MediaPlayerActivity
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.ExtraUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {

    @Test
    fun playsADownloadedSoundExtraFromItsExtraFolder() {
        // Recording starts before the player exists, so the data source it sets is caught.
        val sources = ExtrasRun.recordMediaSources()
        val list = ExtrasRun.downloadWithExtras("MS-2101", "40002")
        val extra = ExtrasRun.downloaded(list, "40002")
        // The downloads manager's launcher for an extra the factory has no player for.
        val intent = ExtraUtils.getDownloadedExtraLauncherIntent(list, list.fileManager, extra, extra.msCode, "hu")!!
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).setup().get()

        val song = File(list.fileManager.getExtraFolderPath("40002"), "song.wav")
        // The file must be larger than 44 bytes, so that more than a file header is on the disk.
        assertTrue(song.path, song.length() > 44)
        // The source is compared as a DataSource built from the same path the player should use.
        AppRun.waitUntil(what = "the song given to the player") { sources.contains(DataSource.toDataSource(song.path)) }
        assertTrue(AppRun.texts(player).toString(), AppRun.texts(player).contains("Számoló dal"))
    }

    @Test
    fun streamsASoundOfTheMediaLibraryWithTheSession() {
        val sources = ExtrasRun.recordMediaSources()
        // The app is pointed at the stub server before login, so the session and the media list
        // come from it.
        AppRun.pointAtStub()
        AppRun.logIn("teacher1", "Tanar-2024")
        val app = RuntimeEnvironment.getApplication() as ContextProvider
        val library = Robolectric.buildActivity(MediaLibraryActivity::class.java,
            android.content.Intent(app, MediaLibraryActivity::class.java)).setup().get()
        AppRun.waitUntil(what = "the media list") { AppRun.texts(library).contains("Madárhangok") }
        var item: View = find(library.window.decorView, "Madárhangok")!!
        // Climbs from the matching text view to the row that is a direct child of the
        // RecyclerView, so the click goes to the whole row.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()

        val player = AppRun.next(MediaPlayerActivity::class.java)
        // The expected stream is the stub server's file URL with SID set to the current session
        // id, so a stream without the session does not match.
        val url = AppRun.server.baseUrl() + "/files/media/birds.wav?SID=" + app.component.loginRepository().phpSessionId
        AppRun.waitUntil(what = "the stream given to the player") { sources.contains(DataSource.toDataSource(url)) }
        assertTrue(AppRun.texts(player).toString(), AppRun.texts(player).contains("Madárhangok"))
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly. Unlike
     * the helpers in ContentTest, it also looks into views that are not visible.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
