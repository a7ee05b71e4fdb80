/*
 * Outcome of a bookmark toggle, built only through the factories: INSERTED carries the bookmark,
 * DELETED carries INVALID_BOOKMARK(), and ERROR carries a message with a null bookmark.
 */
package eu.weldador.mozabook.domain.bookmarks

import eu.weldador.mozabook.database.entities.Bookmark

class BookmarkState private constructor(var bookmark: Bookmark?, val state: Int) {

    var message: String? = null

    /**
     * The cast picks the primary constructor; a bare null would match both.
     */
    private constructor(message: String?, state: Int) : this(null as Bookmark?, state) {
        this.message = message
    }

    companion object {
        const val STATE_INSERTED = 1
        const val STATE_DELETED = 2
        const val STATE_ERROR = 3

        fun INSERTED(bookmark: Bookmark) = BookmarkState(bookmark, STATE_INSERTED)

        fun DELETED() = BookmarkState(Bookmark.INVALID_BOOKMARK(), STATE_DELETED)

        fun ERROR(msg: String) = BookmarkState(msg, STATE_ERROR)
    }
}
