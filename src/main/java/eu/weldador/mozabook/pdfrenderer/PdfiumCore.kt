/*
 * Wraps a native library through external methods that pass opaque Long handles for the document,
 * a page and a page's text. openDocument must succeed first, because it stores the document handle
 * that every later call passes on; destroy closes that handle. Page count and page sizes are
 * fetched lazily and cached. drawPage opens and closes a page on each call, while TextExtractor
 * keeps one page and its text open between begin and end. The core's synchronized methods and
 * blocks lock on the PdfiumCore instance, but TextExtractor's methods lock on the extractor
 * itself.
 */
package eu.weldador.mozabook.pdfrenderer

import android.graphics.Bitmap
import android.graphics.PointF
import timber.log.Timber

class PdfiumCore : PDFCore {

    companion object {
        val TAG = "PdfiumCore"
        init {
            // Runs when the class is initialized, so the library is loaded before any external
            // method below can be called.
            System.loadLibrary("pdfiumwrapper")
        }

        /**
         * Render flag bits; of these, only FPDF_REVERSE_BYTE_ORDER is passed anywhere, in
         * drawPage.
         */
        private const val FPDF_NO_NATIVETEXT = 0x4
        private const val FPDF_GRAYSCALE = 0x8
        private const val FPDF_ANNOT = 0x1
        private const val FPDF_LCD_TEXT = 0x2
        private const val FPDF_DEBUG_INFO = 0x80
        private const val FPDF_NO_CATCH = 0x100
        private const val FPDF_RENDER_LIMITEDIMAGECACHE = 0x200
        private const val FPDF_RENDER_FORCEHALFTONE = 0x400
        private const val FPDF_PRINTING = 0x800
        private const val FPDF_REVERSE_BYTE_ORDER = 0x10
    }

    /**
     * Zero means no document is open. openDocument sets it, and every native call below receives
     * it.
     */
    private var documentPtr: Long = 0
    /**
     * Zero also means "not fetched yet", so for a document with no pages countPages asks the
     * native side again on each call.
     */
    private var pageCount: Int = 0
    private var hasSolutionLayer = false
    /**
     * Filled once by cachePageSizes. It stays null while countPages returns 0.
     */
    private var pageSizes: Array<PointF?>? = null

    override fun openDocument(filePath: String, password: String): Boolean {
        // On failure the handle stays 0, and hasSolutionLayer keeps whatever value it had before.
        documentPtr = loadDocument(filePath, password)
        if (documentPtr == 0L) {
            return false
        }
        hasSolutionLayer = hasSolutionLayer(documentPtr)
        return true
    }

    override fun countPages(): Int {
        // This fast path reads without locking. Only the first fetch goes through the lock.
        if (pageCount != 0) return pageCount
        synchronized(this) { pageCount = getPageCount(documentPtr) }
        return pageCount
    }

    @Synchronized
    override fun drawPage(bm: Bitmap, page: Int, pageW: Int, pageH: Int, patchX: Int, patchY: Int) {
        val pagePtr = loadPage(documentPtr, page)
        if (pagePtr == 0L) {
            Timber.tag(TAG).e("Failed to load page: %s", page)
            return
        }
        // The patch offsets are passed negated as the start position, with rotation 0 and a page
        // size of pageW by pageH.
        val err = renderPage(bm, pagePtr, -patchX, -patchY, pageW, pageH, 0,
        FPDF_REVERSE_BYTE_ORDER)
        if (err != 0) {
            Timber.tag(TAG).e("renderPageToBitmap failed:%s", err)
            // The page is closed on both the error path and the success path. Errors are only
            // logged, so the caller is not told.
            closePage(pagePtr)
            return
        }
        closePage(pagePtr)
    }

    override fun hasSolutionLayer() = hasSolutionLayer

    @Synchronized
    override fun setSolutionLayerVisible(visible: Boolean) {
        setSolutionLayerVisible(documentPtr, visible)
    }

    @Synchronized
    override fun destroy() {
        // documentPtr and the cached count and sizes are not reset here.
        closeDocument(documentPtr)
    }
    
    override fun getPageSize(pageIndex: Int): PointF {
        cachePageSizes()
        val sizes = pageSizes
        // Returns an empty PointF when the document has no pages.
        if (sizes.isNullOrEmpty()) {
            return PointF()
        }
        // An index past the end falls back to the last page. For example, with 3 pages, index 5
        // returns sizes[2]. A negative index is not caught and throws.
        return if (sizes.size <= pageIndex) {
            sizes[sizes.size - 1] as PointF
        } else {
            sizes[pageIndex] as PointF
        }
    }

    private fun cachePageSizes() {
        // countPages also fills pageCount, which the array size and the loop below depend on.
        if (countPages() == 0) return
        if (pageSizes == null) {
            synchronized(this) {
                pageSizes = arrayOfNulls(pageCount)
                for (i in 0 until pageCount) {
                    pageSizes!![i] = getPageSize(documentPtr, i)
                }
            }
        }
    }

    private external fun renderPage(outBitmap: Bitmap, pdfPagePtr: Long, startX: Int, startY: Int, sizeX: Int, sizeY: Int, rotate: Int, flags: Int ): Int
    private external fun loadDocument(pdfiumFilePath: String, password: String): Long
    private external fun loadPage(pdfDocumentPtr: Long, pageIndex: Int): Long
    private external fun getPageCount(pdfDocumentPtr: Long): Int
    private external fun closePage(pdfPagePtr: Long)
    private external fun getPageSize(pdfDocumentPtr: Long, pageIndex: Int): PointF
    private external fun closeDocument(pdfDocumentPtr: Long)
    private external fun hasSolutionLayer(pdfDocumentPtr: Long): Boolean
    private external fun setSolutionLayerVisible(pdfDocumentPtr: Long, visible: Boolean)
    private external fun loadTextPage(pdfPagePtr: Long): Long
    private external fun searchPage(pagePtr: Long, textPagePtr: Long, searchString: String): Array<PDFBoundedSegment>
    private external fun getBoundedSegments(pagePtr: Long, textPagePtr: Long, x1: Float, y1: Float, x2: Float, y2: Float): Array<PDFBoundedSegment>
    private external fun closeTextPage(textPagePtr: Long)
    private external fun getPageText(textPagePtr: Long) : String
    private external fun getPageTextRange(textPagePtr: Long, charIndex: Int, length: Int): String

    /**
     * Call begin and check that it returns true before using the other methods, then call end
     * once. The handles are only meaningful between those two calls.
     */
    inner class TextExtractor {
        private var pagePtr: Long = 0
        private var textPagePtr: Long = 0

        @Synchronized
        fun begin(pageIndex: Int): Boolean {
            pagePtr = loadPage(documentPtr, pageIndex)
            if (pagePtr == 0L) {
                Timber.tag(TAG).e("failed to loadPage in extractText")
                return false
            }
            textPagePtr = loadTextPage(pagePtr)
            if (textPagePtr == 0L) {
                Timber.tag(TAG).e("failed to loadTextPage in extractText")
                // The page handle has already been stored at this point, so calling end afterwards
                // still passes it to closePage.
                return false
            }
            return true
        }

        @Synchronized
        fun end() {
            // The text page is closed before the page it was loaded from.
            closeTextPage(textPagePtr)
            closePage(pagePtr)
        }

        @Synchronized
        fun getBoundedSegments(x1: Float, y1: Float, x2: Float, y2: Float): Array<PDFBoundedSegment> {
            return this@PdfiumCore.getBoundedSegments(pagePtr, textPagePtr, x1, y1, x2, y2)
        }

        @Synchronized
        fun searchPage(searchString: String): Array<PDFBoundedSegment> {
            return this@PdfiumCore.searchPage(pagePtr, textPagePtr, searchString)
        }

        @Synchronized
        fun getPageText(): String {
            return this@PdfiumCore.getPageText(textPagePtr)
        }

        @Synchronized
        fun getPageText(charIndex: Int, length: Int): String {
            // Selects text by start index and length, the same pair that PDFBoundedSegment
            // carries.
            return this@PdfiumCore.getPageTextRange(textPagePtr, charIndex, length)
        }
        
    }
}
