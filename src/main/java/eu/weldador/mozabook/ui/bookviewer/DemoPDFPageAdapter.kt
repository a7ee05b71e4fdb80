/*
 * Page adapter limited to a fixed list of demo page indices.
 */
package eu.weldador.mozabook.ui.bookviewer

import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.pdfrenderer.PDFCore

class DemoPDFPageAdapter(
        activity: PdfBookActivity?,
        core: PDFCore?,
        fileManager: FileManager?,
        bookId: String?,
        readDirection: Int,
        twoPageMode: Boolean,
        private val demoPages: List<Int>
) : PDFPageAdapter(activity, core, fileManager!!, bookId!!, readDirection, twoPageMode) {
    override fun getCount(): Int {
        var pageCount = demoPages.size
        // The first page stands alone and the rest are paired. For example, 5 demo pages gives 4,
        // then 4/2+1 = 3, then +0 = 3 positions.
        if (twoPageMode) {
            pageCount--
            val count = pageCount / 2 + 1
            pageCount = count + pageCount % 2
        }
        return pageCount
    }

    override fun getPageIndex(position: Int): Int {
        // Positions past the end of the list fall back to the last demo page.
        return if (demoPages.size <= position) {
            demoPages[demoPages.size - 1]
        } else {
            demoPages[position]
        }
    }

    override fun isLastPage(page: Int): Boolean {
        // A page counts as last when it reaches the size of the demo list, not the document's page
        // count.
        return page >= demoPages.size
    }
}
