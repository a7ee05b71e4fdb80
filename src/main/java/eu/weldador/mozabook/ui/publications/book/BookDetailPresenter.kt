/*
 * Backs a book detail screen. getDocument loads a book by id, stores it and shows it. attachView
 * subscribes to download events and passes those for the stored book to the view. The stored book
 * starts as INVALID_DATA and only a valid load replaces it, so event matching and canDownloadBook
 * depend on an earlier getDocument. Queue and download state come from DownloadManager.
 */
package eu.weldador.mozabook.ui.publications.book

import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.publications.GetBookUseCase
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.DownloadBookEvent
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import javax.inject.Inject
import timber.log.Timber

class BookDetailPresenter @Inject constructor(
        private val getBookUseCase: GetBookUseCase,
        private val downloadManager: DownloadManager,
        private val serverPreferences: ServerPreferences,
        private val eventBus: RxEventBus,
        private val schedulerProvider: BaseSchedulerProvider
) : BasePresenter<DocumentDetailsView>() {

    /**
     * Holds the sentinel until a valid book arrives. The event filter and canDownloadBook both
     * read it.
     */
    var book: MbBookWithLicenseAndDownloadData = MbBookWithLicenseAndDownloadData.INVALID_DATA

    override fun attachView(view: DocumentDetailsView) {
        super.attachView(view)
        unSubscribeOnDetachView(
            eventBus.filteredObservable(DownloadBookEvent::class.java)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe { event ->
                        // the currently attached view, not the one passed in
                        val currentView = this@BookDetailPresenter.view ?: return@subscribe
                        // Only events whose bookId equals the stored book's id reach the view.
                        if (event.bookId != book.bookId()) return@subscribe
                        // download status codes
                        when (event.status) {
                            // A missing message falls back to empty text. DONE and
                            // DOWNLOAD_STOPPED both end the download on the view, and any status
                            // not listed is ignored.
                            DownloadBookEvent.STATUS_DOWNLOAD_IN_PROGRESS -> currentView.updateProgress(
                                    event.message ?: "", event.progress)
                            DownloadBookEvent.STATUS_DONE -> currentView.downloadFinished()
                            DownloadBookEvent.STATUS_DOWNLOAD_STOPPED -> currentView.downloadFinished()
                            DownloadBookEvent.STATUS_QUEUED -> currentView.bookPlacedInQueue()
                            DownloadBookEvent.STATUS_DOWNLOAD_START -> currentView.startDownload()
                        }
                    })
    }

    fun getDocument(publicationId: String) {
        // Kept only to log how many milliseconds the load took.
        val startTime = System.currentTimeMillis()
        unSubscribeOnDetachView(getBookUseCase(publicationId)
                .doOnSuccess { book ->
                    if (book != MbBookWithLicenseAndDownloadData.INVALID_DATA) {
                        // This runs before observeOn moves to the ui scheduler. An invalid result
                        // leaves the previous book in place.
                        this.book = book
                    }
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ book ->
                    if (MbBookWithLicenseAndDownloadData.INVALID_DATA != book) {
                        // An invalid result is not displayed, but its load time is still logged.
                        view?.displayDocument(book)
                    }
                    Timber.d("book (${book.bookId()}) loaded in ${System.currentTimeMillis() - startTime}ms")
                }, { e ->
                    Timber.e(e)
                }))
    }

    fun isBookInQueue(bookId: String): Boolean = downloadManager.isBookInDownloadQueue(bookId)

    fun isBookDownloading(bookId: String): Boolean = downloadManager.isBookDownloading(bookId)

    fun canDownloadBook(bookId: String): Boolean {
        // Returns false until a valid book has loaded. After that it is true only when the book is
        // not downloaded and no download is active for the given bookId.
        if (book == MbBookWithLicenseAndDownloadData.INVALID_DATA) return false
        return !book.downloaded() && !isBookDownloading(bookId)
    }

    fun isBuyButtonVisible(book: MbBookWithLicenseAndDownloadData): Boolean {
        // A disabled web shop hides the button. Otherwise the button shows only for an unlicensed
        // book with a non-empty purchase URL.
        val disableWebShop = serverPreferences.isWebShopDisabled
        if (disableWebShop) {
            return false
        }
        return !isBookLicensed(book) && !book.purchaseUrl().isNullOrEmpty()
    }

    fun isBookDemo(book: MbBookWithLicenseAndDownloadData): Boolean = book.isDemo()

    fun isBookLicensed(book: MbBookWithLicenseAndDownloadData): Boolean = book.isLicensed()

}
