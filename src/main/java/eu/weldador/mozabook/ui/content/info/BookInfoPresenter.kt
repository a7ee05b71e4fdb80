/*
 * Drives a book info screen: getBook loads a book through the use case, adds local info when it is
 * downloaded, caches it in book and pushes a plain or downloaded view state. attachView listens on
 * the event bus for download events of the cached book and turns their status codes into progress
 * and start or finish calls on the view. The user actions read the cached book and do nothing
 * without it, so getBook must succeed before they have any effect. Work runs on the io scheduler,
 * results arrive on the ui scheduler, and subscriptions are tied to view detach.
 */
package eu.weldador.mozabook.ui.content.info

import dagger.Lazy

import eu.weldador.mozabook.data.LocalBooksRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.publications.GetBookUseCase
import eu.weldador.mozabook.domain.publications.IsBookLicensedUseCase
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.DownloadAction
import eu.weldador.mozabook.rxbus.events.DownloadBookEvent
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.ui.content.Book
import eu.weldador.mozabook.ui.content.BookInfoView
import eu.weldador.mozabook.ui.content.DownloadProgress
import eu.weldador.mozabook.ui.content.DownloadStopped
import eu.weldador.mozabook.ui.content.DownloadedBook
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.analytics.MbAnalytics
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

class BookInfoPresenter @Inject constructor(
    private val getBookUseCase: GetBookUseCase,
    private val openPublicationUseCase: OpenPublicationUseCase,
    private val isBookLicensedUseCase: IsBookLicensedUseCase,
    private val loginRepository: LoginRepository,
    private val downloadManager: DownloadManager,
    private val lazyDownloadedBooksRepository: Lazy<LocalBooksRepository>,
    private val eventBus: RxEventBus,
    private val mozaBookLogger: MozaBookLogger,
    val schedulerProvider: BaseSchedulerProvider,
    val analyticsUtil: MbAnalytics
) : BasePresenter<BookInfoView>() {

    /**
     * Set by stopDownload so late progress events cannot replace the stopped state. Only a
     * STATUS_DOWNLOAD_START event clears it; a queued event does not.
     */
    private var killDownload = false
    /**
     * Last valid book from getBook. INVALID_DATA is never stored, so a failed load keeps the
     * previous value.
     */
    var book: MbBookWithLicenseAndDownloadData? = null

    override fun attachView(view: BookInfoView) {
        super.attachView(view)
        // The bus carries events for every book. Only events whose id matches the cached book are
        // handled, so events arriving before getBook succeeds are dropped.
        eventBus.filteredObservable(DownloadBookEvent::class.java)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { event ->
                    if (book == null || book?.bookId() != event.bookId) return@subscribe
                    // Events are ignored while no view is attached, and statuses not listed below
                    // have no effect.
                    getView()?.apply {
                        // status codes as sent in DownloadBookEvent
                        when (event.status) {
                            DownloadBookEvent.STATUS_QUEUED -> setStartDownloadProgress(event.bookId!!)
                            // With killDownload set, a pending progress event after a stop is
                            // dropped and DownloadStopped stays on screen.
                            DownloadBookEvent.STATUS_DOWNLOAD_IN_PROGRESS -> if (!killDownload) setViewState(
                                DownloadProgress(event.progress)
                            )
                            DownloadBookEvent.STATUS_DONE -> {
                                downloadFinished(event.bookId!!)
                            }
                            // Only logged; the stopped view state comes from stopDownload itself.
                            DownloadBookEvent.STATUS_DOWNLOAD_STOPPED -> Timber.d(
                                "download stopped; book id: %s",
                                event.bookId
                            )
                            DownloadBookEvent.STATUS_DOWNLOAD_START -> {
                                // A new start re-enables progress updates after an earlier stop.
                                killDownload = false
                                setStartDownloadProgress(event.bookId!!)
                            }
                        }
                    }
                },
                Timber::e
            )
            .unSubscribeOnDetachView()
    }

    fun getBook(bookId: String) {
        // Errors from any stage are only logged; the view gets no state.
        getBookUseCase(bookId)
            .flatMap {
                when {
                    // Passed on unchanged so the later stages can spot it by identity.
                    it === MbBookWithLicenseAndDownloadData.INVALID_DATA -> Single.just(it)
                    // The lazy repository is only created once a downloaded book is loaded.
                    it.downloaded() -> lazyDownloadedBooksRepository.get().getBookInfo()
                        .map { extras -> it.copy(info = extras) }
                    else -> Single.just(it)
                }
            }
            .doOnSuccess { if (it != MbBookWithLicenseAndDownloadData.INVALID_DATA) book = it }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    when {
                        // An invalid result leaves both the screen and the cached book unchanged.
                        it === MbBookWithLicenseAndDownloadData.INVALID_DATA -> return@subscribe
                        else -> when (it.downloaded()) {
                            true -> getView()?.setViewState(DownloadedBook(it))
                            else -> getView()?.setViewState(Book(it))
                        }
                    }
                },
                Timber::e
            )
            .unSubscribeOnDetachView()
    }

    /**
     * The click is logged before the checks. Nothing else happens until a book is cached and a
     * view is attached. A demo without demo pages shows the activation warning with the purchase
     * URL, or an empty string if there is none.
     */
    fun openDocument() {
        mozaBookLogger.logInteraction("click_button", "BookInfo", "book_open")
        val publication = book
        if (publication != null && view != null) {
            if (isBookLicensedUseCase.isBookDemo(publication) && !publication.hasDemoPages())
            view?.displayBookActivationWarning(publication.purchaseUrl().orEmpty())
            else {
                openPublicationUseCase.logOpening(publication)
                view?.openBook(publication.bookId())
            }
        }
    }

    fun prepareDownloadBook() {
        book?.let { document -> view?.displayDownloadBookDialog(document, getExtrasSize(document)) }
    }

    /**
     * Adds tool size only when it is positive: extra 500 and tool 200 give 700, while tool 0 gives
     * 500.
     */
    private fun getExtrasSize(document: MbBookWithLicenseAndDownloadData): Long {
        val size = document.extraSize()
        return if (document.toolSize() > 0) size + document.toolSize() else size
    }

    /**
     * The flag is set before the stop request is posted, so progress events already in flight are
     * dropped. DownloadStopped is shown even when no book is cached.
     */
    fun stopDownload() {
        book?.let {
            killDownload = true
            eventBus.post(DownloadAction.STOP_BOOK_DOWNLOAD(it.bookId()))
            mozaBookLogger.log("stop_download", "ms_code", it.bookId())
        }
        view?.setViewState(DownloadStopped)
    }

    /**
     * Offline books restart the download directly; the others get a confirmation dialog first.
     */
    fun updateBook() {
        book?.let {
            if (it.isOffline()) view?.startDownload(true)
            else view?.displayUpdateDialog(it)
        }
    }

    /**
     * Asks the download manager by id, whether or not a book is cached.
     */
    fun isBookInQueue(bookId: String) = downloadManager.isBookInDownloadQueue(bookId)

    fun isBookDownloading(bookId: String) = downloadManager.isBookDownloading(bookId)

    /**
     * False while no book is cached.
     */
    fun isDemoBook() = book?.let { isBookLicensedUseCase.isBookDemo(it) } ?: false

    /**
     * The checks run in order: all-view right, promo, license. After that a button needs a
     * non-empty purchase URL, so an unlicensed non-promo book without a URL gets none.
     */
    fun shouldDisplayPurchaseButton(book: MbBookWithLicenseAndDownloadData): Boolean {
        if (loginRepository.hasAllViewRight()) return false
        if (book.isPromo()) return false
        if (isBookLicensedUseCase.isBookLicensed(book)) return false
        return !book.purchaseUrl().isNullOrEmpty()
    }

    fun isBookLicensed(book: MbBookWithLicenseAndDownloadData) =
        isBookLicensedUseCase.isBookLicensed(book)
}
