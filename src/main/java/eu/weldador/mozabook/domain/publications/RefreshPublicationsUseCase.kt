/*
 * Refreshes the book and booklet lists on the io scheduler and handles results on the ui
 * scheduler. A book refresh first deletes local books missing from the fetched list. On a forced
 * refresh it re-fetches licenses, then passes any updatable books to the DownloadManager, and
 * finally posts a loaded event. Every subscription goes into one shared CompositeDisposable, which
 * unsubscribe clears.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.data.booklets.BookletsRepository
import eu.weldador.mozabook.data.books.BooksRepository
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.exceptions.MozaWebUnauthorizedException
import eu.weldador.mozabook.net.states.BookListState
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.PublicationsLoadedEvent
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.io.File

import javax.inject.Inject

import timber.log.Timber

class RefreshPublicationsUseCase @Inject constructor(
    val booksRepository: BooksRepository,
    val licensesRepository: LicensesRepository,
    val downloadedBooksRepository: DownloadedBooksRepository,
    val loginRepository: LoginRepository,
    val downloadManager: DownloadManager,
    private val getUpdatableBooksUseCase: GetUpdatableBooksUseCase,
    private val bookletsRepository: BookletsRepository,
    private val fileManager: FileManager,
    private val eventBus: RxEventBus,
    private val schedulers: BaseSchedulerProvider
) {

    /**
     * Shared by both refresh methods, so unsubscribe cancels any book or booklet refresh still
     * running.
     */
    val disposables = CompositeDisposable()

    fun refreshBookList(forceRefresh: Boolean = false) {
        disposables.add(
            booksRepository.refreshBookList(forceRefresh)
                .doOnSuccess { response ->
                    if (response is BookListState.BookList) {
                        // These are the ids of the fetched list, not of downloaded books; any
                        // local book whose id is absent gets deleted.
                        val downloadedBooksIds = response.books.map { it.bid }
                        cleanUp(downloadedBooksIds)
                    }
                }
                .flatMap { bookListState ->
                    if (forceRefresh) {
                        // Only a forced refresh re-fetches licenses, and a license failure turns
                        // the state into an error state.
                        refreshLicenses(bookListState)
                    } else {
                        Single.just(bookListState)
                    }
                }
                .flatMap { bookListState ->
                    getUpdatableBooksUseCase.getUpdatableBooks()
                        .doOnSuccess { updatableBooks ->
                            if (updatableBooks.isNotEmpty()) {
                                // An empty result leaves the download manager's previous updatable
                                // ids untouched.
                                downloadManager.setUpdatableBookIds(updatableBooks)
                            }
                        }
                        .flatMap { Single.just(bookListState) }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { state ->
                        when (state) {
                            is BookListState.BookList -> {
                                // The loaded event is posted only for source 1; book lists with
                                // any other source are received without notifying the bus.
                                if (state.source == 1) {
                                    eventBus.post(PublicationsLoadedEvent.BOOKS_LOADED())
                                }
                            }

                            is BookListState.BookListUpToDate -> {
                                Timber.d("book list is up to date, doesn't need to refresh")
                            }

                            else -> Unit
                        }
                    }, { error ->
                        Timber.e(error)
                    }
                )
        )
    }

    /**
     * An exception thrown here inside flatMap ends the chain through the error callback, which
     * only logs it.
     */
    private fun refreshLicenses(booksState: BookListState): Single<out BookListState> {
        return if (booksState is BookListState.BookList) {
            // Missing user aborts the refresh with an unauthorized exception before any license
            // request is made.
            val userId = loginRepository.currentUser?.userId ?: throw MozaWebUnauthorizedException()
            licensesRepository.getLicensesFromWeb(userId)
                .map { upToDate ->
                    if (upToDate.isSuccess) {
                        booksState
                    } else {
                        BookListState.BookListError(
                            1
                        )
                    }
                }
        } else {
            // Any state other than a book list is reported as an error, even BookListUpToDate.
            Single.just(BookListState.BookListError(1))
        }
    }

    fun refreshBookletList(forceRefresh: Boolean = false) {
        disposables.add(
            bookletsRepository.refreshMbBooklets(forceRefresh)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { state ->
                        if (state.isSuccess && state.source == 1) {
                            eventBus.post(PublicationsLoadedEvent.BOOKLETS_LOADED())
                        }
                    }, { error ->
                        Timber.e(error)
                    }
                )
        )
    }

    fun unsubscribe() {
        if (!disposables.isDisposed) {
            // clear disposes the current subscriptions but keeps the container usable, so later
            // refresh calls still work.
            disposables.clear()
        }
    }

    /**
     * Removes all books that aren't in the list with remote ones.
     */
    private fun cleanUp(bookIdsFromWeb: List<String>) {
        Timber.d("clean up")
        // Runs on the io scheduler, as part of doOnSuccess before the flatMaps, so database and
        // file deletion stay off the ui thread.
        val bookIdsFromDb = booksRepository.allMbBooks().map { it.bid }
        val deletableBookIds = getDeletableBookIds(bookIdsFromDb, bookIdsFromWeb)
        if (deletableBookIds.isEmpty()) {
            Timber.d("removed 0 books")
        } else {
            deletableBookIds.forEach { bid ->
                val downloadedBook = downloadedBooksRepository.getDownloadedBook(bid)
                // A book with no downloaded record has only its catalogue entry removed; nothing
                // on disk is touched.
                if (downloadedBook != null) {
                    // The download record is removed before the files, and the path is looked up
                    // by msCode rather than by bid.
                    downloadedBooksRepository.deleteBook(downloadedBook.msCode)
                    val filePath = fileManager.getBookPath(downloadedBook.msCode)
                    if (filePath != null) {
                        Utils.deleteRecursive(File(filePath), true, null)
                    }
                }
                booksRepository.deleteBook(bid)
                Timber.d("removed %d books", deletableBookIds.size)
            }
        }
    }

    /**
     * Keeps database ids not present in the web list, preserving order, e.g. db [a, b, c] and web
     * [b] give [a, c]; duplicate db ids that are absent from the web list stay duplicated.
     */
    fun getDeletableBookIds(bookIdsFromDb: List<String>, bookIdsFromWeb: List<String>): List<String> {
        // Converting to a set makes each membership check in removeAll a hash lookup instead of a
        // list scan.
        val setFromWeb = bookIdsFromWeb.toSet()
        return bookIdsFromDb.toMutableList().apply { removeAll(setFromWeb) }.toList()
    }

}
