/*
 * Drives the publication selector screen: it loads the book and booklet list for the chosen
 * filter, shows it, and handles opening, QR and classwork links, downloads, deletion, warnings and
 * the homework counter. Online lists come from the filtered publications use case. Offline lists
 * are built locally from downloaded books. Each list load goes through loadList, so only the
 * newest one can reach the view. createListItems wraps every non-empty list with filter tiles and
 * picks the active publication id. attachView must run first: it subscribes to the event bus, and
 * PublicationLoaded and download events from there reload the list or report download outcomes.
 */
package eu.weldador.mozabook.ui.publications

import android.accounts.NetworkErrorException
import android.content.Context
import android.util.Pair
import dagger.Lazy
import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.DocumentFunction
import eu.weldador.mozabook.data.filters.FiltersRepository
import eu.weldador.mozabook.data.homework.HomeworkRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.data.preferences.BooleanPreference
import eu.weldador.mozabook.data.preferences.BooleanPreferenceType
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.data.preferences.StringPreference
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.data.publications.UpdateWarningHelper
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.homeworknotifications.CreateHomeworkNotificationUseCase
import eu.weldador.mozabook.domain.logout.LogoutUseCase
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase
import eu.weldador.mozabook.domain.publications.FilteredPublicationsUseCase
import eu.weldador.mozabook.domain.publications.GetBookByQrUseCase
import eu.weldador.mozabook.domain.publications.GetBookUseCase
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase
import eu.weldador.mozabook.domain.publications.GetPublicationUseCase
import eu.weldador.mozabook.domain.publications.GetUpdatableBooksUseCase
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase
import eu.weldador.mozabook.domain.publications.PrepareDownloadState
import eu.weldador.mozabook.domain.publications.RefreshPublicationsUseCase
import eu.weldador.mozabook.domain.search.SearchUseCase
import eu.weldador.mozabook.managers.DocumentManager
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.managers.data.DownloadData
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.DownloadBookEvent
import eu.weldador.mozabook.rxbus.events.PublicationsLoadedEvent
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.CommandSource
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Named

class DocumentSelectorPresenter @Inject constructor(
    private val refreshPublicationsUseCase: RefreshPublicationsUseCase,
    private val openPublicationUseCase: OpenPublicationUseCase,
    private val getPublicationUseCase: GetPublicationUseCase,
    private val getBookUseCase: GetBookUseCase,
    private val getBookByQrUseCase: GetBookByQrUseCase,
    private val getUpdatableBooksUseCase: GetUpdatableBooksUseCase,
    private val downloadBookUseCase: DownloadBookUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val filtersRepository: FiltersRepository,
    private val searchUseCase: SearchUseCase,
    private val deleteBookUseCase: DeleteBookUseCase,
    private val getDownloadedBooksUseCase: GetDownloadedBooksUseCase,
    private val filteredPublicationsUseCase: FilteredPublicationsUseCase,
    private val loginRepository: LoginRepository,
    @Named("last_book_preference")
    private val lazyActiveDocumentPreference: Lazy<StringPreference>,
    @Named("show_delete_warning")
    private val lazyShowDeleteWarningPreference: Lazy<BooleanPreferenceType>,
    @Named("show_stop_download_warning")
    private val lazyShowStopDownloadWarning: Lazy<BooleanPreference>,
    @Named("db_initialized")
    private val dbInitializedPreference: BooleanPreference,
    @Named("email_activation_check")
    private val lazyEmailActivationCheckDateTimePreference: Lazy<StringPreferenceType>,
    @Named("homework_notification_settings")
    private val isHomeworkNotificationSettingsEnabled: Boolean,
    private val createHomeworkNotificationUseCase: CreateHomeworkNotificationUseCase,
    private val downloadManager: DownloadManager,
    private val serverPreferences: ServerPreferences,
    private val homeworkRepository: HomeworkRepository,
    private val updateWarningHelper: UpdateWarningHelper,
    private val publicationsMapper: PublicationsToListItemMapper,
    private val schedulers: BaseSchedulerProvider,
    private val eventBus: RxEventBus
) : BasePresenter<DocumentSelectorView>() {
    // Starts as true, so the online path is used until a connectivity callback says otherwise.
    // Only networkConnectivityChanged and getPublicationsIfNetworkStatusChanged write it.
    // getPublications and search read it through connectedToNetwork.
    private var _connectedToNetwork = true
    private val connectedToNetwork: Boolean
        get() = _connectedToNetwork

    // The list load in flight: a newer filter, search or reload disposes it, so an older answer
    // that comes later does not replace the newer list.
    private var listLoad: Disposable? = null

    // Every list load (offline, online and search) is routed here. The previous load is disposed
    // before the new one is stored. The new load is also handed to unSubscribeOnDetachView, so
    // detaching the view ends it too.
    private fun loadList(load: Disposable) {
        listLoad?.dispose()
        listLoad = load
        unSubscribeOnDetachView(load)
    }

    // Adds two event bus subscriptions that live until the view detaches. Both are subscribed on
    // the io scheduler and observed on the UI scheduler, so the handlers may touch the view
    // directly.
    override fun attachView(view: DocumentSelectorView) {
        super.attachView(view)
        unSubscribeOnDetachView(
            eventBus.filteredObservable(PublicationsLoadedEvent::class.java)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    {
                        // A BOOK_LIST load is the point where the stored book data counts as
                        // initialized; other event types only trigger the reload below.
                        if (it.type == PublicationsLoadedEvent.BOOK_LIST) {
                            dbInitializedPreference.set(true)
                            view.updateUiState(DocumentSelectorUiState.ListRefreshed)
                        }
                        // Every publications-loaded event reloads with the effective last filter
                        // and scrolls to the selected item. This goes straight to the online path
                        // of getPublicationsSingle.
                        getPublicationsSingle(getLastFilter(), true, view.context)
                    },
                    { Timber.e(it) }
                )
        )

        // Drops an event only when it repeats the previous one in book id, status and progress.
        // For example, progress posts of 40, 40 and 41 for one book lead to two book lookups in
        // handleDownloadBookEvent, not three.
        unSubscribeOnDetachView(
            eventBus.filteredObservable(DownloadBookEvent::class.java)
                .distinctUntilChanged { data1: DownloadBookEvent, data2: DownloadBookEvent ->
                    data1.bookId == data2.bookId && data1.status == data2.status && data1.progress == data2.progress
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe { handleDownloadBookEvent(event = it) }
        )
    }

    // Also releases the refresh work that refreshPublications and forceRefreshPublications
    // started, so it does not outlive the view.
    override fun detachView() {
        super.detachView()
        refreshPublicationsUseCase.unsubscribe()
    }

    // Offline, the list is built from downloaded books. Online, a view is needed for its context,
    // so nothing loads while no view is attached.
    fun getPublications(filter: DocumentManager.FilterType = DocumentManager.FilterType.ALL, scrollToSelectedPublication: Boolean = false) {
        if (!connectedToNetwork) {
            getDownloadedBooks(filter = filter, scrollToSelectedPublication = scrollToSelectedPublication)
        } else {
            view?.let { getPublicationsSingle(filter, scrollToSelectedPublication, it.context) }
        }
    }

    // Builds the offline list from the downloaded books alone, filtered in memory by the same
    // filter types the online path uses.
    private fun getDownloadedBooks(
        filter: DocumentManager.FilterType,
        scrollToSelectedPublication: Boolean = false,
    ) {
        // These three filters have nothing to show offline. The pending load is disposed so that
        // an earlier, slower answer cannot replace the empty message.
        if (filter == DocumentManager.FilterType.DOWNLOADING || filter == DocumentManager.FilterType.INSTITUTE_BOOKLETS
            || filter == DocumentManager.FilterType.PRIVATE_BOOKLETS
        ) {
            // Downloading books and booklets are not available without an internet connection
            listLoad?.dispose()
            view?.displayEmptyListMessage(filter)
        } else {
            // subscribeOn applies to the whole chain wherever it stands, so the filtering and
            // mapping run on io and only the result handler runs on the UI thread.
            loadList(
                getDownloadedBooksUseCase.invoke()
                    .map { books -> books.filter {
                        // ALL and DOWNLOADED keep every downloaded book, MY_BOOKS keeps licensed
                        // ones, DEMO keeps demo ones and GUIDE keeps promo ones. Any other filter
                        // empties the list. For example, three downloaded books with one demo
                        // under DEMO give one item, and under UPDATE they give none.
                        when (filter) {
                            DocumentManager.FilterType.ALL -> true
                            DocumentManager.FilterType.MY_BOOKS -> it.isLicensed()
                            DocumentManager.FilterType.DEMO -> it.isDemo()
                            DocumentManager.FilterType.GUIDE -> it.isPromo()
                            DocumentManager.FilterType.DOWNLOADED -> true
                            else -> false
                        }
                    } }
                    .map { books ->
                        books.map { book ->
                            PublicationListItem.BookItem(
                                book.bookId(),
                                book.cover() ?: "",
                                book.isDemo(),
                                book.isPromo(),
                                book.downloaded()
                            )
                        }
                    }
                    .map { publications ->
                        if (publications.isEmpty()) {
                            // An empty list skips createListItems, which needs at least one book
                            // or booklet item to take a fallback active id from. The empty result
                            // then leads to the empty-list message.
                            PublicationItemsResult(emptyList(), emptyList(), "")
                        } else {
                            createListItems(publications)
                        }
                    }
                    .observeOn(schedulers.ui())
                    .subscribeOn(schedulers.io())
                    .subscribe(
                        { result ->
                            if (result.items.isEmpty()) {
                                view?.displayEmptyListMessage(filter)
                            } else {
                                view?.displayPublicationItems(
                                    result,
                                    scrollToSelectedPublication = scrollToSelectedPublication
                                )
                            }
                        },
                        { error -> Timber.e(error, "error during get publications") },
                    )
            )
        }
    }

    // Online list load. The when expression maps each filter type to a Single of list items. The
    // Single is built on the calling thread but subscribed on io. Language.instance and its locale
    // must be set, or the `!!` throws right away in the caller. A context is required only for
    // RECENTLY_OPENED.
    private fun getPublicationsSingle(
        filter: DocumentManager.FilterType = DocumentManager.FilterType.ALL,
        scrollToSelectedPublication: Boolean = false,
        context: Context?,
    ) {
        val lang = Language.instance!!.currentLocale!!.language
        // Set in doOnSubscribe, so the logged duration covers the fetch, the mapping and the hop
        // to the UI thread, not the building of the Single.
        var startTime = 0L
        val typeSingle = when (filter) {
            DocumentManager.FilterType.ALL -> getAllPublications()
            DocumentManager.FilterType.MY_BOOKS -> getPurchasedBooks()
            DocumentManager.FilterType.GUIDE -> getGuides()
            DocumentManager.FilterType.DEMO -> getDemoBooks(lang)
            // Building this Single already saves RECENTLY_SEARCHED as the last filter, before
            // anything subscribes.
            DocumentManager.FilterType.RECENTLY_SEARCHED -> getLastQueryAndSearchSingle()
            DocumentManager.FilterType.RECENTLY_OPENED -> getRecentlyOpenedPublications(context!!)
            DocumentManager.FilterType.UPDATE -> getUpdatableBooks()
            // The no-argument overload, which asks the use case for downloaded books; the offline
            // method of the same name takes a filter.
            DocumentManager.FilterType.DOWNLOADED -> getDownloadedBooks()
            DocumentManager.FilterType.DOWNLOADING -> getDownloadingBooks()
            DocumentManager.FilterType.PRIVATE_BOOKLETS -> getMyBooklets()
            DocumentManager.FilterType.INSTITUTE_BOOKLETS -> getInstituteBooklets()
        }
        loadList(
            typeSingle
                .doOnSubscribe { startTime = System.currentTimeMillis() }
                .map { publications ->
                    if (publications.isEmpty()) {
                        PublicationItemsResult(emptyList(), emptyList(), "")
                    } else {
                        createListItems(publications)
                    }
                }
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe(
                    { result ->
                        if (result.items.isEmpty()) {
                            view?.displayEmptyListMessage(filter)
                        } else {
                            view?.displayPublicationItems(
                                result,
                                scrollToSelectedPublication = scrollToSelectedPublication
                            )
                        }
                        Timber.d("all publications displayed in ${System.currentTimeMillis() - startTime}")
                    },
                    { error -> Timber.e(error, "error during get publications") },
                )
        )
    }

    // Recently opened, all publications and search results may mix books and booklets, so they go
    // through the general toListItem mapping.
    private fun getRecentlyOpenedPublications(context: Context): Single<List<PublicationListItem>> {
        return filteredPublicationsUseCase.recentlyOpenedPublications(context)
            .map { publications -> publications.map { publicationsMapper.toListItem(it) } }
    }

    private fun getAllPublications(): Single<List<PublicationListItem>> {
        return filteredPublicationsUseCase.allPublications()
            .map { publications -> publications.map { publicationsMapper.toListItem(it) } }
    }

    // Booklet lists use the booklet mapping. The book-only lists below use bookToListItem.
    private fun getMyBooklets(): Single<List<PublicationListItem>> {
        return filteredPublicationsUseCase.myBooklets()
            .map { privateBooklets -> privateBooklets.map { publicationsMapper.bookletToListItem(it) } }
    }

    private fun getInstituteBooklets(): Single<List<PublicationListItem>> {
        return filteredPublicationsUseCase.instituteBooklets()
            .map { instituteBooklets -> instituteBooklets.map { publicationsMapper.bookletToListItem(it) } }
    }

    private fun getPurchasedBooks(): Single<List<PublicationListItem>> {
        return filteredPublicationsUseCase.purchasedBooks()
            .map { publications -> publications.map { publicationsMapper.bookToListItem(it) } }
    }

    private fun getDemoBooks(lang: String): Single<List<PublicationListItem>> {
        return filteredPublicationsUseCase.demoPublications(lang)
            .map { publications -> publications.map { publicationsMapper.bookToListItem(it) } }
    }

    private fun getGuides(): Single<List<PublicationListItem>> {
        return filteredPublicationsUseCase.guides()
            .map { publications -> publications.map { publicationsMapper.bookToListItem(it) } }
    }

    private fun getUpdatableBooks(): Single<List<PublicationListItem>> {
        return filteredPublicationsUseCase.updatableBooks()
            .map { publications -> publications.map { publicationsMapper.bookToListItem(it) } }
    }

    private fun getDownloadingBooks(): Single<List<PublicationListItem>> {
        return filteredPublicationsUseCase.downloadingBooks()
            .map { publications -> publications.map { publicationsMapper.bookToListItem(it) } }
    }

    private fun getDownloadedBooks(): Single<List<PublicationListItem>> {
        return filteredPublicationsUseCase.downloadedBooks()
            .map { publications -> publications.map { publicationsMapper.bookToListItem(it) } }
    }

    // Wraps the publications with filter tiles and chooses the active id. The size is taken before
    // any tile is added. With 8 publications and no all-view right, the result is SHOW_ALL,
    // ACTIVATE, DEMO, the 8 items, DEMO, ACTIVATE, SHOW_ALL. With 3 publications and the right, it
    // is SHOW_ALL, ACTIVATE and the 3 items.
    private fun createListItems(publicationItems: List<PublicationListItem>): PublicationItemsResult {
        val items = publicationItems.toMutableList()
        val size = publicationItems.size
        val hasAllViewRight = loginRepository.hasAllViewRight()
        items.add(
            0,
            PublicationListItem.FilterItem(PublicationListItem.FilterItem.TYPE_SHOW_ALL, Language.getLocalizedString("document.filter.show.all"), R.drawable.show_all)
        )
        items.add(
            1,
            PublicationListItem.FilterItem(PublicationListItem.FilterItem.TYPE_ACTIVATE, Language.getLocalizedString("document.filter.add.book"), R.drawable.btn_activate)
        )
        if (!hasAllViewRight) {
            items.add(
                2,
                PublicationListItem.FilterItem(PublicationListItem.FilterItem.TYPE_DEMO, Language.getLocalizedString("books.filter.demo"), R.drawable.all_books)
            )
            items.add(
                PublicationListItem.FilterItem(PublicationListItem.FilterItem.TYPE_DEMO, Language.getLocalizedString("books.filter.demo"), R.drawable.all_books)
            )
        }
        // The trailing ACTIVATE and SHOW_ALL tiles appear only when there are more than six
        // publications; six or fewer get no trailing pair.
        if (size > 6) {
            items.add(
                PublicationListItem.FilterItem(PublicationListItem.FilterItem.TYPE_ACTIVATE, Language.getLocalizedString("document.filter.add.book"), R.drawable.btn_activate)
            )
            items.add(
                PublicationListItem.FilterItem(PublicationListItem.FilterItem.TYPE_SHOW_ALL, Language.getLocalizedString("document.filter.show.all"), R.drawable.show_all)
            )
        }
        val immutableItems = items.toList()
        // Collects (id, "book") or (id, "booklet") pairs in list order. Filter tiles and any other
        // item kinds are left out.
        val ids = immutableItems.filter { it is PublicationListItem.BookletItem || it is PublicationListItem.BookItem }
            .map { if (it is PublicationListItem.BookItem) { Pair(it.bookId, "book") } else Pair((it as PublicationListItem.BookletItem).bookletId, "booklet") }
        val savedPublicationId = getActivePublicationId()
        // The saved id wins only if it is among the listed items. Otherwise the first listed
        // publication becomes active. For example, saved "x" with ids a, b gives "a".
        val activePublicationId = if (ids.none { it.first == savedPublicationId }) {
            ids.first().first
        } else {
            savedPublicationId
        }
        return PublicationItemsResult(immutableItems, ids, activePublicationId)
    }

    // Shows the update dialog for the book unless the lookup returned the INVALID_DATA sentinel,
    // which is compared by identity here.
    fun updateBook(bookId: String) {
        unSubscribeOnDetachView(
            getBookUseCase.invoke(bookId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ book ->
                    if(book !== MbBookWithLicenseAndDownloadData.INVALID_DATA) {
                        view?.displayUpdateDialog(book)
                    }
                }, { error -> Timber.e(error) })
        )
    }

    // With a stored non-empty query, the last search runs again and its results are ordered by
    // PublicationComparator before mapping. A null or empty query gives an empty list, which leads
    // to the empty-list message.
    private fun getLastQueryAndSearchSingle(): Single<List<PublicationListItem>> {
        val query = getLastSearchString()
        Timber.d("query: $query")
        return if (query != null && query.isNotEmpty()) {
            filtersRepository.saveLastFilter(DocumentManager.FilterType.RECENTLY_SEARCHED)
            searchUseCase.searchWithLastSearchQuery()
                .map { publications -> publications.sortedWith(DocumentManager.PublicationComparator())
                    .map { publicationsMapper.toListItem(it) }
                }
        } else {
            Single.just(emptyList())
        }
    }

    // The filter is saved before loading, so getLastFilter and getFilters already reflect it. The
    // load is asynchronous, so filterChanged reaches the view before the new list arrives.
    fun changeFilter(filterType: DocumentManager.FilterType) {
        filtersRepository.saveLastFilter(filterType)
        view?.let { getPublicationsSingle(filterType, true, it.context) }
        view?.filterChanged(filterType)
    }

    fun saveSelectedPublication(publicationId: String) {
        lazyActiveDocumentPreference.get().set(publicationId)
    }

    // The `!!` throws if the preference holds null. createListItems calls this for every non-empty
    // list.
    fun getActivePublicationId(): String {
        return lazyActiveDocumentPreference.get().get()!!
    }

    fun getLastSearchString(): String? = searchUseCase.getLastSearchString()

    fun getFilters(): List<DocumentFunction> {
        return filtersRepository.getFilterItems(filtersRepository.lastFilter, getLastSearchString())
    }

    // A stored RECENTLY_SEARCHED filter with no query left counts as ALL, so a reload never runs
    // an empty search. The stored filter itself stays unchanged.
    fun getLastFilter(): DocumentManager.FilterType {
        val lastFilter = filtersRepository.lastFilter
        if (lastFilter == DocumentManager.FilterType.RECENTLY_SEARCHED) {
            val searchQuery = searchUseCase.getLastSearchString()
            if (searchQuery.isNullOrEmpty()) {
                return DocumentManager.FilterType.ALL
            }
        }
        return lastFilter
    }

    fun saveFilter(filter: DocumentManager.FilterType) = filtersRepository.saveLastFilter(filter)

    // The opening is logged first in every case, even when the book does not open. A demo without
    // demo pages shows the activation warning with the purchase URL. An available update shows its
    // dialog once per book, as tracked by updateWarningHelper; after that the book opens directly.
    // Nothing is shown without a view.
    fun openPublication(book: MbBookWithLicenseAndDownloadData) {
        logPublicationOpen(book)
        val processedBookId: String = book.bookId()
        view?.let {
            if (book.isDemo() && !book.hasDemoPages()) {
                it.displayBookActivationWarning(book.purchaseUrl())
            } else if (book.hasUpdate() && !updateWarningHelper.isWarningDisplayedForBook(processedBookId)) {
                it.displayUpdateAvailableDialog(book)
                updateWarningHelper.warningDisplayedFor(processedBookId)
            } else {
                it.openBook(processedBookId)
            }
        }
    }

    fun openBooklet(booklet: MbBooklet) {
        openPublicationUseCase.logBookletOpen(booklet.bookletCode)
        view?.openBooklet(booklet)
    }

    fun logPublicationOpen(book: MbBookWithLicenseAndDownloadData) = openPublicationUseCase.logOpening(book)

    // Resolves a classwork link. The invalid-publication sentinel shows an error. A booklet gets
    // the page uuid as is. A book treats it as a page number, so "12" opens page 12 and "abc"
    // opens page 1. A book not on the device is shown as a one-item search result with the
    // not-available warning.
    fun openPublicationFromClasswork(publicationId: String, pageUuid: String) {
        unSubscribeOnDetachView(
            getPublicationUseCase.getPublicationById(publicationId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    {
                        if (it == Publication.INVALID_PUBLICATION) {
                            view?.displayPublicationNotAvailableError()
                            return@subscribe
                        }
                        if (it is MbBooklet) {
                            view?.openBookletFromClasswork(it, pageUuid)
                        } else {
                            val page = pageUuid.toIntOrNull() ?: 1
                            val book = it as MbBookWithLicenseAndDownloadData
                            if (book.downloaded()) {
                                view?.openBookFromClasswork(book.bookId(), page)
                            } else {
                                displayBookAsSearchResult(book, page)
                            }
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    // The defaults, page -1 and an empty extra id, are passed on unchanged to the view or the
    // warning.
    fun getPublicationFromQrCode(bookIdTag: String, page: Int = -1, extraId: String = "") =
        openFromQr(getBookByQrUseCase.getBookByQrCode(bookIdTag), page, extraId)

    // An entry of the QR code list names its book by id.
    fun getPublicationFromQrList(bookId: String, page: Int, extraId: String) =
        openFromQr(getBookUseCase.invoke(bookId), page, extraId)

    // Shared by both QR entry points. An invalid book shows an error. A book not on the device
    // becomes a one-item search result, with extraId passed as the uuid. A downloaded book is
    // logged, with an empty title if it has none, and then opened.
    private fun openFromQr(bookSingle: Single<MbBookWithLicenseAndDownloadData>, page: Int, extraId: String) {
        unSubscribeOnDetachView(
            bookSingle
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { book ->
                        if (book == MbBookWithLicenseAndDownloadData.INVALID_DATA) {
                            view?.displayPublicationNotAvailableError()
                            return@subscribe
                        }
                        if (!book.downloaded()) {
                            displayBookAsSearchResult(book, page, extraId)
                        } else {
                            openPublicationUseCase.logOpening(book.bookId(), book.editorId(), book.title() ?: "", book.isLicensed())
                            view?.openBookFromQr(book, page, extraId)
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    // The one-item result bypasses createListItems, so it carries no filter tiles, makes the book
    // the active id and does not scroll. The page and uuid are only passed on to the warning; uuid
    // is empty when the classwork path calls this.
    private fun displayBookAsSearchResult(book: MbBookWithLicenseAndDownloadData, page: Int, uuid: String = "") {
        view?.let {
            // The book id is stored as the last search string and RECENTLY_SEARCHED as the filter,
            // so later reloads and the filter bar show this same one-item result; a list load
            // still in flight would replace it, so it is dropped.
            listLoad?.dispose()
            searchUseCase.setLastSearchString(book.bookId())
            filtersRepository.saveLastFilter(DocumentManager.FilterType.RECENTLY_SEARCHED)
            it.displayPublicationItems(
                PublicationItemsResult(
                    listOf(
                        PublicationListItem.BookItem(
                            book.bookId(),
                            book.cover() ?: "",
                            book.isDemo(),
                            book.isPromo(),
                            book.downloaded()
                        )
                    ),
                    listOf(Pair(book.bookId(), "book")),
                    book.bookId()
                ),
                false
            )
            it.filterChanged(DocumentManager.FilterType.RECENTLY_SEARCHED)
            it.displayPublicationNotAvailableOnDeviceWarning(book.bookId(), book.isLicensed(), page, uuid, CommandSource.QR)
        }
    }

    // While the delete-warning preference is true, the view is asked to confirm. Once
    // setDoNotShowDeleteWarning has cleared it, deletion starts at once.
    fun deleteBook(bookId: String) {
        if (lazyShowDeleteWarningPreference.get().get()) {
            view?.displayDeleteWarningDialog(bookId)
        } else {
            deleteBookFromDevice(bookId)
        }
    }

    // Prepares the download off the UI thread. Only BookInQueue starts it. Lack of space and
    // failure are reported to the view with their own messages.
    fun prepareDownload(downloadData: DownloadData) {
        unSubscribeOnDetachView(
            downloadBookUseCase.prepareBookDownload(downloadData.bookId, downloadData)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    {
                        when (it) {
                            PrepareDownloadState.BookInQueue -> startDownload(downloadData.bookId)
                            PrepareDownloadState.NotEnoughSpace -> view?.displayNotEnoughSpaceError()
                            PrepareDownloadState.Failed -> view?.onBookDownloadPrepareFail(Language.getLocalizedString("book.download.interrupted"))
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    // The queue event goes out on the event bus before the view is told the download started.
    private fun startDownload(bookId: String) {
        eventBus.post(DownloadBookEvent.bookPlacedInQueueEvent(bookId))
        view?.startDownload()
    }

    fun setDoNotShowDeleteWarning() {
        lazyShowDeleteWarningPreference.get().set(false)
    }

    // On success the view gets a BookDeleted state carrying the id. Errors are only logged.
    fun deleteBookFromDevice(bookId: String) {
        unSubscribeOnDetachView(
            deleteBookUseCase.deleteBookFromDevice(bookId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { view?.updateUiState(DocumentSelectorUiState.BookDeleted(bookId)) },
                    { error -> Timber.e(error) }
                )
        )
    }

    fun refreshPublications() {
        refreshBookList()
        refreshBookletList()
    }

    // Both lists are refreshed with forcing. The server-changed flag read by isServerChanged is
    // cleared right after the refresh calls, not when they finish.
    fun forceRefreshPublications() {
        refreshBookList(forceRefresh = true)
        refreshBookletList(forceRefresh = true)
        serverPreferences.serverChanged.set(false)
    }

    // Saves RECENTLY_SEARCHED, then runs the stored query. Offline, only downloaded books are
    // kept, so booklets drop out. For example, two books with one downloaded plus one booklet give
    // one item. Unlike the filter path, no sorting is applied. An empty result shows the empty
    // message for RECENTLY_SEARCHED.
    fun search() {
        filtersRepository.saveLastFilter(DocumentManager.FilterType.RECENTLY_SEARCHED)
        loadList(
            searchUseCase.searchWithLastSearchQuery()
                .map { publications ->
                    // support offline search
                    if (connectedToNetwork.not()) {
                        publications.filter { it is MbBookWithLicenseAndDownloadData && it.downloaded() }
                    } else {
                        publications
                    }
                }
                .map { publications -> publications.map { publicationsMapper.toListItem(it) } }
                .map { items ->
                    if (items.isEmpty()) {
                        PublicationItemsResult(emptyList(), emptyList(), "")
                    } else {
                        createListItems(items)
                    }
                }
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe(
                    { result ->
                        if (result.items.isEmpty()) {
                            view?.displayEmptyListMessage(DocumentManager.FilterType.RECENTLY_SEARCHED)
                        } else {
                            view?.displayPublicationItems(result, scrollToSelectedPublication = true)
                        }
                    },
                    { error -> Timber.e(error, "error during search") },
                )
        )
    }

    private fun refreshBookList(forceRefresh: Boolean = false) {
        refreshPublicationsUseCase.refreshBookList(forceRefresh)
    }

    private fun refreshBookletList(forceRefresh: Boolean = false) {
        refreshPublicationsUseCase.refreshBookletList(forceRefresh)
    }

    // Only stores the status; the list is not reloaded. getPublicationsIfNetworkStatusChanged is
    // the variant that reloads.
    fun networkConnectivityChanged(connected: Boolean) {
        _connectedToNetwork = connected
    }

    fun getPublicationsIfNetworkStatusChanged(connected: Boolean) {
        // Reloads only when the status actually changes. The new status is stored before the
        // reload, so the matching online or offline path is used.
        if (_connectedToNetwork != connected) {
            _connectedToNetwork = connected
            getPublications(getLastFilter(), true)
            // getLastFilter may report ALL here, when the stored recent search has no query left.
            view?.filterChanged(getLastFilter())
        }
        _connectedToNetwork = connected
    }

    // While the stop-download warning preference is true the view asks first. Otherwise the view
    // stops the download at once.
    fun stopDownload(bookId: String) {
        if (lazyShowStopDownloadWarning.get().get()) {
            view?.displayStopDownloadWarning(bookId)
        } else {
            view?.stopDownload(bookId)
        }
    }

    fun setDoNotShowStopDownloadWarning() {
        lazyShowStopDownloadWarning.get().set(false)
    }

    // True only when the current filter would show an empty queue: DOWNLOADING with an empty
    // download queue, or UPDATE with zero updatable codes. Every other filter gives false.
    fun shouldChangeFilter(): Boolean {
        val downloadQueueEmpty = getLastFilter() == DocumentManager.FilterType.DOWNLOADING && downloadManager.isDownloadQueueEmpty
        val updateQueueEmpty = getLastFilter() == DocumentManager.FilterType.UPDATE && downloadManager.numberOfUpdatableCodes == 0
        return downloadQueueEmpty || updateQueueEmpty
    }

    // Without a logged-in user this gives false.
    fun hasCurrentUserPremiumRights(): Boolean {
        return loginRepository.currentUser?.hasPremiumRights() ?: false
    }

    // Queues every updatable book as an update download, keeping each book's offline flag. The
    // queuing runs in doOnSuccess on io. The view is told downloads started even when the list is
    // empty.
    fun updateAll() {
        unSubscribeOnDetachView(
            getUpdatableBooksUseCase.getUpdatableBooks()
                .doOnSuccess {
                    it.forEach { book ->
                        val downloadData = DownloadData(book.bookId(), book.isOffline(), update = true)
                        downloadManager.addToDownloadQueue(book.bookId(), downloadData)
                    }
                }
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe(
                    { view?.startDownload() },
                    { error -> Timber.e(error) },
                )
        )
    }

    fun logout(context: Context) {
        logoutUseCase.logout(false, context)
    }

    fun isServerChanged(): Boolean = serverPreferences.serverChanged.get()

    // Returns without touching the stored check time when no user is logged in. shouldCheckEmail
    // runs before the activation test, so the time is recorded for activated users too. An
    // unactivated user therefore sees the warning at most once per calendar day.
    fun checkEmailActivation() {
        val currentUser = loginRepository.currentUser ?: return
        val time = ZonedDateTime.now()
        if (shouldCheckEmail(time).not()) {
            return
        }
        if (currentUser.isEmailActivated.not()) {
            val numberOfDaysWithoutActivation = currentUser.daysWithoutEmailActivation
            view?.displayEmailActivationWarning(numberOfDaysWithoutActivation)
        }
    }

    // Reads the previous check time, then writes the current one before comparing, so each call
    // moves the stamp forward. An empty stored value, meaning no check yet, gives true. For
    // example, a stamp from 09:00 today checked at 17:00 gives false; any time tomorrow gives
    // true. The `!!` throws if the preference holds null.
    private fun shouldCheckEmail(current: ZonedDateTime): Boolean {
        val dateTimeString = lazyEmailActivationCheckDateTimePreference.get().get()!!
        lazyEmailActivationCheckDateTimePreference.get().set(DateUtils.getReadableDateTime(current))
        if (dateTimeString.isEmpty()) {
            return true
        }
        val dateTimeBefore = DateUtils.parse(dateTimeString)
        return DateUtils.isSameDate(dateTimeBefore, current).not()
    }

    // Returns without a user. Otherwise displayAccountWarning is called twice: first with whether
    // the email is unactivated, then with the view's old-version flag.
    fun checkAccountWarnings() {
        val user = loginRepository.currentUser ?: return
        view?.displayAccountWarning(user.isEmailActivated.not())
        view?.let { view?.displayAccountWarning(it.getIsThisOldVersion()) }
    }

    // The counter is the number of active exercises summed over all active homework, not the
    // number of homework. Two homework with 3 and 1 active exercises give 4.
    fun getNumberOfUnfinishedHomeworks() {
        unSubscribeOnDetachView(
            homeworkRepository.getActiveHomework()
                .map { homeworkList ->
                    homeworkList.sumOf { it.exercises.count { exercise -> exercise.isActive() } }
                }
                .doOnSuccess { numberOfHomeworks ->
                    if (numberOfHomeworks > 0 && isHomeworkNotificationSettingsEnabled) {
                        // Blocks the io thread until the notification is created. An error thrown
                        // here fails the chain and reaches the error handler instead of the
                        // counter.
                        createHomeworkNotificationUseCase.createNotification().blockingAwait()
                    }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { view?.setHomeworkCounter(it) },
                    { error -> if (error != null && error !is NetworkErrorException) Timber.e(error) },
                )
        )
    }

    fun isWebShopEnabled(): Boolean {
        return serverPreferences.isWebShopEnabled
    }

    // Each event costs one book lookup. A missing book, or any status other than failed, done or
    // stopped, leaves the view untouched. The done case expects the event to carry download data,
    // or the `!!` throws.
    fun handleDownloadBookEvent(event: DownloadBookEvent) {
        unSubscribeOnDetachView(
            getBookUseCase.invoke(event.bookId.toString())
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe(
                    { book ->
                        if (book !== MbBookWithLicenseAndDownloadData.INVALID_DATA) {
                            view?.let {
                                // 0: download error, 4: downloaded, 5: download stopped
                                when (event.status) {
                                    DownloadBookEvent.STATUS_DOWNLOAD_FAILED -> it.onBookDownloadError(book)
                                    DownloadBookEvent.STATUS_DONE -> it.onBookDownloaded(book, event.downloadData!!)
                                    DownloadBookEvent.STATUS_DOWNLOAD_STOPPED -> it.onBookDownloadStopped(book)
                                }
                            }
                        }
                    },
                    { error -> Timber.e(error) },
                )
        )
    }

    companion object {
        const val DEFAULT_PAGE_NUM = 1
    }
}
