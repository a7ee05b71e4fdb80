/*
 * Drives a downloaded sound gallery extra through its two screens under Robolectric. The launcher
 * intent opens ImageGridActivity, a tap on a grid cell starts GalleryPagerActivity, and the page's
 * play button hands the picture's sound to the MediaPlayer. ExtrasRun.recordMediaSources is
 * installed before anything plays, so every data source the player is given lands in a shared list
 * that the tests count or search. openTheSoundPicture repeats the download-and-open path for the
 * two tests that only check playback: replay after the sound ends, and the button's state when
 * loading fails.
 */
package eu.weldador.mozabook.ui.extraplayers

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.extraplayers.gallery.GalleryPagerActivity
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity
import eu.weldador.mozabook.utils.ExtraUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    @Test
    fun aDownloadedSoundGalleryShowsItsGridThenThePagerPlaysThePicturesSound() {
        val sources = ExtrasRun.recordMediaSources()
        // Logs in, downloads book MS-2102 with its extras and returns only once extra 40105 is in
        // the downloaded list, so its folder already holds the gallery's files.
        val list = ExtrasRun.downloadWithExtras("MS-2102", "40105")
        val extra = ExtrasRun.downloaded(list, "40105")
        // The launcher intent is chosen from the extra itself; the !! makes the test fail here if
        // no intent comes back.
        val intent = ExtraUtils.getDownloadedExtraLauncherIntent(list, list.fileManager, extra, extra.msCode, "hu")!!
        val grid = Robolectric.buildActivity(ImageGridActivity::class.java, intent).setup().get()
        val folder = list.fileManager.getExtraFolderPath("40105")

        val cells = grid.findViewById<GridView>(R.id.gridView)
        // The grid fills asynchronously, so the test polls for exactly two cells before it reads
        // the grid's contents.
        AppRun.waitUntil(what = "the grid") { cells.adapter.count == 2 }
        // Order matters: cell 0 is h1.png and cell 1 is h2.png, which is why the click below uses
        // position 1.
        assertEquals(listOf(File(folder, "h1.png").path, File(folder, "h2.png").path), grid.contents.map { it.image })
        // Clicks the second cell through the adapter's own view and item id, as a real tap would
        // report them.
        cells.performItemClick(cells.adapter.getView(1, null, cells), 1, cells.adapter.getItemId(1))
        val pager = AppRun.next(GalleryPagerActivity::class.java)
        AppRun.waitUntil(what = "the first page") { pager.findViewById<ImageView>(R.id.imageView) != null }
        // Takes the first fragment whose view exists, which is the page that has been laid out.
        val page = pager.supportFragmentManager.fragments.first { it.view != null }.requireView()
        // The picture is a local file: Picasso reads its orientation with the support ExifInterface, which this
        // build lacks, so it is not awaited here.

        val play = page.findViewById<View>(R.id.soundPlayPauseButton)
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        val sound = File(folder, "h2.wav")
        // The sound file must be longer than 44 bytes, so the source matched below is a downloaded
        // file with content.
        assertTrue(sound.length() > 44)
        // Matches on a DataSource built from the file's URI; if nothing matches, the message
        // prints the recorded sources.
        assertTrue(sources.toString(), sources.contains(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(sound))))
    }

    /** Opens the downloaded gallery's grid, then its sound picture in the pager; answers the extra's folder, the pager and the page's play button. */
    private fun openTheSoundPicture(): Triple<String, GalleryPagerActivity, ImageView> {
        val list = ExtrasRun.downloadWithExtras("MS-2102", "40105")
        val extra = ExtrasRun.downloaded(list, "40105")
        val intent = ExtraUtils.getDownloadedExtraLauncherIntent(list, list.fileManager, extra, extra.msCode, "hu")!!
        val cells = Robolectric.buildActivity(ImageGridActivity::class.java, intent).setup().get().findViewById<GridView>(R.id.gridView)
        AppRun.waitUntil(what = "the grid") { cells.adapter.count == 2 }
        cells.performItemClick(cells.adapter.getView(1, null, cells), 1, cells.adapter.getItemId(1))
        val pager = AppRun.next(GalleryPagerActivity::class.java)
        AppRun.waitUntil(what = "the first page") { pager.findViewById<ImageView>(R.id.imageView) != null }
        // Returned as an ImageView so that callers can read the drawable it shows.
        val play = pager.supportFragmentManager.fragments.first { it.view != null }.requireView().findViewById<ImageView>(R.id.soundPlayPauseButton)
        return Triple(list.fileManager.getExtraFolderPath("40105"), pager, play)
    }

    @Test
    fun aSoundPlayedToItsEndPlaysAgainOnTheNextTap() {
        // Installed before the pager opens, so the source from the first tap is recorded.
        val sources = ExtrasRun.recordMediaSources()
        val (_, pager, play) = openTheSoundPicture()

        play.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the one-second sound ends
        play.performClick()
        // Each tap handed the player a source, so two entries show that the second tap loaded the
        // sound again after it ended.
        assertEquals(2, sources.size)
        assertTrue(pager.mediaPlayer!!.isPlaying)
    }

    @Test
    fun aSoundThatCannotBeLoadedLeavesThePlayButtonToTryAgain() {
        ExtrasRun.recordMediaSources()
        val (folder, _, play) = openTheSoundPicture()
        val sound = Uri.fromFile(File(folder, "h2.wav"))
        // Registered after the pager opens but before the tap, so the MediaPlayer shadow throws
        // this IOException when this file is set as the source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound), java.io.IOException("unreadable"))

        play.performClick()
        // After the failed load the button shows the media_play drawable again, ready for another
        // try.
        assertEquals(R.drawable.media_play, shadowOf(play.drawable).createdFromResId)
    }
}
