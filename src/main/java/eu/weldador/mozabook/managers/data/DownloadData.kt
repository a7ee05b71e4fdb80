/*
 * Describes one book download; any gotoPage other than the default -1 means the book opens once
 * downloaded.
 */
package eu.weldador.mozabook.managers.data

data class DownloadData @JvmOverloads constructor(
    val bookId: String,
    val offline: Boolean,
    val size: Long = 0L,
    val update: Boolean = false,
    val gotoPage: Int = -1,
    val extraId: String = "",
    val fromQr: Boolean = false
) {
    fun openAfterDownload(): Boolean{
        return gotoPage != -1
    }
}
