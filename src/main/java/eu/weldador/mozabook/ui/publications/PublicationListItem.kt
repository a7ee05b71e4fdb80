/*
 * Defines the closed set of rows a publications list can show: filter entries, books and booklets.
 * Each row gives id() as a string key. Filters use their numeric type as the key, and books and
 * booklets use their own identifiers.
 */
package eu.weldador.mozabook.ui.publications

sealed class PublicationListItem {

    abstract fun id(): String

    data class FilterItem(val type: Int, val text: String,
                          val drawableResId: Int) : PublicationListItem() {
        override fun id(): String {
            return type.toString()
        }

        companion object {
            /**
             * These values fill type. A filter's id is this number as text, so TYPE_DEMO gives
             * "2".
             */
            const val TYPE_SHOW_ALL = 0
            const val TYPE_ACTIVATE = 1
            const val TYPE_DEMO = 2
        }
    }

    data class BookItem(val bookId: String, val cover: String,
                        val demo: Boolean, val promo: Boolean,
                        val downloaded: Boolean) : PublicationListItem() {
        override fun id(): String {
            return bookId
        }
    }

    data class BookletItem(val bookletId: String, val title: String,
                           val cover: String, val shareType: String
    ) : PublicationListItem() {
        override fun id(): String {
            return bookletId
        }
    }
}
