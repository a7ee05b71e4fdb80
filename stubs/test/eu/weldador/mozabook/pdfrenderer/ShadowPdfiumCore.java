/*
 * STAND-IN link for tests under Robolectric, not the product's code: joins the external (JNI)
 * functions of pdfrenderer/PdfiumCore.kt to the plain Java stand-in of the native library,
 * stubs/main/eu/weldador/mozabook/pdfrenderer/PdfiumWrapperStandIn.java (Apache PDFBox).
 * It belongs on the test class path (it needs org.robolectric:annotations) and works when
 * Robolectric instruments the class and knows the shadow, e.g. in robolectric.properties:
 *   instrumentedPackages=eu.weldador.mozabook.pdfrenderer
 *   shadows=eu.weldador.mozabook.pdfrenderer.ShadowPdfiumCore
 * Inside instrumented classes Robolectric turns System.loadLibrary into a no-op, so
 * PdfiumCore's own code (loadLibrary("pdfiumwrapper"), then the external calls) runs as written.
 */
package eu.weldador.mozabook.pdfrenderer;

import android.graphics.Bitmap;
import android.graphics.PointF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PdfiumCore.class, isInAndroidSdk = false)
public class ShadowPdfiumCore {

    @Implementation
    protected int renderPage(Bitmap outBitmap, long pdfPagePtr, int startX, int startY, int sizeX, int sizeY,
                             int rotate, int flags) {
        return PdfiumWrapperStandIn.renderPage(outBitmap, pdfPagePtr, startX, startY, sizeX, sizeY, rotate, flags);
    }

    @Implementation
    protected long loadDocument(String pdfiumFilePath, String password) {
        return PdfiumWrapperStandIn.loadDocument(pdfiumFilePath, password);
    }

    @Implementation
    protected long loadPage(long pdfDocumentPtr, int pageIndex) {
        return PdfiumWrapperStandIn.loadPage(pdfDocumentPtr, pageIndex);
    }

    @Implementation
    protected int getPageCount(long pdfDocumentPtr) {
        return PdfiumWrapperStandIn.getPageCount(pdfDocumentPtr);
    }

    @Implementation
    protected void closePage(long pdfPagePtr) {
        PdfiumWrapperStandIn.closePage(pdfPagePtr);
    }

    @Implementation
    protected PointF getPageSize(long pdfDocumentPtr, int pageIndex) {
        return PdfiumWrapperStandIn.getPageSize(pdfDocumentPtr, pageIndex);
    }

    @Implementation
    protected void closeDocument(long pdfDocumentPtr) {
        PdfiumWrapperStandIn.closeDocument(pdfDocumentPtr);
    }

    @Implementation
    protected boolean hasSolutionLayer(long pdfDocumentPtr) {
        return PdfiumWrapperStandIn.hasSolutionLayer(pdfDocumentPtr);
    }

    @Implementation
    protected void setSolutionLayerVisible(long pdfDocumentPtr, boolean visible) {
        PdfiumWrapperStandIn.setSolutionLayerVisible(pdfDocumentPtr, visible);
    }

    @Implementation
    protected long loadTextPage(long pdfPagePtr) {
        return PdfiumWrapperStandIn.loadTextPage(pdfPagePtr);
    }

    @Implementation
    protected PDFBoundedSegment[] searchPage(long pagePtr, long textPagePtr, String searchString) {
        return PdfiumWrapperStandIn.searchPage(pagePtr, textPagePtr, searchString);
    }

    @Implementation
    protected PDFBoundedSegment[] getBoundedSegments(long pagePtr, long textPagePtr, float x1, float y1,
                                                     float x2, float y2) {
        return PdfiumWrapperStandIn.getBoundedSegments(pagePtr, textPagePtr, x1, y1, x2, y2);
    }

    @Implementation
    protected void closeTextPage(long textPagePtr) {
        PdfiumWrapperStandIn.closeTextPage(textPagePtr);
    }

    @Implementation
    protected String getPageText(long textPagePtr) {
        return PdfiumWrapperStandIn.getPageText(textPagePtr);
    }

    @Implementation
    protected String getPageTextRange(long textPagePtr, int charIndex, int length) {
        return PdfiumWrapperStandIn.getPageTextRange(textPagePtr, charIndex, length);
    }
}
