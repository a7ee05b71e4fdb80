/*
 * Stacks an ExtraRectView that fills the parent with a 32 dp ProgressBar centered over it; the bar
 * starts gone and displayProgressBar shows or hides it.
 */
package eu.weldador.mozabook.ui.views

import android.app.Activity
import android.graphics.RectF
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import eu.weldador.mozabook.database.entities.Extra

class RectView3D(activity : Activity, extra: Extra?, rect: RectF?)
    : FrameLayout(activity.applicationContext) {

    val extraRectView : ExtraRectView
    val progressBar : ProgressBar

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        // rect must not be null here; it and extra go straight to ExtraRectView.
        extraRectView = ExtraRectView(activity, extra, rect!!)

        progressBar = ProgressBar(activity, null, android.R.attr.progressBarStyle)
        progressBar.visibility = View.GONE
        // 32 dp is scaled by the screen density, e.g. 64 pixels at density 2.0, then truncated by
        // toInt.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, resources.displayMetrics).toInt()
        progressBar.layoutParams = LayoutParams(size, size, Gravity.CENTER)

        addView(extraRectView)
        // Added last, so the progress bar draws above the rect view.
        addView(progressBar)
    }

    fun displayProgressBar(display : Boolean) {
        progressBar.visibility = if (display) View.VISIBLE else View.GONE
    }

}
