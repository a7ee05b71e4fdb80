/*
 * Presenter behind a PDF book viewer: it loads one book, keeps its per-page data, and converts
 * between page indexes, page numbers and printed page labels. loadBook is the entry point. It
 * fetches the book, fills bookInfo, documentPageMap, extraList and tocList on the io scheduler,
 * builds the page-number printers, and then calls init, which refreshes layers from the web when
 * online and afterwards runs getLayers. Every Rx chain subscribes on io, delivers on ui and is
 * registered with unSubscribeOnDetachView. Most helpers dereference bookInfo, book or the printers
 * with !!, so they must run only after loadBook has succeeded. Reading position and two-page mode
 * are stored per user in the recently-opened-books file.
 */
package eu.weldador.mozabook.ui.bookviewer

import android.content.Context
import android.util.SparseArray
import android.view.View

import dagger.Lazy

import eu.weldador.mozabook.beans.DocumentPage
import eu.weldador.mozabook.beans.TocItem
import eu.weldador.mozabook.data.LocalBooksRepository
import eu.weldador.mozabook.data.layers.Layer
import eu.weldador.mozabook.data.layers.LayerItem
import eu.weldador.mozabook.data.layers.LayersRepository
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.preferences.IntPreferenceType
import eu.weldador.mozabook.data.publications.DocumentHelper
import eu.weldador.mozabook.data.publications.PageHelper
import eu.weldador.mozabook.data.publications.SinglePageNumberPrinter
import eu.weldador.mozabook.data.publications.TwoPageLayoutDemoNumberPrinter
import eu.weldador.mozabook.data.publications.TwoPageLayoutNumberPrinter
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.database.entities.BookInfo
import eu.weldador.mozabook.database.entities.Bookmark
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.bookmarks.AddOrRemoveBookmarksUseCase
import eu.weldador.mozabook.domain.bookmarks.BookmarkState
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase
import eu.weldador.mozabook.domain.publications.GetBookUseCase
import eu.weldador.mozabook.domain.publications.PrepareDownloadState
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.managers.ExtraManager
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.managers.data.DownloadData
import eu.weldador.mozabook.net.entities.AuthResponse
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.DownloadBookEvent
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.ui.adapters.items.ThumbItem
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.FileUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.extensions.toRomanNumeral
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * bookId is the injected book code used for layers, recent-book settings and licence checks. The
 * local books repository is a dagger Lazy, so it is only resolved on the first get(), which
 * loadBook performs on the io scheduler. The four preference objects are public so the view can
 * read the stored pencil and highlight choices.
 */
class PdfBookPresenter @Inject constructor(
    @Named("pdf_ms_code") private val bookId: String,
    private val downloadedBooksRepository: Lazy<LocalBooksRepository>,
    private val licensesRepository: LicensesRepository,
    private val layersRepository: LayersRepository,
    private val loginRepository: LoginRepository,
    private val addOrRemoveBookmarksUseCase: AddOrRemoveBookmarksUseCase,
    private val extrasDao: ExtrasDao,
    private val pageHelper: PageHelper,
    private val fileManager: FileManager,
    private val downloadManager: DownloadManager,
    private val extraManager: ExtraManager,
    private val downloadBookUseCase: DownloadBookUseCase,
    private val eventBus: RxEventBus,
    private val getBookUseCase: GetBookUseCase,
    @param:Named("pencil_thick_preference") val pencilThickPreference: IntPreferenceType,
    @param:Named("pencil_color_preference") val pencilColorPreference: IntPreferenceType,
    @param:Named("highlight_thick_preference") val highlightThickPreference: IntPreferenceType,
    @param:Named("highlight_color_preference") val highlightColorPreference: IntPreferenceType,
    private val schedulerProvider: BaseSchedulerProvider
) : BasePresenter<PdfBookView>() {

    /**
     * Stays null until the first successful loadBook, which sets it inside doOnSuccess.
     * getCorrectedPageNumber, getPageFromCorrectedPage and isPackageVersionSupported dereference
     * it with !!.
     */
    var bookInfo: BookInfo? = null
    /**
     * Set only in the success callback of loadBook. It doubles as the "already loaded" guard and
     * is dereferenced by getThumbItems and isUpdateAvailable.
     */
    private var book: MbBookWithLicenseAndDownloadData? = null
    /**
     * Replaced by loadBook. getTocItemMap builds its map from this list only once, so a later
     * replacement does not reach an already-built map.
     */
    var tocList: List<TocItem> = emptyList()
        get() = field
        set(value) {
            field = value
        }
    /**
     * Null before loading; getExtraList turns that into an empty list.
     */
    private var extraList: List<Extra>? = null
    private var tocItemMap: Map<Int, TocItem>? = null
    /**
     * Keys are 1-based page numbers, filled by getDocumentPages during loadBook.
     */
    var documentPageMap: SparseArray<DocumentPage>? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Remembers whether the last getLayers pass showed any layer. When the next pass finds none,
     * this is what triggers turning the icon off and refreshing the page exactly once.
     */
    private var hasActiveLayers: Boolean = false
    /**
     * Tracks whether the solution layer is currently shown, so displaySolutionLayer is only called
     * when that state flips.
     */
    var isSolutionLayerActive: Boolean = false

    /**
     * All three printers are created together in initPagePrinters. Before that they are null, and
     * the page-label methods would throw on their !!.
     */
    private var singlePageNumberPrinter: SinglePageNumberPrinter? = null
    private var twoPageLayoutNumberPrinter: TwoPageLayoutNumberPrinter? = null
    private var twoPageLayoutDemoNumberPrinter: TwoPageLayoutDemoNumberPrinter? = null

    /**
     * Runs only when a view is attached and the network reports internet access. It refreshes the
     * layers from the web and then calls getLayers; offline, getLayers is not reached from here.
     * Errors are only logged.
     */
    private fun init() {
        val view = view ?: return
        val networkManager = NetworkConnectivity()
        if (networkManager.isInternetAvailable(view.context)) {
            // The fetched value itself is ignored. Completion merely signals that the repository
            // is fresh enough for getLayers to read.
            val layers = layersRepository.getLayersFromWeb(bookId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
            unSubscribeOnDetachView(
                layers.subscribe(
                    { getLayers() }
                ) { throwable -> Timber.e(throwable) })
        }
    }

    /**
     * JvmOverloads lets Java callers omit the formatter. The default is evaluated at each call
     * from the current Language locale, and both Language lookups are forced with !!.
     */
    @JvmOverloads
    fun loadBook(msCode: String?, numberFormatter: NumberFormat? = NumberFormat.getInstance(Language.getInstance()!!.currentLocale!!)) {
        // A finished load makes later calls no-ops. While the first load is still running, book is
        // still null, so a second call starts another load.
        if (book != null) {
            return
        }
        // The doOnSuccess block sits upstream of subscribeOn(io), so the blocking repository reads
        // run off the ui thread. They also complete before the success callback reads bookInfo.
        // init is chained with doAfterSuccess, so layer loading starts only after the book has
        // been emitted.
        val bookSingle = getBookUseCase.invoke(msCode!!)
            .doOnSuccess { book ->
                documentPageMap = getDocumentPages(book)
                downloadedBooksRepository.get().let { localBooksRepository ->
                    bookInfo = localBooksRepository.getBookInfo().blockingGet()
                    extraList = localBooksRepository.getExtras()
                    tocList = localBooksRepository.getToc()
                }
            }.doAfterSuccess { init() }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        unSubscribeOnDetachView(
            bookSingle.subscribe(
                { book ->
                    this.book = book
                    // Safe to force because doOnSuccess has just assigned bookInfo. The printers
                    // are built before the view check, so page labels work even if the view
                    // detached meanwhile.
                    val firstPageNum = bookInfo!!.pdfFirstPageNum
                    initPagePrinters(book.pagesNumber(), firstPageNum, numberFormatter)
                    val view = view ?: return@subscribe
                    view.displayDocument(book)
                },
                { throwable ->
                    Timber.e(throwable)
                    val view = view ?: return@subscribe
                    view.exitPdfWithError()
                }
            )
        )
    }

    /**
     * The formatter is forced here, so a null formatter passed to loadBook fails at this point.
     * The same instance is shared by all three printers.
     */
    private fun initPagePrinters(nmbOfPages: Int, firstPageNum: Int, numberFormatter: NumberFormat?) {
        singlePageNumberPrinter = SinglePageNumberPrinter(nmbOfPages, firstPageNum, numberFormatter!!)
        twoPageLayoutNumberPrinter = TwoPageLayoutNumberPrinter(nmbOfPages, firstPageNum, numberFormatter)
        twoPageLayoutDemoNumberPrinter = TwoPageLayoutDemoNumberPrinter(nmbOfPages, firstPageNum, numberFormatter)
    }

    /**
     * Keys are 1-based page numbers. A demo book only gets its demo pages, so the map is sparse:
     * demo pages "1-2,6" give keys 1, 2 and 6. Demo pages absent from the repository are
     * skipped.
     */
    private fun getDocumentPages(data: MbBookWithLicenseAndDownloadData): SparseArray<DocumentPage> {
        val result = SparseArray<DocumentPage>()
        if (data.isDemo()) {
            val demoNumbers = DocumentHelper.getDemoPagesIntList(data.demoPages())
            // Content rects for all demo pages are fetched in one call, then looked up per page
            // number.
            val demoRectsMap = downloadedBooksRepository.get().getContentRectsForPages(demoNumbers)
            var pageNum = 0
            for (number in demoNumbers) {
                val mNumber = number
                val page = downloadedBooksRepository.get().getPageByNumber(mNumber)

                if (page != null) {
                    // The page's extras are requested with its pdfWidth truncated to Int.
                    page.extras = downloadedBooksRepository.get().getExtrasForPage(mNumber, page.pdfWidth.toInt())

                    // Without rects for this number, the page keeps whatever content rects it
                    // already had.
                    val rectList = demoRectsMap[mNumber]
                    if (rectList != null) {
                        page.setContentRects(mNumber, rectList)
                    }
                    pageNum = mNumber
                    // The key is the demo page number itself, not a running count, which is what
                    // makes the map sparse.
                    result.put(pageNum, page!!)
                }
            }
        } else {
            val pages = downloadedBooksRepository.get().getPages()
            val extras = downloadedBooksRepository.get().getExtras()
            // Null rect entries are dropped before the list is handed to each page.
            val rects = downloadedBooksRepository.get().getContentRects().filterNotNull()
            // The DAO receives this book's id together with the full extras list before the pages
            // are built.
            extrasDao.checkAndUpdateDownloadedExtras(data.bookId(), extras)

            var pageNum = 0
            // A null page list from the repository throws here.
            for (page in pages!!) {
                // The pre-increment gives the first page key 1. Each page receives the complete
                // extras and rects lists along with its own number.
                page.initFromLists(++pageNum, extras)
                page.setContentRects(pageNum, rects)
                result.put(pageNum, page)
            }
        }
        return result
    }

    /**
     * Three steps. Zip the stored book info with the stored layers to decide whether layers are
     * visible at all. Show or hide the icon on ui. Then, back on io, fetch the active layers or
     * emit HAS_NO_LAYERS. The declared Unit? return is always Unit.
     */
    fun getLayers(): Unit? {
        val bookInfoSingle = downloadedBooksRepository.get().getBookInfo()
        val layersSingle = layersRepository.getLayers(bookId)

        // Visible when the book has a solution, or failing that, when at least one layer exists.
        // Example: no solution and an empty layer list give false, so hideLayer runs and the
        // subscriber below does nothing.
        val resultSingle = bookInfoSingle.zipWith(layersSingle,
            BiFunction { bookInfo, layerWithActiveData ->
                if (bookInfo.hasSolution()) {
                    true
                } else {
                    layerWithActiveData.isNotEmpty()
                }
            }
        ).observeOn(schedulerProvider.ui())
            .doOnSuccess { isLayerVisible ->
                val view = view ?: return@doOnSuccess

                if (isLayerVisible) {
                    view.displayLayersIcon()
                } else {
                    view.hideLayer()
                }
            }.observeOn(schedulerProvider.io())
            .flatMap { isLayerVisible ->
                if (isLayerVisible)
                    getActiveLayers()
                else
                    Single.just(LayersState.HAS_NO_LAYERS())
            }.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        unSubscribeOnDetachView(
            resultSingle.subscribe(
                { result ->
                    if (result.state != LayersState.STATE_HAS_NO_LAYERS) {
                        val view = view ?: return@subscribe
                        val layers = result.layers!!
                        // Stays true only when none of the active items is the solution layer.
                        var isSolutionLayerEnabled = true
                        for (item in layers) {
                            if (item.isSolutionLayer) {
                                isSolutionLayerEnabled = false
                            }
                        }

                        // A solution layer that was shown but is no longer among the active items
                        // gets hidden.
                        if (isSolutionLayerActive && isSolutionLayerEnabled) {
                            isSolutionLayerActive = false
                            view.displaySolutionLayer(false)
                        }

                        // Going from some active layers to none turns the icon off and refreshes
                        // the page, then stops. If none were active before either, the loop below
                        // does nothing and the icon is left as is.
                        if (layers.isEmpty() && hasActiveLayers) {
                            hasActiveLayers = false
                            view.setLayersIconActive(false)
                            view.refreshPage()
                            return@subscribe
                        }

                        // Each item marks layers as active. The solution layer is switched on only
                        // if it is not shown already; every other item is passed to displayLayer,
                        // with its layer forced by !!.
                        for (data in layers) {
                            hasActiveLayers = true

                            if (data.isSolutionLayer) {
                                if (!isSolutionLayerActive) {
                                    isSolutionLayerActive = true
                                    view.displaySolutionLayer(true)
                                }
                            } else {
                                val layer = data.layer
                                view.displayLayer(layer!!)
                            }
                        }

                        if (hasActiveLayers) {
                            view.setLayersIconActive(true)
                        }
                    }
                }
            ) { e -> Timber.e(e) }
        )
        return Unit
    }

    /**
     * Synchronous repository call that runs on the caller's thread.
     */
    fun getExtrasForPage(page: Int, pdfWidth: Int): List<Extra> {
        return downloadedBooksRepository.get().getExtrasForPage(page, pdfWidth)
    }

    private fun getActiveLayer(layerId: String): Single<Layer> {
        return layersRepository.getLayer(layerId)
    }

    /**
     * Wraps the repository's active-layer list in an ACTIVE_LAYERS state for getLayers.
     */
    private fun getActiveLayers(): Single<LayersState> {
        return layersRepository.getActiveLayers(bookId)
            .flatMap { layers -> Single.just(LayersState.ACTIVE_LAYERS(layers)) }
    }

    /**
     * INVALID_EXTRA stands for "not found" and is ignored. Otherwise the view jumps to the extra's
     * page and opens it there.
     */
    fun getExtraByLexikonId(lexikonId: String?) {
        val extraSingle = downloadedBooksRepository.get().getExtraSingle(lexikonId)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())

        unSubscribeOnDetachView(
            extraSingle.subscribe(
                { extra ->
                    val view = view
                    if (extra != Extra.INVALID_EXTRA && view != null) {
                        view.gotoPageAndOpenExtra(extra!!.page, extra.getterLexikonId())
                    }
                }
            ) { e -> Timber.e(e) }
        )
    }

    /**
     * The layers cache is invalidated after the base detach, so the next getLayers reads fresh
     * data.
     */
    override fun detachView() {
        super.detachView()
        layersRepository.invalidateCache()
    }

    /**
     * The icon is active when the result is not the INVALID_BOOKMARK() instance, compared by
     * reference.
     */
    fun getBookmark(page: Int) {
        val bookmarkSingle = addOrRemoveBookmarksUseCase.getBookmark(page)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        unSubscribeOnDetachView(
            bookmarkSingle.subscribe(
                { bookmark ->
                    val view = view ?: return@subscribe
                    view.activateBookmarkIcon(bookmark !== Bookmark.INVALID_BOOKMARK())
                }
            ) { throwable -> Timber.e(throwable) }
        )
    }

    /**
     * Only the inserted and deleted states change the icon; any other result leaves it unchanged.
     */
    fun addOrRemoveBookmark(bookmark: Bookmark) {
        val activatedBookmarkSingle = addOrRemoveBookmarksUseCase.addOrRemoveBookmark(bookmark)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        unSubscribeOnDetachView(
            activatedBookmarkSingle.subscribe(
                { result ->
                    val view = view ?: return@subscribe
                    if (result.state == BookmarkState.STATE_INSERTED) {
                        view.activateBookmarkIcon(true)
                    } else if (result.state == BookmarkState.STATE_DELETED) {
                        view.activateBookmarkIcon(false)
                    }
                }
            ) { throwable -> Timber.e(throwable) }
        )
    }

    /**
     * Builds one ThumbItem per page, numbered from 1, with the bookmarks map checked by that
     * 1-based number. Pages are enabled for the whole book when the user has full view rights,
     * holds a licence for it, or it is a promo. Otherwise only demo pages are enabled.
     */
    fun getThumbItems(userId: Int, nmbOfPages: Int, demoPages: String?, isPromo: Boolean) {
        val licensedBookCodes = licensesRepository.getLicensedBookCodesSingle(userId)
        val bookmarks = addOrRemoveBookmarksUseCase.getBookmarks()

        val thumbListSingle = licensedBookCodes.zipWith(bookmarks,
            BiFunction { licenses, bookmarksExistence ->
                val result = ArrayList<ThumbItem>(nmbOfPages)
                var page = 0
                // The || short-circuits, so book!! is evaluated only when the user lacks all-view
                // rights.
                if (loginRepository.hasAllViewRight() || licenses.contains(book!!.bookId()) || isPromo) {
                    while (page < nmbOfPages) {
                        result.add(ThumbItem(++page, true, bookmarksExistence.containsKey(page)))
                    }
                } else {
                    // Demo indexes are 0-based while thumb pages are 1-based, hence page - 1.
                    // Example: 4 pages with demo indexes [0, 2] enable thumbs 1 and 3.
                    val startEndDemoPages = DocumentHelper.getDemoPageIndexesList(demoPages)
                    while (page < nmbOfPages) {
                        result.add(ThumbItem(++page,
                            startEndDemoPages.contains(page - 1), bookmarksExistence.containsKey(page)))
                    }
                }
                result
            }
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        unSubscribeOnDetachView(
            thumbListSingle.subscribe(
                { thumbItems ->
                    val view = view ?: return@subscribe
                    view.displayThumbs(thumbItems)
                }
            ) { throwable -> Timber.e(throwable) }
        )
    }

    fun getPrintablePage(pageNumber: Int, nmbOfPages: Int, twoPageMode: Boolean): String {
        // Only the upper bound is clamped. Example: page 12 of a 10-page book prints as page 10.
        val customPageNumber = if (pageNumber > nmbOfPages) nmbOfPages else pageNumber
        return if (twoPageMode) {
            twoPageLayoutNumberPrinter!!.getCurrentPagePairInBook(customPageNumber)
        } else {
            singlePageNumberPrinter!!.getCurrentPageInBook(customPageNumber)
        }
    }

    fun getPrintableDemoPage(demoPageIndex: Int, demoPages: List<Int>, twoPageMode: Boolean): String {
        var pageIndex = demoPageIndex

        // A negative index becomes 0. demoPages must be non-empty, or the clamp below
        // yields -1 and the lookup fails.
        if (pageIndex < 0) {
            pageIndex = 0
        }

        if (pageIndex >= demoPages.size) {
            pageIndex = demoPages.size - 1
        }

        // In two-page mode, index 0 shows the first demo page alone, and any index whose doubled
        // value reaches the list size shows the last demo page alone. Other indexes pair demo
        // entries 2i-1 and 2i. The +1 turns 0-based demo indexes into page numbers. Example: demo
        // [0, 1, 4, 5] with index 1 pairs pages 2 and 5, while index 2 gives page 6 alone.
        if (twoPageMode) {
            return if (pageIndex == 0) {
                val firstDemoPage = demoPages[0] + 1
                singlePageNumberPrinter!!.getCurrentPageInBook(firstDemoPage)
            } else if (pageIndex * 2 >= demoPages.size) {
                val lastDemoPage = demoPages[demoPages.size - 1] + 1
                singlePageNumberPrinter!!.getCurrentPageInBook(lastDemoPage)
            } else {
                val pageNumberToDisplay = demoPages[pageIndex * 2 - 1] + 1
                val secondPageNumberToDisplay = demoPages[pageIndex * 2] + 1
                twoPageLayoutDemoNumberPrinter!!.getCurrentPagePairInBook(pageNumberToDisplay,
                    secondPageNumberToDisplay)
            }
        } else {
            val pageNumberToDisplay = demoPages[pageIndex] + 1
            return singlePageNumberPrinter!!.getCurrentPageInBook(pageNumberToDisplay)
        }
    }

    /**
     * First clamps to 1..nmbOfPages, then rounds an odd page down to even. Examples: 5 gives 4, 1
     * gives 0, 6 stays 6.
     */
    fun getModifiedPageForTwoPageMode(savedPage: Int, nmbOfPages: Int): Int {
        var startPosition = savedPage
        if (startPosition < 1) {
            startPosition = 1
        }
        if (startPosition > nmbOfPages) {
            startPosition = nmbOfPages
        }
        return if (startPosition % 2 == 1) startPosition - 1 else startPosition
    }

    fun getPageFromIndex(pageIndex: Int, nmbOfPages: Int, twoPageMode: Boolean, isRtl: Boolean): Int {
        return pageHelper.getPage(pageIndex, nmbOfPages, twoPageMode, isRtl)
    }

    /**
     * With a negative first-page offset, pages that would fall at or below zero are labelled with
     * the PDF page number in Roman numerals. Example: offset -3 labels page 2 as "II" and page 5
     * as "2". Otherwise the label is pageNumber + offset - 1, so offset 3 labels page 1 as "3".
     */
    fun getCorrectedPageNumber(pageNumber: Int): String {
        val firstPageNumber = bookInfo!!.pdfFirstPageNum
        if (firstPageNumber < 0) {
            val page = firstPageNumber + pageNumber

            return (if (page <= 0) pageNumber.toRomanNumeral() else page).toString()
        }
        return (pageNumber + firstPageNumber - 1).toString()
    }

    fun getPageFromCorrectedPage(page: Int): Int {
        return getPageFromCorrectedPage(page, bookInfo!!.pdfFirstPageNum)
    }

    /**
     * Inverts getCorrectedPageNumber. Example: offset -3 maps label 2 back to page 5, and offset 3
     * maps label 3 back to page 1.
     */
    private fun getPageFromCorrectedPage(page: Int, pdfFirstPageNum: Int): Int {
        return if (pdfFirstPageNum < 0) {
            (page + Math.abs(pdfFirstPageNum.toDouble())).toInt()
        } else {
            page - pdfFirstPageNum + 1
        }//offset number can't be 0, so we need to subtract one page to equalize that
    }

    fun getPageIndexFromPageNumber(pageNumber: Int, nmbOfPages: Int, twoPageMode: Boolean, isRtl: Boolean): Int {
        return pageHelper.getPageIndex(pageNumber, nmbOfPages, twoPageMode, isRtl)
    }

    /**
     * A negative index is treated as 0 before any two-page conversion.
     */
    fun getThumbIndex(pageIndex: Int, nmbOfPages: Int, isRtl: Boolean, twoPageMode: Boolean): Int {
        val modifiedPageIndex = if (pageIndex < 0) 0 else pageIndex

        return if (twoPageMode) {
            pageHelper.convertToOnePageModeIndex(modifiedPageIndex, nmbOfPages, isRtl)
        } else {
            modifiedPageIndex
        }
    }

    /**
     * An empty demo list falls back to the first index, or to the last one in RTL. Otherwise the
     * index is clamped to the demo list, converted from two-page mode using the demo count, and
     * mirrored within the list for RTL. The demo page index is then mirrored across the whole book
     * for RTL. Example: RTL, 10 pages, demo [0, 3, 7], index 0: list position 2 gives 7, and 10 -
     * 7 - 1 gives 2.
     */
    fun getDemoThumbIndex(pageIndex: Int, nmbOfPages: Int, isRtl: Boolean, twoPageMode: Boolean, demoPages: List<Int>): Int {
        if (demoPages.isEmpty()) {
            return if (isRtl) nmbOfPages - 1 else 0
        }

        var modifiedPageIndex = pageIndex

        if (modifiedPageIndex < 0) {
            modifiedPageIndex = 0
        }

        if (modifiedPageIndex >= demoPages.size) {
            modifiedPageIndex = demoPages.size - 1
        }

        if (twoPageMode) {
            modifiedPageIndex = pageHelper.convertToOnePageModeIndex(modifiedPageIndex,
                demoPages.size, isRtl)
        }

        val index = if (isRtl) demoPages.size - modifiedPageIndex - 1 else modifiedPageIndex
        val demoPageIndex = demoPages[index]

        return if (isRtl) nmbOfPages - demoPageIndex - 1 else demoPageIndex
    }

    /**
     * Returns the saved last page for this book from the current user's recent-books file, or -1
     * when there is none. The current user is forced with !!.
     */
    fun getBookPageSettings(context: Context): Int {
        val recentBookList = FileUtils.readRecentlyOpenedLocalFile(context,
            loginRepository.currentUser!!.username)

        if (recentBookList != null && recentBookList.isNotEmpty() && recentBookList.containsKey(bookId)) {
            val book = recentBookList[bookId]
            return book!!.lastViewPage
        }
        return -1
    }

    /**
     * Returns adjusted page index that is opened according to settings(one/two page, rtl).
     * @return adjusted page index .
     */
    fun getAdjustedPageIndex(nmbOfPages: Int, twoPageMode: Boolean, isRtl: Boolean, context: Context): Int {
        // With no saved page, the first page in reading direction is used. The index is then
        // capped at the last page before the helper adapts it to the layout.
        var pageIndex = getBookPageSettings(context)
        if (pageIndex == -1) {
            pageIndex = if (isRtl) nmbOfPages - 1 else 0
        }

        if (pageIndex > nmbOfPages - 1) {
            pageIndex = nmbOfPages - 1
        }

        return pageHelper.getAdjustedPageIndex(pageIndex, nmbOfPages, twoPageMode, isRtl)
    }

    /**
     * Two-page mode is stored as the string "1"; a missing entry means single-page mode.
     */
    fun isInTwoPageMode(context: Context): Boolean {
        val recentBookList = FileUtils
            .readRecentlyOpenedLocalFile(context, loginRepository.currentUser!!.username)

        if (recentBookList.containsKey(bookId)) {
            val book = recentBookList[bookId]
            return book!!.isTwoPageMode == "1"
        }
        return false
    }

    /**
     * The index is saved in one-page form, so getAdjustedPageIndex can restore it in either mode.
     * The record is written as a one-element list into the current user's recent-books file.
     */
    fun saveBookSettings(lastPageIndex: Int, nmbOfPages: Int, twoPageMode: Boolean, isRtl: Boolean, context: Context) {
        val modifiedPageIndex = if (twoPageMode) {
            pageHelper.convertToOnePageModeIndex(lastPageIndex, nmbOfPages, isRtl)
        } else {
            lastPageIndex
        }

        val twoPageModeValue = if (twoPageMode) "1" else "0"
        val books = ArrayList<AuthResponse.Book>(1)
        books.add(AuthResponse.Book(bookId, modifiedPageIndex, DateUtils.getCurrentFormattedDate(), "0", twoPageModeValue))

        FileUtils.updateRecentlyOpenedBookList(context, books,
            loginRepository.currentUser!!.username, false)
    }

    /**
     * A null layer passes a null id through. An INVALID_LAYER result is not displayed.
     */
    fun loadLayerItems(layer: Layer?) {
        val layerItemSingle = layersRepository.initLayerFromDb(bookId, layer?.layerId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        unSubscribeOnDetachView(
            layerItemSingle.subscribe(
                { updatedLayer ->
                    if (updatedLayer != Layer.INVALID_LAYER) {
                        view?.displayLayer(updatedLayer)
                    }
                }
            ) { e -> Timber.e(e) }
        )
    }

    /**
     * The clicked view is forced with !! once the layer arrives, so a null v throws in the
     * callback.
     */
    fun handleLayerItemClick(v: View?, layerItem: LayerItem) {
        val layerSingle = getActiveLayer(layerItem.layerId)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
        unSubscribeOnDetachView(
            layerSingle.subscribe(
                { layer ->
                    val layersView = view ?: return@subscribe
                    layersView.playExtraFromLayer(v!!, layer, layerItem)
                }
            ) { e -> Timber.e(e) }
        )
    }

    fun getDownloadingBooksSizeMap(): List<DownloadData> {
        return downloadManager.downloadingBooksData
    }

    fun isBookDeletedFromInfoScreen(msCode: String?): Boolean {
        return fileManager.getBookPath(msCode) == null
    }

    fun isExtraDownloading(lexikonId: String?): Boolean {
        return extraManager.isExtraDownloading(lexikonId)
    }

    /**
     * A book placed in the queue starts the download right away. No-space and failed states are
     * reported to the view, and any other state is ignored.
     */
    fun prepareDownload(downloadData: DownloadData) {
        val downloadSingle = downloadBookUseCase
            .prepareBookDownload(downloadData.bookId, downloadData)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        unSubscribeOnDetachView(
            downloadSingle.subscribe(
                { state ->
                    if (state is PrepareDownloadState.BookInQueue) {
                        startDownload(downloadData.bookId)
                    } else {
                        val view = view ?: return@subscribe
                        if (state is PrepareDownloadState.NotEnoughSpace) {
                            view.displayNotEnoughSpaceError()
                        } else if (state is PrepareDownloadState.Failed) {
                            view.displayToast(Language.getLocalizedString("book.download.interrupted"))
                        }
                    }
                }
            ) { throwable -> Timber.e(throwable) }
        )
    }

    /**
     * The queued event is posted first. The view is then forced with !!, which throws if it has
     * detached.
     */
    private fun startDownload(bookId: String) {
        eventBus.post(DownloadBookEvent.bookPlacedInQueueEvent(bookId))
        view!!.startDownload()
    }

    /**
     * An INVALID_DATA result, compared by reference, means there is no update to show.
     */
    fun getBookForUpdate(bookId: String?) {
        val bookSingle = getBookUseCase.invoke(bookId!!)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        unSubscribeOnDetachView(
            bookSingle.subscribe(
                { updatedBook ->
                    if (updatedBook !== MbBookWithLicenseAndDownloadData.INVALID_DATA) {
                        val view = view ?: return@subscribe
                        view.displayUpdateDialog(updatedBook!!)
                    }
                }
            ) { throwable -> Timber.e(throwable) }
        )
    }

    /**
     * Synchronous DAO call that runs on the caller's thread.
     */
    fun getDownloadedExtra(lexikonId: String): Extra? = extrasDao.getDownloadedExtra(lexikonId)

    fun getExtraList(): List<Extra> {
        return extraList ?: emptyList()
    }

    /**
     * The map from page to TOC item is built lazily, once. When several items share a page, the
     * last one wins. It stays null while tocList is empty.
     */
    fun getTocItemMap(): Map<Int, TocItem>? {
        if (tocItemMap == null && !tocList.isEmpty()) {
            tocItemMap = HashMap(tocList.size)
            for (item in tocList) {
                (tocItemMap as HashMap<Int, TocItem>)[item.page] = item
            }
        }
        return tocItemMap
    }

    /**
     * Forces bookInfo, so it is only valid after loading. Package version 3 is the minimum
     * accepted.
     */
    val isPackageVersionSupported: Boolean
        get() = bookInfo!!.packageVersion >= 3

    /**
     * An update counts only if the book has one and its package version is at least 3.
     */
    val isUpdateAvailable: Boolean
        get() = book!!.hasUpdate() && book!!.packageVersion() >= 3

    /**
     * The four save methods store the chosen index in their injected preference.
     */
    fun savePencilThickness(thicknessIndex: Int) {
        pencilThickPreference.set(thicknessIndex)
    }

    fun savePencilColor(colorIndex: Int) {
        pencilColorPreference.set(colorIndex)
    }

    fun saveHighlightThickness(thicknessIndex: Int) {
        highlightThickPreference.set(thicknessIndex)
    }

    fun saveHighlightColor(colorIndex: Int) {
        highlightColorPreference.set(colorIndex)
    }

}
