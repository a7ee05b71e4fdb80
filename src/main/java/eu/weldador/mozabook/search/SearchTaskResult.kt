/*
 * Holds one page's search hit with arrays of highlight rectangles and text lines, plus a single
 * companion slot that callers fill with set and read back with get.
 */
package eu.weldador.mozabook.search

import android.graphics.RectF

import java.util.Arrays

class SearchTaskResult(
        val txt: String,
        val pageNumber: Int,
        val searchBoxes: Array<RectF>,
        val searchTextLine: Array<String>
) {
    override fun toString(): String {
        // Arrays.toString is needed because an array's own toString prints only its type and hash,
        // not its elements.
        return "SearchTaskResult [txt=$txt, pageNumber=$pageNumber, searchBoxes=${Arrays.toString(searchBoxes)}, searchTextLine=${Arrays.toString(searchTextLine)}]"
    }

    companion object {
        /**
         * Null until set is called; each set replaces the previous value, and set(null) clears it.
         */
        private var singleton: SearchTaskResult? = null
        fun get(): SearchTaskResult? {
            return singleton
        }


        fun set(r: SearchTaskResult?) {
            singleton = r
        }
    }
}
