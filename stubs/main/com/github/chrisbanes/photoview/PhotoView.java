// Stand-in for the PhotoView library's com.github.chrisbanes.photoview.PhotoView (not served here):
// an ImageView that zooms with a pinch (1x to 3x), pans while zoomed, and toggles zoom on a double
// tap. Clicks still reach an OnClickListener. Only what the gallery uses is provided.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = MIN_SCALE;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                applyScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setPivotX(e.getX());
                setPivotY(e.getY());
                // Here a double tap toggles between 1x and 2x; the library's default double tap
                // steps through 1x, 1.75x and 3x.
                applyScale(scale > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= MIN_SCALE) return false;
                float maxX = getWidth() * (scale - 1f) / 2f;
                float maxY = getHeight() * (scale - 1f) / 2f;
                setTranslationX(clamp(getTranslationX() - dx, -maxX, maxX));
                setTranslationY(clamp(getTranslationY() - dy, -maxY, maxY));
                return true;
            }
        });
    }

    /** The current zoom, 1 when not zoomed. */
    public float getScale() {
        return scale;
    }

    private void applyScale(float newScale) {
        scale = clamp(newScale, MIN_SCALE, MAX_SCALE);
        // This stub scales and moves the whole view, whereas the library transforms the image
        // through its matrix inside the view's bounds.
        setScaleX(scale);
        setScaleY(scale);
        if (scale == MIN_SCALE) {
            setTranslationX(0f);
            setTranslationY(0f);
        }
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled || isClickable();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
