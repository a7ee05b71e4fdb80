/*
 * Sets item offsets so a RecyclerView grid of gridSize columns has gridSpacing gaps between rows
 * and between columns while every column keeps the same width. The mNeedLeftSpacing flag carries
 * state from one call to the next, so the middle-column branch relies on items being measured in
 * position order.
 */
package eu.weldador.mozabook.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(private val gridSpacing: Int, private val gridSize: Int) :
    RecyclerView.ItemDecoration() {

    private var mNeedLeftSpacing = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Example: width 1000, spacing 30, 3 columns gives frameWidth (1000-60)/3 = 313 and
        // padding 333-313 = 20; column 0 gets right 20, column 1 gets left and right 10, and
        // column 2 gets left 20, so each item is 313 wide with 30-pixel gaps.
        val frameWidth =
            ((parent.width - gridSpacing * (gridSize - 1).toFloat()) / gridSize.toFloat()).toInt()
        val padding: Int = parent.width / gridSize - frameWidth
        val itemPosition: Int = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        if (itemPosition < gridSize) {
            outRect.top = 0
        } else {
            outRect.top = gridSpacing
        }
        if (itemPosition % gridSize == 0) {
            outRect.left = 0
            outRect.right = padding
            mNeedLeftSpacing = true
        } else if ((itemPosition + 1) % gridSize == 0) {
            mNeedLeftSpacing = false
            outRect.right = 0
            outRect.left = padding
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false
            outRect.left = gridSpacing - padding
            if ((itemPosition + 2) % gridSize == 0) {
                outRect.right = gridSpacing - padding
            } else {
                outRect.right = gridSpacing / 2
            }
        } else if ((itemPosition + 2) % gridSize == 0) {
            mNeedLeftSpacing = false
            outRect.left = gridSpacing / 2
            outRect.right = gridSpacing - padding
        } else {
            mNeedLeftSpacing = false
            outRect.left = gridSpacing / 2
            outRect.right = gridSpacing / 2
        }
        outRect.bottom = 0
    }
}
