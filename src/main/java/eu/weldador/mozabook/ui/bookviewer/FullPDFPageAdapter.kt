/*
 * Page adapter for the whole document, using the core's page count and mapping each position
 * directly to a page index.
 */
package eu.weldador.mozabook.ui.bookviewer

import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.pdfrenderer.PDFCore

class FullPDFPageAdapter(
        activity: PdfBookActivity?,
        core: PDFCore?,
        fileManager: FileManager?,
        bookId: String?,
        readDirection: Int,
        twoPageMode: Boolean
) : PDFPageAdapter(activity, core, fileManager!!, bookId!!, readDirection, twoPageMode) {
    override fun isLastPage(page: Int): Boolean = mPdfCore!!.countPages() <= page

    override fun getCount(): Int {
        var cnt: Int = mPdfCore!!.countPages()
        if (twoPageMode) {
            // The first page stands alone and the rest are paired. For example, 10 pages gives 9,
            // then 4+1+1 = 6 positions.
            cnt--
            cnt = cnt / 2 + 1 + cnt % 2
        }
        return cnt
    }

    override fun getPageIndex(position: Int): Int = position
}
