/*
 * Builds one page's size from a database cursor row, then keeps only the content rectangles and
 * extras that belong to that page out of lists covering many pages. The constructor reads the
 * cursor's current row, so the cursor must already be positioned there. setContentRects and
 * initFromLists then filter by page number.
 */
package eu.weldador.mozabook.beans

import android.database.Cursor
import android.graphics.RectF
import eu.weldador.mozabook.data.models.ContentRect
import eu.weldador.mozabook.database.entities.Extra

class DocumentPage constructor(cursor: Cursor) {

    var page: Int = 0
    val pdfWidth: Float
    val pdfHeight: Float
    val cbTop: Float
    var extras: List<Extra>? = null
    val contents: MutableList<ContentRect> = mutableListOf()

    init {
        pdfWidth = cursor.getFloat(cursor.getColumnIndex("pdfwidth"))
        pdfHeight = cursor.getFloat(cursor.getColumnIndex("pdfheight"))
        cbTop = cursor.getFloat(cursor.getColumnIndex("cbtop"))
    }

    /**
     * Appends without clearing, so a second call adds the matches again.
     */
    fun setContentRects(currentPage: Int, contents: List<ContentRect>) {
        for (content in contents) {
            if (content.page == currentPage) {
                this.contents.add(content)
            }
        }
    }

    /**
     * extras stays null for an empty input, otherwise it becomes a list that may end up empty.
     * With pdfWidth 600, an extra on page 4 at left 700 is kept for page 5, while one at exactly
     * 600 is kept for neither page. position must be non-null once the page matches, or the !!
     * throws.
     */
    fun initFromLists(currentPage: Int, extras: List<Extra>) {
        if (extras.isNotEmpty()) {
            this.extras = mutableListOf()
            for (extra in extras) {
                // extras of this page, or of the previous page lying beyond the page width
                if (extra.page == currentPage && extra.position!!.left < pdfWidth
                    || extra.page == currentPage - 1 && extra.position!!.left > pdfWidth) {
                    // Extras of type "content" are never added.
                    if (extra.type != "content")
                        (this.extras as MutableList<Extra>).add(extra)
                }
            }
        }
    }
}
