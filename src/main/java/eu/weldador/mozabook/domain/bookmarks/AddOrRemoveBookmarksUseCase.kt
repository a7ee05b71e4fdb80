/*
 * Reads and toggles the current user's page bookmarks through BookmarksRepository, taking the user
 * id from LoginRepository on each call. Toggling looks the page up first, then deletes or inserts,
 * and reports the outcome as a BookmarkState. Listing returns the bookmarks keyed by page number.
 */
package eu.weldador.mozabook.domain.bookmarks

import eu.weldador.mozabook.data.BookmarksRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.database.entities.Bookmark
import eu.weldador.mozabook.net.exceptions.MozaWebUnauthorizedException

import io.reactivex.Single

import javax.inject.Inject

class AddOrRemoveBookmarksUseCase @Inject constructor(
    private val bookmarksRepository: BookmarksRepository,
    private val loginRepository: LoginRepository
) {

    fun getBookmark(page: Int): Single<Bookmark> {
        // Throws immediately if no user is logged in, rather than returning a failed Single.
        return loginRepository.currentUser!!.userId.let {
            bookmarksRepository.getBookmark(it, page)
        }
    }

    fun addOrRemoveBookmark(bookmark: Bookmark): Single<BookmarkState> {
        return loginRepository.currentUser!!.userId.let { userId ->
            bookmarksRepository.getBookmark(userId, bookmark.pageNumber).flatMap { bm ->
                if (bm != Bookmark.INVALID_BOOKMARK()) {
                    bookmarksRepository.delete(bookmark).map { BookmarkState.DELETED() }
                } else {
                    bookmarksRepository.insert(bookmark).map { bookmarkIndex ->
                        if (bookmarkIndex > -1L) {
                            BookmarkState.INSERTED(bookmark)
                        } else {
                            BookmarkState.ERROR("error during bookmark insert")
                        }
                    }
                }
            }.onErrorReturn {
                // Lookup, delete and insert failures become an ERROR state instead of a failed
                // Single; the user check above is outside this.
                BookmarkState.ERROR(it.message ?: it.toString())
            }
        }
    }

    fun getBookmarks(): Single<Map<Int, Bookmark>> {
        if (loginRepository.currentUser == null) {
            return Single.error(MozaWebUnauthorizedException())
        }
        return loginRepository.currentUser!!.userId.let { userId ->
           bookmarksRepository.getBookmarks(userId).map { bookmarkList ->
                bookmarkList.toBookmarksMap()
            }
        }
    }

    private fun List<Bookmark>.toBookmarksMap(): Map<Int, Bookmark> {
        val result: MutableMap<Int, Bookmark> = HashMap(this.size)
        for (i in this.indices) {
            // Keyed by page number, so duplicates keep the last one: pages 3, 5, 3 give two
            // entries, with 3 holding the later bookmark.
            result[this[i].pageNumber] = this[i]
        }
        return result
    }
}
