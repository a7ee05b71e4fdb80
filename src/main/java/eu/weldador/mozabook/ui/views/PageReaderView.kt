package eu.weldador.mozabook.ui.views

import android.content.Context
import android.view.View
import eu.weldador.mozabook.ui.pdfviewer.PdfPageAdapter

/**
 * The pager of the stand-alone PDF viewer: one PdfPageView per page, swiped and zoomed by
 * ReaderView; a tap on a page reaches the item click listener.
 */
class PageReaderView(context: Context) : ReaderView(context) {

    fun setAdapter(adapter: PdfPageAdapter) {
        super.setAdapter(adapter)
    }

    override fun onNotInUse(v: View?) {
        (v as? eu.weldador.mozabook.ui.pdfviewer.PdfPageView)?.reinit()
    }
}
