/*
 * Shows one PDF page as two bitmaps: a low-resolution image of the whole page sized to fit the
 * parent, and a high-resolution patch covering only the visible part when the view is zoomed. A
 * PDFViewGroup overlay sits on top and is scaled to match. Each render runs on its own thread
 * through DrawPageRunnable, which calls mCore.drawPage and then posts a completion step to the
 * main thread. That step runs only if its thread is still the current entire or patch thread, so
 * superseded renders are dropped. setPageIndex must run before measure or layout, since both read
 * mSize.
 */
package eu.weldador.mozabook.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.data.layers.LayerItem;
import eu.weldador.mozabook.pdfrenderer.PDFCore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class PdfPartView extends ViewGroup {
    /**
     * Delay in milliseconds before the busy spinner is shown, so pages that render quickly never
     * flash it.
     */
    private static final int PROGRESS_DIALOG_DELAY = 100;

    protected Context mContext;
    /**
     * Bound to the looper of the thread that constructs the view; it is used only to delay showing
     * the spinner.
     */
    private final Handler mHandler =  new Handler();
    public Map<String, ExtraIconViewGroup> extraIconMap;
    public Map<String, ExtraRectView> extraRectMap;
    public Map<String, RectView3D> extra3DRectMap;
    private PDFCore mCore;
    protected int mPageNumber;
    private Point mParentSize;
    protected Point mSize;

    /**
     * Page-units-to-pixels factor that fits the whole page inside the parent; mSize is the page
     * size multiplied by it.
     */
    protected float mSourceScale;

    private ImageView mEntire;
    public Bitmap mEntireBm;
    private Matrix mEntireMat;
    /**
     * Compared by identity in DrawPageRunnable to decide whether a finished render is still
     * wanted.
     */
    public Thread mDrawEntireThread;

    private ImageView mPatch;
    private Point mPatchViewSize;
    /**
     * Rectangle in this view's own coordinates where the patch bitmap was drawn and placed; null
     * while no patch is shown.
     */
    private Rect mPatchArea;
    /**
     * Shared with the caller and locked during each draw, so two renders never write into it at
     * once.
     */
    private Bitmap mPatchBm;
    public Thread mDrawPatchThread;
    private ProgressBar mBusyIndicator;
    Map<String, List<LayerItem>> layerItemsMap;
    protected PDFViewGroup mContentView;
    public PageViewListener listener;

    public PdfPartView(Context c, PDFCore core, Point parentSize, Bitmap sharedHqBm) {
        super(c);

        Timber.d("parent size - width: %d, height: %d", parentSize.x, parentSize.y);

        mContext     = c;
        mParentSize  = parentSize;

        // Parent-sized because mSize never exceeds the parent, so the page fits into the top-left
        // mSize region.
        mEntireBm = Bitmap.createBitmap(mParentSize.x, mParentSize.y, Bitmap.Config.ARGB_8888);

        mPatchBm = sharedHqBm;
        mEntireMat = new Matrix();

        mCore    = core;

        mEntire  = new ImageView(mContext);
        mEntire.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mEntire);

        mPatch   = new ImageView(mContext);
        mPatch.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mPatch);

        mContentView = new PDFViewGroup(mContext);
        addView(mContentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        extraIconMap = new HashMap<>();
        extra3DRectMap = new HashMap<>();
        extraRectMap = new HashMap<>();

        layerItemsMap = new HashMap<>();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the listener means a render finishing after detach reports to no one.
        listener = null;
        super.onDetachedFromWindow();
    }

    /**
     * The interrupt is checked only before drawPage starts, so a draw already in progress still
     * completes. Clearing the field is what makes its main-thread callback skip. With wait true,
     * the caller blocks until the thread ends.
     */
    public void cancelEntireDraw(boolean wait) throws InterruptedException {
        if (mDrawEntireThread != null && mDrawEntireThread.isAlive()) {
            mDrawEntireThread.interrupt();
            if (wait) {
                mDrawEntireThread.join();
            }
            mDrawEntireThread = null;
        }
    }

    public void cancelPatchDraw(boolean wait) throws InterruptedException {
        if (mDrawPatchThread != null && mDrawPatchThread.isAlive()) {
            mDrawPatchThread.interrupt();
            if (wait) {
                mDrawPatchThread.join();
            }
            mDrawPatchThread = null;
        }
    }

    public void setPageIndex(int pageIndex, PointF pageSize) {
        // Stored 1-based; getPageIndex and the draw call both subtract 1.
        mPageNumber = pageIndex + 1;

        try {
            cancelEntireDraw(false);
        } catch (InterruptedException e) {
            Timber.e(e);
        }

        // Example: parent 1080x1920 and page 612x792 give ratios 1.7647 and 2.4242. The smaller
        // one wins, so mSize becomes (1080, 1397).
        mSourceScale = Math.min(mParentSize.x / pageSize.x, mParentSize.y / pageSize.y);
        mSize = new Point((int) (pageSize.x * mSourceScale), (int) (pageSize.y * mSourceScale));

        mEntire.setImageBitmap(null);
        mEntire.setVisibility(INVISIBLE);
        mEntire.invalidate();

        mPatchViewSize = null;
        mPatchArea = null;
        mPatch.setImageBitmap(null);
        mPatch.setVisibility(INVISIBLE);
        mPatch.invalidate();

        // A spinner is created only when none exists; the entire-page callback removes it and sets
        // it to null, so the next page gets a fresh one.
        if (mBusyIndicator == null) {
            mBusyIndicator = new ProgressBar(mContext);
            mBusyIndicator.setIndeterminate(true);
            mBusyIndicator.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.accent), PorterDuff.Mode.SRC_IN);
            mBusyIndicator.setBackgroundResource(R.drawable.busy);
            addView(mBusyIndicator);
            mBusyIndicator.setVisibility(INVISIBLE);
            mHandler.postDelayed(() -> {
                if (mBusyIndicator != null)
                    mBusyIndicator.setVisibility(VISIBLE);
            }, PROGRESS_DIALOG_DELAY);
        }

        // An origin of (0,0) at the natural size draws the whole page.
        DrawPageRunnable dpr = new DrawPageRunnable(mEntireBm, mSize.x, mSize.y,
                0,0,
                new PostDrawEntirePageRunnable(mPageNumber));
        // Assigned before start so the identity check in the posted callback matches this thread.
        mDrawEntireThread = new Thread(dpr);
        mDrawEntireThread.start();

        mContentView.removeAllViews();

        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width  = mSize.x;
        int height = mSize.y;

        // Uses the size from the spec unless it is UNSPECIFIED, in which case the natural page
        // size is used. All other children are measured with this view's own specs.
        int w = MeasureSpec.getMode(widthMeasureSpec)  != MeasureSpec.UNSPECIFIED ? MeasureSpec.getSize(widthMeasureSpec)  : width;
        int h = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED ? MeasureSpec.getSize(heightMeasureSpec) : height;
        setMeasuredDimension(w, h);

        if (mBusyIndicator != null) {
            int limit = Math.min(mParentSize.x, mParentSize.y) / 2;
            // OR-ing the mode with the size builds the same spec as MeasureSpec.makeMeasureSpec;
            // the spinner is capped at half the parent's smaller side.
            mBusyIndicator.measure(MeasureSpec.AT_MOST | limit, MeasureSpec.AT_MOST | limit);
        }

        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View v = getChildAt(i);
            if (v.getVisibility() != GONE && !(v instanceof ProgressBar)) {
                v.measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right-left;
        int h = bottom-top;

        // Zoom factors relative to the natural size; for example, a laid-out width of 2160 over an
        // mSize.x of 1080 gives 2.
        float scaleX   = (float)w/(float)mSize.x;
        float scaleY   = (float)h/(float)mSize.y;

        if (mEntire != null) {
            // The scale matrix is rebuilt only when the laid-out size changes.
            if (mEntire.getWidth() != w || mEntire.getHeight() != h) {
                mEntireMat.setScale(w / (float) mSize.x, h / (float) mSize.y);
                mEntire.setImageMatrix(mEntireMat);
                mEntire.invalidate();
            }
            mEntire.layout(0, 0, w, h);
        }

        mContentView.setScale(scaleX, scaleY);
        mContentView.layout(0, 0, w, h);

        if (mPatchViewSize != null) {
            // A patch rendered for a different zoom size no longer lines up, so it is discarded;
            // otherwise it is laid out again at its stored area.
            if (mPatchViewSize.x != w || mPatchViewSize.y != h) {
                mPatchViewSize = null;
                mPatchArea = null;
                if (mPatch != null) {
                    mPatch.setImageBitmap(null);
                    mPatch.setVisibility(INVISIBLE);
                    mPatch.invalidate();
                }
            } else {
                mPatch.layout(mPatchArea.left, mPatchArea.top, mPatchArea.right, mPatchArea.bottom);
            }
        }

        if (mBusyIndicator != null) {
            int bw = mBusyIndicator.getMeasuredWidth();
            int bh = mBusyIndicator.getMeasuredHeight();

            // Centres the spinner in the view.
            mBusyIndicator.layout((w-bw)/2, (h-bh)/2, (w+bw)/2, (h+bh)/2);
        }
    }

    /**
     * Computes the part of this view that lies inside the parent and renders only that part at the
     * current zoomed size into the shared patch bitmap. Passing update as true forces a re-render
     * even when the area is unchanged.
     */
    public void updateHq(boolean update) {
        if (mSize == null) {
            return;
        }
        Rect viewArea = new Rect(getLeft(), getTop(), getRight(), getBottom());
        // At the natural size in either dimension, the entire bitmap is used and the patch is
        // hidden.
        if (viewArea.width() == mSize.x || viewArea.height() == mSize.y) {
            if (mPatch != null) {
                mPatch.setImageBitmap(null);
                mPatch.setVisibility(INVISIBLE);
                mPatch.invalidate();
            }
            return;
        }

        Point patchViewSize = new Point(viewArea.width(), viewArea.height());
        // Example: the view is laid out at (-500,-200,1660,2594) inside a 1080x1920 parent.
        // Intersecting gives (0,0,1080,1920), and offsetting by +500,+200 gives the local area
        // (500,200,1580,2120).
        Rect patchArea = new Rect(0, 0, mParentSize.x, mParentSize.y);

        // intersect changes patchArea in place and returns false when the view lies entirely off
        // the parent.
        if (!patchArea.intersect(viewArea)) {
            return;
        }

        patchArea.offset(-viewArea.left, -viewArea.top);

        // The stored fields may be null; equals then returns false, which counts as a change.
        boolean areaUnchanged = (patchArea.equals(mPatchArea) && patchViewSize.equals(mPatchViewSize));
        if (areaUnchanged && !update) {
            return;
        }

        try {
            cancelPatchDraw(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The patch offset makes drawPage render only the visible window of the zoomed page.
        Runnable runnable = new PostDrawPatchPageRunnable(patchViewSize, patchArea);
        mDrawPatchThread = new Thread(new DrawPageRunnable(mPatchBm, patchViewSize.x, patchViewSize.y, patchArea.left, patchArea.top, runnable));
        mDrawPatchThread.start();
    }

    public void removeHq() {
        try {
            cancelPatchDraw(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mDrawPatchThread = null;
        mPatchViewSize = null;
        mPatchArea = null;
        if (mPatch != null) {
            mPatch.setImageBitmap(null);
            mPatch.setVisibility(INVISIBLE);
            mPatch.invalidate();
        }
    }

    /**
     * Converts the stored 1-based number back to a 0-based index.
     */
    public int getPageIndex() {
        return mPageNumber -1;
    }

    /**
     * Runs on the main thread after the whole page has been drawn, and only if its thread was not
     * superseded.
     */
    private class PostDrawEntirePageRunnable implements Runnable {
        final int pageNumber;
        PostDrawEntirePageRunnable(int pageNumber) {
            this.pageNumber = pageNumber;
        }
        public void run() {
            // Removing the spinner and setting it to null makes onMeasure and onLayout skip it
            // from now on.
            removeView(mBusyIndicator);
            mBusyIndicator = null;
            mEntire.setImageBitmap(mEntireBm);
            mEntire.setVisibility(VISIBLE);
            mEntire.invalidate();

            if (listener != null) {
                listener.onPageLoaded(pageNumber);
            }
        }
    }

    private class PostDrawPatchPageRunnable implements Runnable {
        private Point patchViewSize;
        private Rect patchArea;
        PostDrawPatchPageRunnable(Point patchViewSize, Rect patchArea) {
            this.patchViewSize = patchViewSize;
            this.patchArea = patchArea;
        }
        public void run() {
            mPatchViewSize = patchViewSize;
            mPatchArea = patchArea;
            mPatch.setImageBitmap(mPatchBm);
            mPatch.setVisibility(VISIBLE);
            mPatch.invalidate();
            // Placed directly here because onLayout lays out the patch only after mPatchViewSize
            // has been set.
            mPatch.layout(mPatchArea.left, mPatchArea.top, mPatchArea.right, mPatchArea.bottom);
        }
    }

    private class DrawPageRunnable implements Runnable {
        private Bitmap outBitmap;
        private int pageWidth;
        private int pageHeight;
        private int patchX;
        private int patchY;

        private Runnable onPostExecute;
        DrawPageRunnable(Bitmap outBitmap, int pageW, int pageH, int patchX, int patchY, Runnable executePostRendering) {
            this.outBitmap = outBitmap;
            this.pageHeight = pageH;
            this.patchX = patchX;
            this.patchY = patchY;
            this.pageWidth = pageW;
            this.onPostExecute = executePostRendering;
        }
        public void run() {
            final Thread self = Thread.currentThread();
            // Locking the target bitmap serialises draws into it. The interrupt check inside the
            // lock also catches a cancellation that happened while this thread waited for the
            // lock.
            synchronized (outBitmap) {
                if (self.isInterrupted()) {
                    return;
                }
                // Reads mPageNumber when the draw actually runs, not when the runnable was
                // created.
                mCore.drawPage(outBitmap, mPageNumber -1, pageWidth, pageHeight, patchX, patchY);
            }
            if (onPostExecute != null) {
                new Handler(Looper.getMainLooper())
                        .post(() -> {
                            // Compares by identity with both thread fields, so a cancelled or
                            // replaced render never touches the views.
                            if (self == mDrawEntireThread || self == mDrawPatchThread) {
                                onPostExecute.run();
                            }
                        });
            }
        }
    }

    public void cropBitmap(int xStart, int yStart, int xSize, int ySize) {
        // Makes a new bitmap from a sub-rectangle of the entire-page bitmap; Bitmap.createBitmap
        // throws if the rectangle falls outside it.
        Bitmap bitmap = Bitmap.createBitmap(mEntireBm, xStart , yStart, xSize, ySize);
        mEntire.setImageBitmap(bitmap);
        mEntire.setVisibility(VISIBLE);
        mEntire.invalidate();
    }

    /**
     * Declaring the view opaque lets the framework skip drawing whatever lies behind it.
     */
    public boolean isOpaque() {
        return true;
    }

    public interface PageViewListener {
        /**
         * Receives the 1-based page number stored in mPageNumber.
         */
        void onPageLoaded(int position);
    }
}
