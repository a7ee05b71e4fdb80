/*
 * Shows an adapter's views one at a time. mChildViews keeps the current view and its two
 * neighbours by adapter position; views that leave that window go through onNotInUse into
 * mViewCache and come back to the adapter as convertView. Touch input never moves views directly:
 * onScroll, onScale and the Scroller stepped by run() only add to mXScroll and mYScroll and
 * request a layout, and onLayout applies that pending offset to the current view, clamps it and
 * places the neighbours beside it. measureView fits each view to this view's size and zooms only
 * the current one by mScale. setDisplayedViewIndex jumps at once, while switching to a neighbour
 * by where it stands on screen happens only in a layout with no finger down and no animation
 * running.
 */
package eu.weldador.mozabook.ui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * Pages through the views of an adapter one at a time, side by side with a gap, with pinch zoom
 * and panning of the current page. The neighbours of the current view are kept laid out so a
 * swipe shows them; when the current view is moved past half the screen the next (or previous)
 * one becomes current. Subclasses hear of a view coming to rest (onSettle), starting to move
 * (onUnsettle) and being dropped for reuse (onNotInUse).
 */
public class ReaderView extends AdapterView<Adapter>
        implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, Runnable {

    /**
     * Pixels between neighbouring views; half of it is also the slack in the switch test of
     * onLayout.
     */
    private static final int GAP = 20;
    /**
     * Limits of mScale; at 1 the current view is just fitted to this view, so it cannot be zoomed
     * out below its fitted size.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 5.0f;
    /**
     * How far, in pixels, the current view may already be outside its scroll bounds for a fling
     * still to start.
     */
    private static final int FLING_MARGIN = 100;
    /**
     * Duration in milliseconds of the slides started by slideViewOntoScreen.
     */
    private static final int SETTLE_DURATION = 400;

    private Adapter mAdapter;
    /** Adapter position of the view shown. */
    protected int mCurrent;
    /**
     * When set, the next onLayout hands every kept view back, drops zoom and pending scroll and
     * builds the current position anew.
     */
    private boolean mResetLayout;
    /**
     * Keyed by adapter position; after a layout with a non-empty adapter only keys mCurrent-1 to
     * mCurrent+1 remain.
     */
    private final SparseArray<View> mChildViews = new SparseArray<>(3);
    /**
     * getOrCreateChild takes from the front, onLayout adds at the end; setAdapter clears it so
     * views of the old adapter are not offered as convertView.
     */
    private final LinkedList<View> mViewCache = new LinkedList<>();
    /**
     * True from ACTION_DOWN to ACTION_UP or ACTION_CANCEL; while it is set, onLayout neither
     * switches the current view nor snaps it into bounds, and run() does not settle.
     */
    private boolean mUserInteracting;
    /**
     * Keeps the gesture detector from seeing events while a pinch is in progress.
     */
    private boolean mScaling;
    /** Zoom of the current view over its fitted size. */
    protected float mScale = 1.0f;
    /** Scroll still to be applied to the current view at the next layout. */
    protected int mXScroll;
    protected int mYScroll;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    private Scroller mScroller;
    /**
     * Scroller position already added to the pending scroll; run() adds only the difference, so
     * each animation starts the Scroller from 0.
     */
    private int mScrollerLastX;
    private int mScrollerLastY;
    /**
     * Set when a pinch begins and cleared only when the touch ends, so scrolls and flings stay off
     * for the rest of that touch even after the fingers stop pinching.
     */
    private boolean mScrollDisabled;
    /**
     * Any data change of the adapter goes through refresh, dropping zoom and rebuilding all views
     * at the current position.
     */
    private final android.database.DataSetObserver mDataSetObserver = new android.database.DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    /** Two pages side by side in each view of the adapter. */
    protected boolean twoPageMode;
    /** Set when the screen turns, so onNotInUse can tell that views were built for the other shape. */
    protected boolean orientationChanged;

    public ReaderView(Context context) {
        super(context);
        init(context);
    }

    public ReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mGestureDetector = new GestureDetector(context, this);
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
        mScroller = new Scroller(context);
    }

    public void setTwoPageMode(boolean twoPageMode) {
        this.twoPageMode = twoPageMode;
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public int getDisplayedViewIndex() {
        return mCurrent;
    }

    /** Shows the view at adapter position i at once (out of range positions are ignored). */
    public void setDisplayedViewIndex(int i) {
        // Zoom and pending scroll are reset by the next layout through mResetLayout; onUnsettle is
        // skipped when the index is unchanged, but the views are rebuilt all the same.
        if (mAdapter != null && i >= 0 && i < mAdapter.getCount()) {
            View cv = mChildViews.get(mCurrent);
            if (cv != null && i != mCurrent) {
                onUnsettle(cv);
            }
            mCurrent = i;
            onMoveToChild(i);
            mResetLayout = true;
            requestLayout();
        }
    }

    /** Property form of setDisplayedViewIndex, used by link extras. */
    public int getDisplayedViewIndexSetter() {
        return getDisplayedViewIndex();
    }

    public void setDisplayedViewIndexSetter(int i) {
        setDisplayedViewIndex(i);
    }

    public View getDisplayedView() {
        return mChildViews.get(mCurrent);
    }

    /** The view kept for adapter position i, or null when it is not laid out. */
    public View getView(int i) {
        return mChildViews.get(i);
    }

    public void moveToNext() {
        // Only a neighbour already laid out can be slid to, so before the first layout this does
        // nothing; the layout that ends the slide makes it current.
        View v = mChildViews.get(mCurrent + 1);
        if (v != null) {
            slideViewOntoScreen(v);
        }
    }

    public void moveToPrevious() {
        View v = mChildViews.get(mCurrent - 1);
        if (v != null) {
            slideViewOntoScreen(v);
        }
    }

    /** Drops every view and lays the current position out anew, e.g. after the screen turned. */
    public void refresh() {
        // Resetting the scale here too means a measure that runs before the next layout already
        // fits the current view unzoomed.
        mResetLayout = true;
        mScale = 1.0f;
        mXScroll = mYScroll = 0;
        requestLayout();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationChanged = true;
        refresh();
    }

    // ---- hooks for subclasses ----

    protected void onMoveToChild(int i) {
    }

    protected void onSettle(View v) {
    }

    protected void onUnsettle(View v) {
    }

    protected void onNotInUse(View v) {
    }

    // ---- AdapterView ----

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public View getSelectedView() {
        return getDisplayedView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Old views are dropped without onNotInUse and are not cached. mCurrent is kept while it
        // is within the new adapter: 3 stays 3 for 10 items but becomes 0 for 2 items.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        mChildViews.clear();
        mViewCache.clear();
        removeAllViewsInLayout();
        if (mCurrent >= (adapter == null ? 0 : adapter.getCount())) {
            mCurrent = 0;
        }
        // The adapter's notifyDataSetChanged (e.g. new layer items) rebinds the views.
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
        setDisplayedViewIndex(position);
    }

    // ---- gestures ----

    @Override
    public boolean onDown(MotionEvent e) {
        // Stops a fling or slide at once when a finger goes down; returning true makes the gesture
        // detector deliver the rest of the gesture.
        mScroller.forceFinished(true);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (mScrollDisabled) {
            return true;
        }
        View v = mChildViews.get(mCurrent);
        if (v != null) {
            // bounds.right <= 0 means the view's left edge is at or right of the screen's left
            // edge, so nothing more lies to the left; bounds.left >= 0 means its right edge is
            // visible. The swipe must also be more than twice as horizontal as vertical.
            Rect bounds = getScrollBounds(v);
            // A fling that starts with the page edge already at the screen edge changes the page.
            if (velocityX > 0 && bounds.right <= 0 && Math.abs(velocityX) > Math.abs(velocityY) * 2) {
                View prev = mChildViews.get(mCurrent - 1);
                if (prev != null) {
                    slideViewOntoScreen(prev);
                    return true;
                }
            } else if (velocityX < 0 && bounds.left >= 0 && Math.abs(velocityX) > Math.abs(velocityY) * 2) {
                View next = mChildViews.get(mCurrent + 1);
                if (next != null) {
                    slideViewOntoScreen(next);
                    return true;
                }
            }
            // Otherwise the fling pans the zoomed view. The Scroller starts from 0 and is limited
            // to the scroll bounds, so the view never flings past its edges; it starts only with
            // room in the direction of travel and the view at most FLING_MARGIN pixels outside its
            // bounds.
            mScrollerLastX = mScrollerLastY = 0;
            Rect expanded = new Rect(bounds);
            expanded.inset(-FLING_MARGIN, -FLING_MARGIN);
            if (withinBoundsInDirectionOfTravel(bounds, velocityX, velocityY) && expanded.contains(0, 0)) {
                mScroller.fling(0, 0, (int) velocityX, (int) velocityY, bounds.left, bounds.right, bounds.top, bounds.bottom);
                post(this);
            }
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!mScrollDisabled) {
            // Pending scroll grows with each scroll event until onLayout applies it; the distances
            // are subtracted so the content follows the finger.
            mXScroll -= distanceX;
            mYScroll -= distanceY;
            requestLayout();
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        View v = getDisplayedView();
        if (v != null) {
            // Each tap reaches the item click listener with the current adapter position and id 0.
            performItemClick(v, mCurrent, 0);
        }
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float previousScale = mScale;
        // Example: mScale 4.5 and a scale factor of 1.2 give 5.4, clamped to 5, so factor becomes
        // 5/4.5, about 1.11, the zoom actually applied.
        mScale = Math.min(Math.max(mScale * detector.getScaleFactor(), MIN_SCALE), MAX_SCALE);
        float factor = mScale / previousScale;
        View v = mChildViews.get(mCurrent);
        if (v != null) {
            // Keep the point under the fingers where it is.
            int viewFocusX = (int) detector.getFocusX() - (v.getLeft() + mXScroll);
            int viewFocusY = (int) detector.getFocusY() - (v.getTop() + mYScroll);
            // Zooming moves the point viewFocusX pixels into the view to viewFocusX*factor, so the
            // view is shifted back by the difference: focus 200 px in and factor 1.5 give mXScroll
            // -100.
            mXScroll += viewFocusX - viewFocusX * factor;
            mYScroll += viewFocusY - viewFocusY * factor;
            requestLayout();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        mScaling = true;
        // Pending scroll is dropped, and scrolling and flinging stay off until the touch ends in
        // onTouchEvent.
        mXScroll = mYScroll = 0;
        mScrollDisabled = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        mScaling = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pinch detector sees each event, the gesture detector none during a pinch, so two
        // fingers do not also scroll.
        mScaleGestureDetector.onTouchEvent(event);
        if (!mScaling) {
            mGestureDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mUserInteracting = true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mScrollDisabled = false;
            mUserInteracting = false;
            View v = mChildViews.get(mCurrent);
            if (v != null) {
                // slideViewOntoScreen starts the Scroller only when the view is out of bounds; if
                // it did, run() settles the view when the slide ends, otherwise it is settled here
                // after this event.
                if (mScroller.isFinished()) {
                    // Not flinging: bring the page back within bounds.
                    slideViewOntoScreen(v);
                }
                if (mScroller.isFinished()) {
                    post(this::settleCurrent);
                }
            }
        }
        // A layout follows every touch event, so a scroll applies at once and the layout after
        // ACTION_UP may snap the view.
        requestLayout();
        return true;
    }

    // ---- fling and slide animation ----

    @Override
    public void run() {
        // One step of a fling or slide per posted run: the Scroller's change since the last step
        // becomes pending scroll. onDown finishes the Scroller early, and then nothing is settled
        // here while the finger stays down.
        if (!mScroller.isFinished()) {
            mScroller.computeScrollOffset();
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            mXScroll += x - mScrollerLastX;
            mYScroll += y - mScrollerLastY;
            mScrollerLastX = x;
            mScrollerLastY = y;
            requestLayout();
            post(this);
        } else if (!mUserInteracting) {
            settleCurrent();
        }
    }

    private void settleCurrent() {
        View v = mChildViews.get(mCurrent);
        if (v != null) {
            onSettle(v);
        }
    }

    private void slideViewOntoScreen(View v) {
        // The correction is the least shift that puts the view within its scroll bounds; for a
        // neighbour this brings it fully on screen, and since every view is placed from the
        // current one, all of them move together.
        Point corr = getCorrection(getScrollBounds(v));
        if (corr.x != 0 || corr.y != 0) {
            mScrollerLastX = mScrollerLastY = 0;
            mScroller.startScroll(0, 0, corr.x, corr.y, SETTLE_DURATION);
            post(this);
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureView(getChildAt(i));
        }
    }

    private void measureView(View v) {
        // First the natural size, then fitted into this view and zoomed.
        v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // At least 1, so the division below never divides by zero.
        int w = Math.max(1, v.getMeasuredWidth());
        int h = Math.max(1, v.getMeasuredHeight());
        // fit is 0 before this view is measured, and then 1 is used. Example: an 800x1200 page in
        // a 1000x1500 view gives fit 1.25 and 1000x1500, and as the current view at mScale 2,
        // 2000x3000.
        float fit = Math.min((float) getMeasuredWidth() / w, (float) getMeasuredHeight() / h);
        if (fit <= 0) {
            fit = 1;
        }
        float scale = v == mChildViews.get(mCurrent) ? fit * mScale : fit;
        // EXACTLY | size builds the same spec as makeMeasureSpec for sizes within range.
        v.measure(MeasureSpec.EXACTLY | (int) (w * scale), MeasureSpec.EXACTLY | (int) (h * scale));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // The adapter may have shrunk since mCurrent was set.
        if (mCurrent >= mAdapter.getCount()) {
            mCurrent = mAdapter.getCount() - 1;
        }

        // Every kept view goes to the cache through onNotInUse; the current one is rebuilt below
        // centred and unzoomed, and onSettle follows in a later message.
        if (mResetLayout) {
            mResetLayout = false;
            mXScroll = mYScroll = 0;
            mScale = 1.0f;
            for (int i = 0; i < mChildViews.size(); i++) {
                View v = mChildViews.valueAt(i);
                onNotInUse(v);
                mViewCache.add(v);
                removeViewInLayout(v);
            }
            mChildViews.clear();
            post(this::settleCurrent);
        }

        View cv = mChildViews.get(mCurrent);
        boolean moved = false;
        if (cv != null && !mUserInteracting && mScroller.isFinished()) {
            // Has the current view been moved far enough for a neighbour to take its place?
            int cvLeft = cv.getLeft() + mXScroll;
            int cvRight = cv.getRight() + mXScroll;
            // Example: width 1000 and GAP 20. The next view becomes current once the current one's
            // right edge plus 10 is left of 500, the previous one once its left edge minus 10 is
            // at or right of 500.
            if (cvRight + GAP / 2 < getWidth() / 2 && mCurrent + 1 < mAdapter.getCount()) {
                onUnsettle(cv);
                mCurrent++;
                onMoveToChild(mCurrent);
                moved = true;
            } else if (cvLeft - GAP / 2 >= getWidth() / 2 && mCurrent > 0) {
                onUnsettle(cv);
                mCurrent--;
                onMoveToChild(mCurrent);
                moved = true;
            }
        }

        // Views no longer next to the current one are given back.
        for (int i = mChildViews.size() - 1; i >= 0; i--) {
            // Walking backwards keeps the indices valid while removeAt takes entries out.
            int key = mChildViews.keyAt(i);
            if (key < mCurrent - 1 || key > mCurrent + 1) {
                View v = mChildViews.valueAt(i);
                onNotInUse(v);
                mViewCache.add(v);
                removeViewInLayout(v);
                mChildViews.removeAt(i);
            }
        }

        // A current view created in this layout, at the start, after a reset or after a jump, is
        // centred and any pending scroll is dropped.
        boolean notPresent = mChildViews.get(mCurrent) == null;
        cv = getOrCreateChild(mCurrent);
        if (cv == null) {
            return;
        }
        int cvLeft;
        int cvTop;
        if (notPresent) {
            cvLeft = (getWidth() - cv.getMeasuredWidth()) / 2;
            cvTop = (getHeight() - cv.getMeasuredHeight()) / 2;
            mXScroll = mYScroll = 0;
        } else {
            // A neighbour that became current keeps its place on screen.
            cvLeft = cv.getLeft() + mXScroll;
            cvTop = cv.getTop() + mYScroll;
        }
        // Pending scroll is applied once: it has moved the current view and, as the neighbours are
        // placed from it, all of them.
        mXScroll = mYScroll = 0;
        int cvRight = cvLeft + cv.getMeasuredWidth();
        int cvBottom = cvTop + cv.getMeasuredHeight();

        // At rest the view is clamped into its bounds, so a page narrower than the screen is
        // centred and a zoomed one covers the screen; while a finger is down or the Scroller runs,
        // only the vertical centring below applies, leaving horizontal dragging free.
        if (!mUserInteracting && mScroller.isFinished()) {
            Point corr = getCorrection(getScrollBounds(cvLeft, cvTop, cvRight, cvBottom));
            cvLeft += corr.x;
            cvRight += corr.x;
            cvTop += corr.y;
            cvBottom += corr.y;
        } else if (cv.getMeasuredHeight() <= getHeight()) {
            // Keep a page that fits vertically centred while it is dragged.
            Point corr = getCorrection(getScrollBounds(cvLeft, cvTop, cvRight, cvBottom));
            cvTop += corr.y;
            cvBottom += corr.y;
        }
        cv.layout(cvLeft, cvTop, cvRight, cvBottom);

        // Each neighbour stands centred in its own screen width past the current view's, off screen.
        int cvMargin = Math.max(0, getWidth() - cv.getMeasuredWidth()) / 2 + GAP;
        // Example: width 1000, current view 800 wide at left 100, so cvMargin is 120. A left
        // neighbour 800 wide gets right edge 100-120-100 = -120, spanning -920 to -120, so sliding
        // it in by 1020 centres it. Neighbours are centred vertically on the current view.
        if (mCurrent > 0) {
            View lv = getOrCreateChild(mCurrent - 1);
            if (lv != null) {
                int lvRight = cvLeft - cvMargin - Math.max(0, getWidth() - lv.getMeasuredWidth()) / 2;
                int lvTop = (cvBottom + cvTop - lv.getMeasuredHeight()) / 2;
                lv.layout(lvRight - lv.getMeasuredWidth(), lvTop, lvRight, lvTop + lv.getMeasuredHeight());
            }
        }
        if (mCurrent + 1 < mAdapter.getCount()) {
            View rv = getOrCreateChild(mCurrent + 1);
            if (rv != null) {
                int rvLeft = cvRight + cvMargin + Math.max(0, getWidth() - rv.getMeasuredWidth()) / 2;
                int rvTop = (cvBottom + cvTop - rv.getMeasuredHeight()) / 2;
                rv.layout(rvLeft, rvTop, rvLeft + rv.getMeasuredWidth(), rvTop + rv.getMeasuredHeight());
            }
        }
        // After a switch the new current view is settled only when no finger is down; onUnsettle
        // already ran for the old one above.
        if (moved && !mUserInteracting) {
            post(this::settleCurrent);
        }
        invalidate();
    }

    private View getOrCreateChild(int i) {
        View v = mChildViews.get(i);
        if (v == null) {
            // The oldest cached view is offered as convertView; if the adapter gives null, it goes
            // back to the cache and no view is added.
            View convertView = mViewCache.isEmpty() ? null : mViewCache.removeFirst();
            v = mAdapter.getView(i, convertView, this);
            if (v == null) {
                if (convertView != null) {
                    mViewCache.addFirst(convertView);
                }
                return null;
            }
            LayoutParams params = v.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            // Added at index 0, so it is drawn under views added before, without a layout request
            // since this runs inside onLayout; it is measured at once so its size is known for
            // placing.
            addViewInLayout(v, 0, params, true);
            mChildViews.append(i, v);
            measureView(v);
        } else {
            measureView(v);
        }
        return v;
    }

    private Rect getScrollBounds(int left, int top, int right, int bottom) {
        // Offsets that keep the view covering the screen: adding any x from xmin to xmax leaves
        // its left edge at or left of 0 and its right edge at or right of the width.
        int xmin = getWidth() - right;
        int xmax = -left;
        int ymin = getHeight() - bottom;
        int ymax = -top;
        // A view narrower or lower than the screen is centred.
        if (xmin > xmax) {
            // Example: width 1000 and a view from 100 to 500 give xmin 500 and xmax -100; both
            // become 200, which moves it to 300..700, centred.
            xmin = xmax = (xmin + xmax) / 2;
        }
        if (ymin > ymax) {
            ymin = ymax = (ymin + ymax) / 2;
        }
        return new Rect(xmin, ymin, xmax, ymax);
    }

    private Rect getScrollBounds(View v) {
        return getScrollBounds(v.getLeft() + mXScroll, v.getTop() + mYScroll,
                v.getLeft() + v.getMeasuredWidth() + mXScroll, v.getTop() + v.getMeasuredHeight() + mYScroll);
    }

    private Point getCorrection(Rect bounds) {
        // Clamps 0 into the bounds, the least shift: bounds -300..-50 give -50, moving a view
        // whose left edge is at 50 to 0; bounds that contain 0 give no shift.
        return new Point(Math.min(Math.max(0, bounds.left), bounds.right),
                Math.min(Math.max(0, bounds.top), bounds.bottom));
    }

    private static boolean withinBoundsInDirectionOfTravel(Rect bounds, float vx, float vy) {
        // A mostly horizontal fling is allowed only with room that way (bounds.right >= 0 means
        // the view can still move right), and a mostly vertical one likewise; a diagonal fling is
        // always allowed.
        if (Math.abs(vx) > 2 * Math.abs(vy)) {
            return vx > 0 ? bounds.right >= 0 : bounds.left <= 0;
        }
        if (Math.abs(vy) > 2 * Math.abs(vx)) {
            return vy > 0 ? bounds.bottom >= 0 : bounds.top <= 0;
        }
        return true;
    }
}
