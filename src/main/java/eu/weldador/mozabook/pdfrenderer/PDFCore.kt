/*
 * Declares what a PDF backend must offer: opening a document, counting, sizing and drawing pages,
 * toggling a solution layer, and releasing it.
 */
package eu.weldador.mozabook.pdfrenderer

import android.graphics.Bitmap
import android.graphics.PointF

interface PDFCore {
    fun openDocument(filePath: String, password: String): Boolean
    fun countPages(): Int
    fun drawPage(bm: Bitmap, page: Int, pageW: Int, pageH: Int, patchX: Int, patchY: Int)
    fun hasSolutionLayer(): Boolean
    fun setSolutionLayerVisible(visible: Boolean)
    fun destroy()
    fun getPageSize(page: Int): PointF
}
