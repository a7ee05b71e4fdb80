package eu.weldador.mozabook.database.entities

import java.util.Objects

class Bookmark {

    private var msCode: String? = null
    private var title: String? = null
    private var pageNumber = 0
    private var userId = 0
    /**
     * Used only for the sentinel, which leaves the strings null and the ints 0.
     */
    private constructor()

    constructor(msCode: String?, title: String?, pageNumber: Int, userId: Int) {
        this.msCode = msCode
        this.title = title
        this.pageNumber = pageNumber
        this.userId = userId
    }

    fun getMsCode(): String? {
        return msCode
    }

    fun setMsCode(msCode: String?) {
        this.msCode = msCode
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getPageNumber(): Int {
        return pageNumber
    }

    fun setPageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }

    fun getUserId(): Int {
        return userId
    }

    fun setUserId(userId: Int) {
        this.userId = userId
    }

    /**
     * Equality covers all four fields and requires the exact same class.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val bookmark = o as Bookmark
        return pageNumber == bookmark.pageNumber && userId == bookmark.userId && msCode == bookmark.msCode && title == bookmark.title
    }

    override fun hashCode(): Int {
        // Hashes the same four fields as equals, so equal bookmarks hash equally.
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
         * Every call returns the same shared instance, so a setter called on it changes it for all
         * callers.
         */
        fun INVALID_BOOKMARK(): Bookmark {
            return INVALID_BOOKMARK
        }

    }
}
