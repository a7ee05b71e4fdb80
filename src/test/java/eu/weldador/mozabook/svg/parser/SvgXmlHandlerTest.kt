/*
 * Parses a two-element SVG page through SvgXmlHandler and checks the stroke widths it reads, in
 * document order. The line gives stroke-width as an attribute and the rect inside its style
 * string, both with a px suffix. Reading 2 and 3 shows the suffix is handled in either form.
 */
package eu.weldador.mozabook.svg.parser

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SvgXmlHandlerTest {

    @Test
    fun aPageDrawingReadsStrokeWidthsWrittenInPixels() {
        val page = File(RuntimeEnvironment.getApplication().filesDir, "PAGE_1.svg")
        page.writeText("""<svg><line x1="0" y1="0" x2="10" y2="10" stroke="#FF0000" stroke-width="2px"/>""" +
            """<rect x="0" y="0" width="5" height="5" style="stroke:#00FF00;stroke-width:3px"/></svg>""")
        val handler = SvgXmlHandler()
        handler.setSvgFile(page)
        assertEquals(listOf(2f, 3f), handler.openSvg()!!.getElements().map { it.strokeWidth })
    }
}
