/*
 * Checks the stand-alone PDF viewer activity under Robolectric with native graphics, so real
 * bitmaps get drawn. Each test logs in on screen and starts the viewer with the intent its starter
 * builds for a file in the app's files folder, usually one written with PDFBox just before. One
 * test waits until the page view's bitmap looks like dark text on a light page. One reads the
 * viewer's private pdfCore by reflection to see that destroying the activity closes the document.
 * One expects a path to no file to make the viewer finish at once.
 */
package eu.weldador.mozabook.ui.pdfviewer

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.pdfrenderer.PdfiumCore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts

/** Job 9: the stand-alone viewer for a pdf extra, opened with the intent the app builds for it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfViewerTest {

    /**
     * Depth-first search of the view tree, the root itself included, returning the first view of
     * the given type or null when none matches.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }

    /** A rendered page: mostly its light background, and its dark text. */
    private fun textOnWhite(bm: Bitmap): Boolean {
        // Samples every second pixel in both directions, so a 100 by 100 bitmap gives 2,500
        // samples, and drops fully transparent ones so an unpainted bitmap counts as neither light
        // nor dark.
        val colours = (0 until bm.height step 2).flatMap { y -> (0 until bm.width step 2).map { x -> bm.getPixel(x, y) } }.filter { Color.alpha(it) > 0 }
        // True only when more than half the samples are near white (luminance above 0.9) and at
        // least one is dark (below 0.3); a blank white page fails the second part, and no samples
        // at all fails the first since 0 > 0 is false.
        return colours.count { Color.luminance(it) > 0.9f } > colours.size / 2 && colours.any { Color.luminance(it) < 0.3f }
    }

    @Test
    fun showsThePagesOfAPdfExtra() {
        val app = RuntimeEnvironment.getApplication()
        AppRun.logInOnScreen("student1", "Diak-2024")
        val pdf = File(app.filesDir, "worksheet.pdf")
        PDDocument().use { doc ->
            val page = PDPage()
            doc.addPage(page)
            PDPageContentStream(doc, page).use {
                // One of the standard 14 fonts, so PDFBox needs no font file to embed.
                it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 40f)
                // PDF coordinates start at the bottom left, so y 700 on the default letter-size
                // page, 792 points high, puts the word near the top.
                it.newLineAtOffset(50f, 700f); it.showText("Feladatlap"); it.endText()
            }
            doc.save(pdf)
        }

        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java,
            PdfViewerActivity.starter(app, pdf.path, "Feladatlap")).setup().get()

        assertFalse(viewer.isFinishing)
        AppRun.waitUntil(what = "the rendered page") {
            // The page bitmap is drawn after setup, so the check is polled until the view exists
            // and its bitmap passes.
            find(viewer.window.decorView, PdfPageView::class.java)?.let { textOnWhite(it.mEntireBm) } == true
        }
    }

    @Test
    fun closingTheViewerClosesItsPdf() {
        val app = RuntimeEnvironment.getApplication()
        AppRun.logInOnScreen("student1", "Diak-2024")
        val pdf = File(app.filesDir, "closed.pdf")
        PDDocument().use { it.addPage(PDPage()); it.save(pdf) }
        val controller = Robolectric.buildActivity(PdfViewerActivity::class.java, PdfViewerActivity.starter(app, pdf.path, "x")).setup()
        // The activity keeps its renderer in a private field, read here so the same instance can
        // be probed after the activity is destroyed.
        val core = PdfViewerActivity::class.java.getDeclaredField("pdfCore").apply { isAccessible = true }.get(controller.get()) as PdfiumCore
        // Starting text extraction on page 0 works only while the document is open, which makes it
        // the probe before and after destroy.
        assertTrue(core.TextExtractor().begin(0))
        controller.pause().stop().destroy()
        assertFalse("the document is still open", core.TextExtractor().begin(0))
    }

    @Test
    fun aMissingFileClosesTheViewer() {
        val app = RuntimeEnvironment.getApplication()
        AppRun.logInOnScreen("student1", "Diak-2024")
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java,
            PdfViewerActivity.starter(app, File(app.filesDir, "none.pdf").path, "x")).setup().get()
        // With no file at the path the viewer ends itself during setup instead of showing an empty
        // screen.
        assertTrue(viewer.isFinishing)
    }
}
