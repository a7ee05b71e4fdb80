/*
 * Sealed model of search entries, either books or booklets, with each exposing a string key
 * through id().
 */
package eu.weldador.mozabook.ui.search

sealed class SearchItem {
    /**
     * Each subtype returns its own id field, so both entry kinds share one key accessor.
     */
    abstract fun id(): String

    /**
     * The downloadProgress field defaults to -1 when a caller does not supply a value.
     */
    data class BookItem(
        val bookId: String,
        val editorId: Int,
        val title: String,
        val author: String,
        val cover: String,
        val demo: Boolean,
        val promo: Boolean,
        val downloaded: Boolean,
        val isLicensed: Boolean,
        val hasUpdate: Boolean,
        val downloadProgress: Int = -1
    ) :
        SearchItem() {
        override fun id() = bookId
    }

    /**
     * The id() method returns bookletId, so it is the only key used for booklets.
     */
    data class BookletItem(
        val bookletId: String,
        val title: String,
        val cover: String,
        val ownerName: String,
        val shareType: String
    ) :
        SearchItem() {
        override fun id() = bookletId

    }
}
