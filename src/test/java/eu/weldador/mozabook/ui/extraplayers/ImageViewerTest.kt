/*
 * Checks the image viewers under Robolectric in three ways. A downloaded image extra is shown by
 * LocalImageViewerActivity from the extra's folder, a media library image is opened in
 * OnlineImageViewerActivity from the stub server, and a classwork image is started through
 * ExtraPlayer.playImage. Each test polls through AppRun until the picture or overlay appears
 * before it asserts. The private find helper locates a view by its exact text so that a real click
 * can be made on its row.
 */
package eu.weldador.mozabook.ui.extraplayers

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity
import eu.weldador.mozabook.ui.extraplayers.image.OnlineImageViewerActivity
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity
import eu.weldador.mozabook.ui.views.DrawingView
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.ExtraUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageViewerTest {

    @Test
    fun showsADownloadedImageExtraFromItsFolder() {
        val list = ExtrasRun.downloadWithExtras("MS-2101", "40001")
        val extra = ExtrasRun.downloaded(list, "40001")
        val intent = ExtraUtils.getDownloadedExtraLauncherIntent(list, list.fileManager, extra, extra.msCode, "hu")!!
        // The launcher intent resolves this extra to the local viewer rather than to another
        // player.
        assertEquals(LocalImageViewerActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(LocalImageViewerActivity::class.java, intent).setup().get()

        // The viewer's path is the file triangles.png inside the extra's download folder, and that
        // file is not empty.
        assertEquals(File(list.fileManager.getExtraFolderPath("40001"), "triangles.png").path, viewer.path)
        assertTrue(File(viewer.path).length() > 0)
        ExtrasRun.waitForPicture(viewer.findViewById<ImageView>(R.id.image))
        assertTrue(AppRun.texts(viewer).contains("Háromszögek fajtái"))
    }

    @Test
    fun showsAnImageOfTheMediaLibraryFromTheServer() {
        // Points the app at the stub server before logging in as a teacher, so the library list
        // and the image come from it.
        AppRun.pointAtStub()
        AppRun.logIn("teacher1", "Tanar-2024")
        val app = RuntimeEnvironment.getApplication() as ContextProvider
        val library = Robolectric.buildActivity(MediaLibraryActivity::class.java,
            android.content.Intent(app, MediaLibraryActivity::class.java)).setup().get()
        AppRun.waitUntil(what = "the media list") { AppRun.texts(library).contains("Az állati sejt") }
        var item: View = find(library.window.decorView, "Az állati sejt")!!
        // Climbs from the matched TextView to the RecyclerView's direct child, which is the row
        // itself; the row's click opens the viewer.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()

        val viewer = AppRun.next(OnlineImageViewerActivity::class.java)
        // The URL passed in the intent's "url" extra is the server's file path with the current
        // session id appended as SID.
        assertEquals(AppRun.server.baseUrl() + "/files/media/cell.png?SID=" + app.component.loginRepository().phpSessionId, viewer.intent.getStringExtra("url"))
        val image = viewer.findViewById<ImageView>(R.id.image)
        ExtrasRun.waitForPicture(image)
        assertTrue(AppRun.texts(viewer).contains("Az állati sejt"))
    }

    @Test
    fun aClassworkImageWithoutMarkupShowsNoDrawButtonOnceItsDrawingViewIsLaidOver() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        val app = RuntimeEnvironment.getApplication()
        val png = File(app.cacheDir, "board.png")
        // Writes a blank 40 by 30 PNG into the cache so the viewer has a real local file to open.
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ExtraPlayer.playImage(app, "img1", "Board", png.path, true)
        val viewer = AppRun.next(LocalImageViewerActivity::class.java)

        val content = viewer.binding.content
        // The DrawingView is added to the content after the viewer starts, so the test polls the
        // children until one is present.
        AppRun.waitUntil(what = "the drawing view") { (0 until content.childCount).any { content.getChildAt(it) is DrawingView } }
        assertEquals(View.GONE, viewer.binding.extraPlayerHeader.btnDraw.visibility)
    }

    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        // Searches depth-first and returns the first TextView whose whole text equals the given
        // string, or null if the tree has none.
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
