/*
 * Handles single taps that the gesture detector has confirmed are not part of a double tap, by
 * scrolling the selector's document list to position 2 and consuming the event.
 */
package eu.weldador.mozabook.ui.publications

import android.view.GestureDetector
import android.view.MotionEvent

class DocumentSelectorGestureListener(private val activity: DocumentSelectorActivity) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        activity.binding!!.include.documentList.scrollToPosition(2)

        return true
    }
}
