/*
 * Holds a single search hit on one page with one rectangle and one text line, and keeps one shared
 * instance in a companion slot until it is replaced or cleared with null.
 */
package eu.weldador.mozabook.search

import android.graphics.RectF

class SearchTaskResultRow(
        val txt: String,
        val pageNumber: Int,
        val searchBoxes: RectF,
        val searchTextLine: String
) {
    override fun toString(): String {
        return "SearchTaskResultRow [txt=$txt, pageNumber=$pageNumber, searchBoxes=$searchBoxes, searchTextLine=$searchTextLine]"
    }

    companion object {
        private var singleton: SearchTaskResultRow? = null

        fun get(): SearchTaskResultRow? {
            return singleton
        }


        fun set(r: SearchTaskResultRow?) {
            singleton = r
        }
    }
}
