/*
 * Holds one table-of-contents entry; only entries with a non-empty imgUrl count as chapters.
 */
package eu.weldador.mozabook.beans

data class TocItem(
    var page: Int,
    var pageShift: Int,
    val level: Int,
    val title: String,
    val imgUrl : String = ""

) {
    fun isChapterItem(): Boolean {
        return imgUrl.isNotEmpty()
    }
}
