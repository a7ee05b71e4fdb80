/*
 * Wraps bookmark DAO calls in RxJava Singles and keeps an in-memory map of bookmarks keyed by page
 * number. The map stays null until getBookmarks first loads from the DAO. After that, insert and
 * delete patch the map when they succeed, and reads are served from it instead of the DAO.
 */
package eu.weldador.mozabook.data

import eu.weldador.mozabook.database.BookmarksDao
import eu.weldador.mozabook.database.entities.Bookmark
import io.reactivex.Single

class BookmarksRepository(private val msCode: String, private val bookmarksDao: BookmarksDao) {
    // Bookmarks by page number, filled on the first successful load
    private var bookmarksCacheMap: MutableMap<Int, Bookmark>? = null

    /**
     * The cache is touched only after the DAO call succeeds, and only if getBookmarks has already
     * built it.
     */
    fun insert(bookmark: Bookmark): Single<Long?> {
        return Single.fromCallable { bookmarksDao.insertBookmark(bookmark) }
                .doOnSuccess { bookmarksCacheMap?.put(bookmark.pageNumber, bookmark) }
    }

    fun delete(bookmark: Bookmark): Single<Int?> {
        return Single.fromCallable { bookmarksDao.removeBookmark(bookmark) }
                .doOnSuccess { bookmarksCacheMap?.remove(bookmark.pageNumber) }
    }

    /**
     * Once cached, this returns a copy of the map values, so callers cannot change the cache; the
     * userId is then ignored and the order follows the HashMap.
     */
    fun getBookmarks(userId: Int): Single<List<Bookmark>> {
        val cacheMap = bookmarksCacheMap
        if (cacheMap != null)
            return Single.just(ArrayList(cacheMap.values))
        // A failing DAO call becomes an empty list, and that empty list is still cached by
        // doOnSuccess.
        return Single.fromCallable { bookmarksDao.getBookmarks(msCode, userId) }
                .onErrorReturn { emptyList() }
                .doOnSuccess { bookmarks ->
                    val map = HashMap<Int, Bookmark>(bookmarks.size)
                    // Bookmarks sharing a page number collapse to the last one in the list.
                    for (b in bookmarks)
                        map[b.pageNumber] = b
                    bookmarksCacheMap = map
                }
    }

    /**
     * A cache miss falls through to the DAO, so a page missing from the map does not mean it has
     * no bookmark.
     */
    fun getBookmark(userId: Int, page: Int): Single<Bookmark> {
        val cacheMap = bookmarksCacheMap
        if (cacheMap != null && cacheMap.containsKey(page)) {
            val bookmark = cacheMap[page]
            if (bookmark != null)
                return Single.just(bookmark)
        }
        return Single.fromCallable { bookmarksDao.getBookmark(msCode, userId, page) }
    }
}
