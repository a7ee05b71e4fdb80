/*
 * Holds a bookmark as an msCode, title, page number and user id, with value equality over all four
 * fields and a shared sentinel for an unset bookmark.
 */
package eu.weldador.mozabook.database.entities

import java.util.Objects

class Bookmark {

    var msCode: String? = null
    var title: String? = null
    var pageNumber = 0
    var userId = 0
    /**
     * Only the companion uses this constructor, which leaves both strings null and both numbers 0.
     */
    private constructor()

    constructor(msCode: String?, title: String?, pageNumber: Int, userId: Int) {
        this.msCode = msCode
        this.title = title
        this.pageNumber = pageNumber
        this.userId = userId
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // The class check lets only another Bookmark compare equal. The strings are compared with
        // ==, so two null titles match.
        if (o == null || javaClass != o.javaClass) return false
        val bookmark = o as Bookmark
        return pageNumber == bookmark.pageNumber && userId == bookmark.userId && msCode == bookmark.msCode && title == bookmark.title
    }

    override fun hashCode(): Int {
        return Objects.hash(msCode, title, pageNumber, userId)
    }

    override fun toString(): String {
        return "Bookmark{" +
                "msCode='" + msCode + '\'' +
                ", title='" + title + '\'' +
                ", pageNumber=" + pageNumber +
                ", userId=" + userId +
                '}'
    }

    companion object {
        // Sentinel instance with every field left unset.
        private val INVALID_BOOKMARK: Bookmark = Bookmark()

        /**
         * Each call returns the same instance, and its fields are var, so a change made through
         * one caller is seen by all of them.
         */
        fun INVALID_BOOKMARK(): Bookmark {
            return INVALID_BOOKMARK
        }

    }
}
