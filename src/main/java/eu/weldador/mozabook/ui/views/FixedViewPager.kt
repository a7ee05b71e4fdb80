package eu.weldador.mozabook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

/**
 * A ViewPager for zoomable pages: a multi-touch gesture handed back by a zooming child can leave
 * ViewPager with a pointer index it no longer has, which throws IllegalArgumentException; such an
 * event is dropped instead of ending the activity.
 */
class FixedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        Timber.w(e)
        false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = try {
        super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        Timber.w(e)
        false
    }
}
