/*
 * STAND-IN, not the product's code: a plain Java stand-in for the native library "pdfiumwrapper"
 * (libpdfiumwrapper.so), which is not in the tree. It does the work that PdfiumCore's external
 * functions ask of that library with Apache PDFBox: open with a password, count pages, page
 * sizes, render into a Bitmap, the page text, and the search and selection rectangles.
 *
 * Each static method here has the name, parameters and result of one external function of
 * PdfiumCore (pdfrenderer/PdfiumCore.kt). On a JVM host the external functions are joined to
 * these methods by a Robolectric shadow of PdfiumCore that forwards every native call here
 * (stubs/test/eu/weldador/mozabook/pdfrenderer/ShadowPdfiumCore.java); Robolectric also makes
 * System.loadLibrary a no-op inside the classes it instruments.
 *
 * Handles: documents, pages and text pages are kept in a table and handed out as positive
 * longs; 0 means failure, as the native library does.
 * Threads: the viewer calls in from several threads at once; a PDDocument is not thread-safe, so
 * every call works on its document while holding the document's lock.
 * Rectangles: in page points, origin at the top-left corner, y growing downward (top < bottom),
 * which is how HighlightLayer and SearchLayer draw them. getBoundedSegments takes its bounds in
 * PDF page space (origin bottom-left, y upward), as HighlightLayer passes them.
 * Solution layer: the PDF's optional content groups (layers); hasSolutionLayer is true when the
 * document has any, and setSolutionLayerVisible turns them all on or off for rendering.
 */
package eu.weldador.mozabook.pdfrenderer;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentGroup;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentProperties;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

public final class PdfiumWrapperStandIn {

    private PdfiumWrapperStandIn() {
    }

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();

    private static long put(Object o) {
        long h = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(h, o);
        return h;
    }

    private static <T> T get(long handle, Class<T> type) {
        Object o = HANDLES.get(handle);
        return type.isInstance(o) ? type.cast(o) : null;
    }

    private static final class Doc {
        final PDDocument document;
        final PDFRenderer renderer;

        Doc(PDDocument document) {
            this.document = document;
            this.renderer = new PDFRenderer(document);
        }
    }

    private static final class Page {
        final Doc doc;
        final int index;

        Page(Doc doc, int index) {
            this.doc = doc;
            this.index = index;
        }
    }

    /** The text of one page, one entry of rects per char of text (null for inserted separators). */
    private static final class TextPage {
        final String text;
        final List<RectF> rects;

        TextPage(String text, List<RectF> rects) {
            this.text = text;
            this.rects = rects;
        }
    }

    // ---- document ----

    public static long loadDocument(String filePath, String password) {
        // From the file's bytes in memory: PDFBox then reads through no file channel, which a thread
        // interrupt (PDFPageView.cancelEntireDraw) would close; the native library ignores interrupts.
        try (FileInputStream in = new FileInputStream(filePath)) {
            PDDocument document = Loader.loadPDF(in.readAllBytes(), password == null ? "" : password);
            return put(new Doc(document));
        } catch (IOException e) {
            // wrong password, missing or broken file
            return 0;
        }
    }

    public static int getPageCount(long documentPtr) {
        Doc doc = get(documentPtr, Doc.class);
        if (doc == null) {
            return 0;
        }
        synchronized (doc) {
            return doc.document.getNumberOfPages();
        }
    }

    public static PointF getPageSize(long documentPtr, int pageIndex) {
        Doc doc = get(documentPtr, Doc.class);
        if (doc == null || pageIndex < 0 || pageIndex >= getPageCount(documentPtr)) {
            return new PointF();
        }
        return pageSizeOf(doc, pageIndex);
    }

    private static PointF pageSizeOf(Doc doc, int pageIndex) {
        synchronized (doc) {
            PDPage page = doc.document.getPage(pageIndex);
            PDRectangle box = page.getCropBox();
            int rotation = page.getRotation() % 360;
            if (rotation == 90 || rotation == 270 || rotation == -90 || rotation == -270) {
                return new PointF(box.getHeight(), box.getWidth());
            }
            return new PointF(box.getWidth(), box.getHeight());
        }
    }

    public static void closeDocument(long documentPtr) {
        Object o = HANDLES.remove(documentPtr);
        if (o instanceof Doc) {
            synchronized (o) {
                try {
                    ((Doc) o).document.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean hasSolutionLayer(long documentPtr) {
        Doc doc = get(documentPtr, Doc.class);
        if (doc == null) {
            return false;
        }
        synchronized (doc) {
            PDOptionalContentProperties oc = doc.document.getDocumentCatalog().getOCProperties();
            return oc != null && !oc.getOptionalContentGroups().isEmpty();
        }
    }

    public static void setSolutionLayerVisible(long documentPtr, boolean visible) {
        Doc doc = get(documentPtr, Doc.class);
        if (doc == null) {
            return;
        }
        synchronized (doc) {
            PDOptionalContentProperties oc = doc.document.getDocumentCatalog().getOCProperties();
            if (oc == null) {
                return;
            }
            for (PDOptionalContentGroup group : oc.getOptionalContentGroups()) {
                oc.setGroupEnabled(group, visible);
            }
        }
    }

    // ---- page ----

    public static long loadPage(long documentPtr, int pageIndex) {
        Doc doc = get(documentPtr, Doc.class);
        if (doc == null || pageIndex < 0 || pageIndex >= getPageCount(documentPtr)) {
            return 0;
        }
        return put(new Page(doc, pageIndex));
    }

    public static void closePage(long pagePtr) {
        HANDLES.remove(pagePtr);
    }

    /**
     * Draws the whole page scaled to sizeX x sizeY with its top-left corner at (startX, startY)
     * of the bitmap, on white. Returns 0 on success.
     */
    public static int renderPage(Bitmap outBitmap, long pagePtr, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, int flags) {
        Page page = get(pagePtr, Page.class);
        if (page == null || outBitmap == null) {
            return 1;
        }
        int w = outBitmap.getWidth();
        int h = outBitmap.getHeight();
        if (w <= 0 || h <= 0 || sizeX <= 0 || sizeY <= 0) {
            return 1;
        }
        PointF pageSize = pageSizeOf(page.doc, page.index);
        if (pageSize.x <= 0 || pageSize.y <= 0) {
            return 1;
        }
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, h);
            // PDFBox clears the page area with the background colour (black unless set): a PDF page is white.
            g.setBackground(Color.WHITE);
            g.translate(startX, startY);
            synchronized (page.doc) {
                page.doc.renderer.renderPageToGraphics(page.index, g, sizeX / pageSize.x, sizeY / pageSize.y);
            }
        } catch (IOException | RuntimeException e) {
            return 2;
        } finally {
            g.dispose();
        }
        int[] pixels = new int[w * h];
        image.getRGB(0, 0, w, h, pixels, 0, w);
        outBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return 0;
    }

    // ---- text ----

    public static long loadTextPage(long pagePtr) {
        Page page = get(pagePtr, Page.class);
        if (page == null) {
            return 0;
        }
        try {
            Collector collector = new Collector();
            collector.setSortByPosition(true);
            collector.setStartPage(page.index + 1);
            collector.setEndPage(page.index + 1);
            synchronized (page.doc) {
                collector.writeText(page.doc.document, new StringWriter());
            }
            return put(new TextPage(collector.text.toString(), collector.rects));
        } catch (IOException e) {
            return 0;
        }
    }

    public static void closeTextPage(long textPagePtr) {
        HANDLES.remove(textPagePtr);
    }

    public static String getPageText(long textPagePtr) {
        TextPage tp = get(textPagePtr, TextPage.class);
        return tp == null ? "" : tp.text;
    }

    public static String getPageTextRange(long textPagePtr, int charIndex, int length) {
        TextPage tp = get(textPagePtr, TextPage.class);
        if (tp == null) {
            return "";
        }
        int start = Math.max(0, Math.min(charIndex, tp.text.length()));
        int end = Math.max(start, Math.min(charIndex + length, tp.text.length()));
        return tp.text.substring(start, end);
    }

    /** Every case-insensitive match of searchString in the page text, in reading order. */
    public static PDFBoundedSegment[] searchPage(long pagePtr, long textPagePtr, String searchString) {
        TextPage tp = get(textPagePtr, TextPage.class);
        List<PDFBoundedSegment> result = new ArrayList<>();
        if (tp == null || searchString == null || searchString.isEmpty()) {
            return result.toArray(new PDFBoundedSegment[0]);
        }
        String haystack = tp.text.toLowerCase(Locale.ROOT);
        String needle = searchString.toLowerCase(Locale.ROOT);
        if (haystack.length() != tp.text.length()) {
            // lower-casing changed the length (rare letters): search the text as it is
            haystack = tp.text;
            needle = searchString;
        }
        int from = 0;
        while (true) {
            int at = haystack.indexOf(needle, from);
            if (at < 0) {
                break;
            }
            result.add(new PDFBoundedSegment(at, needle.length(), lineRects(tp, at, needle.length())));
            from = at + Math.max(1, needle.length());
        }
        return result.toArray(new PDFBoundedSegment[0]);
    }

    /**
     * The runs of text whose characters have their centre inside the rectangle (x1, y1)-(x2, y2)
     * given in PDF page space; separators between two chosen characters belong to the run.
     */
    public static PDFBoundedSegment[] getBoundedSegments(long pagePtr, long textPagePtr, float x1, float y1,
                                                         float x2, float y2) {
        TextPage tp = get(textPagePtr, TextPage.class);
        Page page = get(pagePtr, Page.class);
        List<PDFBoundedSegment> result = new ArrayList<>();
        if (tp == null || page == null) {
            return result.toArray(new PDFBoundedSegment[0]);
        }
        float pageHeight = pageSizeOf(page.doc, page.index).y;
        float left = Math.min(x1, x2);
        float right = Math.max(x1, x2);
        float top = pageHeight - Math.max(y1, y2);
        float bottom = pageHeight - Math.min(y1, y2);

        int n = tp.text.length();
        int runStart = -1;
        int lastChosen = -1;
        for (int i = 0; i < n; i++) {
            RectF r = tp.rects.get(i);
            if (r == null) {
                continue;
            }
            boolean chosen = r.centerX() >= left && r.centerX() <= right && r.centerY() >= top && r.centerY() <= bottom;
            if (chosen) {
                if (runStart < 0) {
                    runStart = i;
                }
                lastChosen = i;
            } else if (runStart >= 0) {
                int len = lastChosen - runStart + 1;
                result.add(new PDFBoundedSegment(runStart, len, lineRects(tp, runStart, len)));
                runStart = -1;
            }
        }
        if (runStart >= 0) {
            int len = lastChosen - runStart + 1;
            result.add(new PDFBoundedSegment(runStart, len, lineRects(tp, runStart, len)));
        }
        return result.toArray(new PDFBoundedSegment[0]);
    }

    /** One rectangle per text line covered by the characters [start, start + length). */
    private static RectF[] lineRects(TextPage tp, int start, int length) {
        List<RectF> lines = new ArrayList<>();
        RectF current = null;
        for (int i = start; i < start + length && i < tp.rects.size(); i++) {
            RectF r = tp.rects.get(i);
            if (r == null) {
                continue;
            }
            if (current != null && r.top < current.bottom && r.bottom > current.top && r.left >= current.left - 1f) {
                current.union(r);
            } else {
                current = new RectF(r);
                lines.add(current);
            }
        }
        return lines.toArray(new RectF[0]);
    }

    /** Collects the page text with one rectangle per character. */
    private static final class Collector extends PDFTextStripper {
        final StringBuilder text = new StringBuilder();
        final List<RectF> rects = new ArrayList<>();

        Collector() throws IOException {
            super();
        }

        @Override
        protected void writeString(String string, List<TextPosition> textPositions) throws IOException {
            for (TextPosition p : textPositions) {
                String unicode = p.getUnicode();
                if (unicode == null || unicode.isEmpty()) {
                    continue;
                }
                float left = p.getXDirAdj();
                float bottom = p.getYDirAdj();
                float top = bottom - Math.max(p.getHeightDir(), 1f);
                RectF rect = new RectF(left, top, left + p.getWidthDirAdj(), bottom);
                for (int i = 0; i < unicode.length(); i++) {
                    text.append(unicode.charAt(i));
                    rects.add(rect);
                }
            }
        }

        @Override
        protected void writeWordSeparator() throws IOException {
            text.append(getWordSeparator());
            for (int i = 0; i < getWordSeparator().length(); i++) {
                rects.add(null);
            }
        }

        @Override
        protected void writeLineSeparator() throws IOException {
            text.append('\n');
            rects.add(null);
        }
    }
}
