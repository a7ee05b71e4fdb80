/*
 * Detects whether the soft keyboard is open by comparing the root view's height with the window's
 * visible frame on every global layout pass, and reports only changes to the listener.
 */
package eu.weldador.mozabook.ui.bookviewer

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import eu.weldador.mozabook.utils.OnKeyboardVisibilityListener

class KeyboardVisibilityLayoutListener(private val parentView: View,
                                       private val onKeyboardVisibilityListener: OnKeyboardVisibilityListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val defaultKeyboardHeightDP = 100
    private val EstimatedKeyboardDP = defaultKeyboardHeightDP + 48

    private val rect = Rect()

    private var alreadyOpen: Boolean = false

    override fun onGlobalLayout() {
        val estimatedKeyboardHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP.toFloat(), parentView.resources
                .displayMetrics
        )
            .toInt()
        parentView.getWindowVisibleDisplayFrame(rect)
        // Pixels hidden below the visible frame, e.g. root 2000px with a 1200px frame gives 800,
        // so the keyboard counts as shown.
        val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
        val isShown = heightDiff >= estimatedKeyboardHeight
        // Starts false, so nothing is reported until the first time the keyboard appears.
        if (isShown == alreadyOpen) {
            return
        }
        alreadyOpen = isShown
        onKeyboardVisibilityListener.onVisibilityChanged(isShown)
    }

}
