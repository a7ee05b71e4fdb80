/*
 * Loads publication lists for the chosen filter, turns books and booklets into SearchItem rows and
 * hands them to SearchView, and also drives search, opening, download preparation, deletion and
 * their warning dialogs. Construction starts a refresh and subscribes to the event bus: a
 * PublicationsLoadedEvent reloads the list for the persisted filter, and DownloadBookEvent values
 * drive progress, finish, stop and failure on the view. The connectedToNetwork flag decides
 * whether a load uses the per-filter queries in publications() or only the books already on the
 * device. Async work runs on the io scheduler and results reach the view on the ui scheduler, with
 * every disposable registered through unSubscribeOnDetachView. The last filter and the last search
 * query are stored in FiltersRepository and SearchUseCase, not in this presenter.
 */
package eu.weldador.mozabook.ui.search

import eu.weldador.mozabook.beans.DocumentFunction
import eu.weldador.mozabook.data.filters.FiltersRepository
import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.data.preferences.BooleanPreference
import eu.weldador.mozabook.data.preferences.BooleanPreferenceType
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.data.preferences.StringPreference
import eu.weldador.mozabook.data.publications.UpdateWarningHelper
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase
import eu.weldador.mozabook.domain.publications.FilteredPublicationsUseCase
import eu.weldador.mozabook.domain.publications.GetBookUseCase
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase
import eu.weldador.mozabook.domain.publications.PrepareDownloadState
import eu.weldador.mozabook.domain.publications.RefreshPublicationsUseCase
import eu.weldador.mozabook.domain.search.SearchUseCase
import eu.weldador.mozabook.managers.DocumentManager
import eu.weldador.mozabook.managers.DocumentManager.FilterType
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.managers.data.DownloadData
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.DownloadBookEvent
import eu.weldador.mozabook.rxbus.events.PublicationsLoadedEvent
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class SearchPresenter @Inject constructor(
    private val refreshPublicationsUseCase: RefreshPublicationsUseCase,
    private val openPublicationUseCase: OpenPublicationUseCase,
    private val downloadBookUseCase: DownloadBookUseCase,
    private val filtersRepository: FiltersRepository,
    private val searchUseCase: SearchUseCase,
    private val deleteBookUseCase: DeleteBookUseCase,
    private val getDownloadedBooksUseCase: GetDownloadedBooksUseCase,
    private val filteredPublicationsUseCase: FilteredPublicationsUseCase,
    @Named("last_book_preference") private val activePublicationPreference: StringPreference,
    @Named("show_delete_warning") private val showDeleteWarningPreference: BooleanPreferenceType,
    @Named("show_stop_download_warning") private val showStopDownloadWarning: BooleanPreference,
    private val downloadManager: DownloadManager,
    private val apiHelper: ApiHelper,
    private val serverPreferences: ServerPreferences,
    private val schedulers: BaseSchedulerProvider,
    private val getBookUseCase: GetBookUseCase,
    private val updateWarningHelper: UpdateWarningHelper,
    eventBus: RxEventBus
) : BasePresenter<SearchView>() {

    /**
     * Holds the last list produced by a filter load, from either publications() or
     * getDownloadedBooks(); results of search() are not stored here.
     */
    private var searchItems: List<SearchItem>? = null
    /**
     * Starts as true, so loads use publications() until networkConnectivityChanged(false) is
     * called.
     */
    private var connectedToNetwork = true

    /**
     * Runs at construction, before any view is attached, so the refresh starts regardless of
     * whether a view ever attaches.
     */
    init {
        refreshPublicationList()

        // Each PublicationsLoadedEvent reloads the list for the persisted lastFilter in the
        // current locale's language; the !! calls throw if Language has no instance or no current
        // locale.
        eventBus.filteredObservable(PublicationsLoadedEvent::class.java)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { getPublications(lastFilter, Language.instance!!.currentLocale!!.language) },
                { Timber.e(it) })
            .run(::unSubscribeOnDetachView)

        // Consecutive events that match on bookId, status and progress are dropped, so repeated
        // progress values are not passed to the view again.
        eventBus.filteredObservable(DownloadBookEvent::class.java)
            .distinctUntilChanged { t1, t2 -> t1.bookId == t2.bookId && t1.status == t2.status && t1.progress == t2.progress }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // Events that arrive while no view is attached are dropped, so a view attached
                // later does not receive earlier progress or completion.
                view?.let { v ->
                    // raw download status codes of DownloadBookEvent
                    when (it.status) {
                        // Unlike the other statuses, a failure first looks up the book so the view
                        // can show its title.
                        DownloadBookEvent.STATUS_DOWNLOAD_FAILED -> handleDownloadFailedEvent(it.bookId.toString())

                        DownloadBookEvent.STATUS_DONE -> v.downloadFinished(it.bookId.toString())

                        DownloadBookEvent.STATUS_DOWNLOAD_STOPPED -> v.downloadStopped(it.bookId.toString())

                        DownloadBookEvent.STATUS_DOWNLOAD_IN_PROGRESS -> v.updateProgress(
                            it.bookId.toString(),
                            it.progress
                        )

                        // The start status carries no book id to the view.
                        DownloadBookEvent.STATUS_DOWNLOAD_START -> v.downloadStart()

                        else -> {
                            // do nothing
                        }
                    }
                }
            })
            .run(::unSubscribeOnDetachView)
    }

    /**
     * Loads the book by id on io and reports the failure on ui; the INVALID_DATA sentinel is
     * compared by identity and means no book was found, in which case nothing is shown.
     */
    private fun handleDownloadFailedEvent(bookId: String) {
        getBookUseCase.invoke(bookId)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe({ book ->
                if (book === MbBookWithLicenseAndDownloadData.INVALID_DATA) return@subscribe
                view?.downloadFailed(book.bookId(), book.title().orEmpty())
            }, { Timber.e(it) })
            .apply(::unSubscribeOnDetachView)
    }

    /**
     * Filter defaults to ALL. When online, the full per-filter query runs; when offline, only
     * books on the device are listed.
     */
    fun getPublications(filter: FilterType = FilterType.ALL, lang: String) {
        if (connectedToNetwork)
            publications(filter, lang)
        else
            getDownloadedBooks(filter)
    }

    /**
     * Offline path: works only on the downloaded books, filtered in memory by the chosen filter.
     */
    private fun getDownloadedBooks(filter: FilterType) {
        // These filters have no offline content at all, so the empty-list message is shown without
        // querying.
        if (filter == FilterType.DOWNLOADING || filter == FilterType.INSTITUTE_BOOKLETS || filter == FilterType.PRIVATE_BOOKLETS) {
            view?.displayEmptyListMessage(filter)
            return
        }
        getDownloadedBooksUseCase.invoke()
            .map {
                // ALL keeps every downloaded book and MY_BOOKS, GUIDE and DEMO keep those that are
                // licensed, promo or demo. Any other filter, such as RECENTLY_OPENED or UPDATE,
                // matches nothing and ends in the empty-list message.
                it.filter { book ->
                    when (filter) {
                        FilterType.ALL -> true
                        FilterType.MY_BOOKS -> book.isLicensed()
                        FilterType.GUIDE -> book.isPromo()
                        FilterType.DEMO -> book.isDemo()
                        else -> false
                    }
                }
            }
            .map { it.sortedWith(DocumentManager.PublicationComparator()).mapNotNull { publication -> mapToSearchItem(publication) } }
            .doOnSuccess { searchItems = it }
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe({
                // An empty result, whether from the filter or from having no downloads, shows the
                // filter-specific empty message instead of an empty list.
                if (it.isEmpty()) view?.displayEmptyListMessage(filter)
                else
                    view?.displayPublications(it)
            }, { Timber.e(it, "error during get publications") })
            .apply(::unSubscribeOnDetachView)
    }

    /**
     * The when is used as an expression yielding a Single<List<SearchItem>>, so it must cover
     * every FilterType; a new enum value needs a branch here before this compiles.
     */
    private fun publications(filter: FilterType, lang: String) {
        // Set in doOnSubscribe so the logged time covers fetching and mapping up to delivery on
        // the ui thread.
        var startTime = 0L
        when (filter) {
            FilterType.ALL -> {
                allPublications()
            }
            FilterType.MY_BOOKS -> {
                purchasedBooks()
            }
            FilterType.GUIDE -> {
                guides()
            }
            FilterType.DEMO -> {
                demoPublications(lang)
            }
            FilterType.RECENTLY_OPENED -> {
                recentlyOpenedPublications()
            }
            FilterType.RECENTLY_SEARCHED -> {
                lastQueryAndSearchSingle()
            }
            FilterType.DOWNLOADING -> {
                downloadingBooks()
            }
            FilterType.PRIVATE_BOOKLETS -> {
                myBooklets()
            }
            FilterType.INSTITUTE_BOOKLETS -> {
                instituteBooklets()
            }
            FilterType.DOWNLOADED -> {
                downloadedBooks()
            }
            FilterType.UPDATE -> {
                getUpdatableBooks()
            }
        }
            .doOnSubscribe { startTime = System.currentTimeMillis() }
            .doOnSuccess { searchItems = it }
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe({
                // An empty list shows the message for this filter; a non-empty one replaces the
                // displayed publications.
                if (it.isEmpty()) view?.displayEmptyListMessage(filter)
                else
                    view?.displayPublications(it)
                Timber.d("all publications displayed in ${System.currentTimeMillis() - startTime}")
            }, { Timber.e(it, "error during get publications") })
            .apply(::unSubscribeOnDetachView)
    }

    /**
     * This and the following helpers map the use case's list through mapToSearchItem without
     * sorting, so their order is whatever the use case returns.
     */
    private fun allPublications() = filteredPublicationsUseCase.allPublications().map {
        it.mapNotNull { pub -> mapToSearchItem(pub) }
    }

    private fun purchasedBooks() = filteredPublicationsUseCase.purchasedBooks().map {
        it.mapNotNull { pub -> mapToSearchItem(pub) }
    }

    private fun myBooklets() = filteredPublicationsUseCase.myBooklets().map {
        it.mapNotNull { booklet -> mapToSearchItem(booklet) }
    }

    private fun instituteBooklets() = filteredPublicationsUseCase.instituteBooklets().map {
        it.mapNotNull { booklet -> mapToSearchItem(booklet) }
    }

    private fun guides() = filteredPublicationsUseCase.guides().map {
        it.mapNotNull { pub -> mapToSearchItem(pub) }
    }

    private fun downloadingBooks() = filteredPublicationsUseCase.downloadingBooks().map {
        it.mapNotNull { book -> mapToSearchItem(book) }
    }

    private fun downloadedBooks() = filteredPublicationsUseCase.downloadedBooks().map {
        it.mapNotNull { book -> mapToSearchItem(book) }
    }

    /**
     * Only the demo query depends on the language passed to getPublications.
     */
    private fun demoPublications(lang: String) = filteredPublicationsUseCase.demoPublications(lang).map {
        it.mapNotNull { book -> mapToSearchItem(book) }
    }

    private fun getUpdatableBooks() = filteredPublicationsUseCase.updatableBooks().map {
        it.mapNotNull { pub -> mapToSearchItem(pub) }
    }

    /**
     * Reads view!! while the chain is being assembled, so calling it with no attached view throws;
     * unlike the other helpers it sorts with PublicationComparator.
     */
    private fun recentlyOpenedPublications() = filteredPublicationsUseCase.recentlyOpenedPublications(view!!.context).map {
        it.sortedWith(DocumentManager.PublicationComparator()).mapNotNull { pub -> mapToSearchItem(pub) }
    }

    /**
     * Reruns the stored query. A null or empty stored query gives an empty list, which
     * publications() turns into the empty-list message.
     */
    private fun lastQueryAndSearchSingle(): Single<List<SearchItem>> {
        val query = getLastSearchString()
        Timber.d("query: $query")
        return if (query.isNullOrEmpty()) {
            Single.just(listOf())
        } else {
            // Persisting the filter happens while the Single is built, before it is subscribed.
            filtersRepository.saveLastFilter(FilterType.RECENTLY_SEARCHED)
            return searchUseCase.searchWithLastSearchQuery()
                .map {
                    // The flag is read when the map runs on the io thread, not when the chain is
                    // built. Offline, only downloaded books remain and every booklet is dropped.
                    if (!connectedToNetwork) {
                        it.filter { pub -> pub is MbBookWithLicenseAndDownloadData && pub.downloaded() }
                    } else it
                }
                .map { it.mapNotNull { publication -> mapToSearchItem(publication) } }
        }
    }

    /**
     * The log call runs even when no view is attached.
     */
    fun openPublication(document: SearchItem.BookItem) {
        openPublicationUseCase.logOpening(document.bookId, document.editorId, document.title, document.isLicensed)
        view?.let {
            // The update dialog appears at most once per book as tracked by updateWarningHelper.
            // For example, the first open of a book with hasUpdate shows the dialog and marks it,
            // and the second open goes straight to openBook.
            if (document.hasUpdate && !updateWarningHelper.isWarningDisplayedForBook(document.bookId)) {
                it.displayUpdateAvailableDialog(document.bookId)
                updateWarningHelper.warningDisplayedFor(document.bookId)
            } else {
                it.openBook(document.bookId)
            }
        }
    }

    /**
     * Logs the booklet open, then asks the view to open it by code.
     */
    fun openBooklet(bookletCode: String) {
        openPublicationUseCase.logBookletOpen(bookletCode)
        view?.openBooklet(bookletCode)
    }

    /**
     * Persists RECENTLY_SEARCHED before the query runs. The query text is not stored here;
     * setLastSearchString does that.
     */
    fun search(query: String) {
        Timber.d("search: %s", query)
        val stIt = System.currentTimeMillis()
        filtersRepository.saveLastFilter(FilterType.RECENTLY_SEARCHED)
        searchUseCase.searchPublications(query)
            .map {
                if (!connectedToNetwork) {
                    it.filter { pub -> pub is MbBookWithLicenseAndDownloadData && pub.downloaded() }
                } else it
            }
            .map { it.sortedWith(DocumentManager.PublicationComparator()).mapNotNull { pub -> mapToSearchItem(pub) } }
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe({
                Timber.d("publications loaded in %d ms", System.currentTimeMillis() - stIt)
                // The empty message uses RECENTLY_SEARCHED regardless of the filter that was
                // active before the search.
                if (it.isEmpty()) view?.displayEmptyListMessage(FilterType.RECENTLY_SEARCHED)
                else
                    view?.let { v ->
                        v.displayPublications(it)
                        // lastFilter is read from the repository, which was set to
                        // RECENTLY_SEARCHED at the start of this call unless it was changed in
                        // between.
                        v.filterChanged(lastFilter)
                    }
            }, { Timber.e(it) })
            .apply(::unSubscribeOnDetachView)
    }

    /**
     * The filter is saved first so lastFilter and getFilters reflect it. The load is async, so
     * filterChanged reaches the view before the new list does.
     */
    fun changeFilter(filterType: FilterType) {
        filtersRepository.saveLastFilter(filterType)
        getPublications(filterType, Language.instance!!.currentLocale!!.language)
        view?.filterChanged(filterType)
    }

    fun getLastSearchString(): String? = searchUseCase.getLastSearchString()

    fun setLastSearchString(query: String) {
        searchUseCase.setLastSearchString(query)
    }

    /**
     * Builds the filter entries from the persisted last filter and the stored query.
     */
    fun getFilters(): List<DocumentFunction> =
        filtersRepository.getFilterItems(filtersRepository.lastFilter, getLastSearchString())

    val lastFilter: FilterType
        get() = filtersRepository.lastFilter

    /**
     * Besides the base cleanup, stops the work started by refreshPublicationsUseCase.
     */
    override fun detachView() {
        super.detachView()
        refreshPublicationsUseCase.unsubscribe()
    }

    /**
     * The view starts the download only when the book was queued; lack of space and failure each
     * show a localized error instead.
     */
    fun prepareDownload(downloadData: DownloadData) {
        downloadBookUseCase.prepareBookDownload(downloadData.bookId, downloadData)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ state ->
                when (state) {
                    PrepareDownloadState.BookInQueue -> view?.startDownload()
                    PrepareDownloadState.NotEnoughSpace -> view?.displayError(Language.getLocalizedString("book.download.not.enough.space"))
                    PrepareDownloadState.Failed -> view?.displayError(Language.getLocalizedString("book.download.interrupted"))
                }
            }, { e -> Timber.e(e) })
            .run(::unSubscribeOnDetachView)
    }

    /**
     * Has the same effect as saveActivePublicationId: both write the id to the last-book
     * preference.
     */
    fun selectDocument(publicationId: String) {
        activePublicationPreference.set(publicationId)
    }

    /**
     * The !! throws if no active publication id has been stored.
     */
    fun getActivePublicationId() = activePublicationPreference.get()!!

    fun saveActivePublicationId(publicationId: String) {
        activePublicationPreference.set(publicationId)
    }

    /**
     * With an empty download queue the list resets to the ALL filter, which also persists ALL;
     * otherwise the current filter is reloaded so it reflects the finished download.
     */
    fun downloadFinished() {
        if (downloadManager.isDownloadQueueEmpty) {
            changeFilter(FilterType.ALL)
            view?.let {
                changeFilter(FilterType.ALL)
            }
        } else getPublications(lastFilter, Language.instance!!.currentLocale!!.language)
    }

    /**
     * While the warning preference is true, deletion waits for the dialog's confirmation;
     * otherwise the book is removed at once.
     */
    fun deleteBook(bookId: String) {
        if(showDeleteWarningPreference.get()) view?.let { it.updateUiState(DisplayDeleteDialog(bookId)) }
        else deleteBookFromDevice(bookId)
    }

    /**
     * BookDeleted reaches the view only after the deletion completes; errors are only logged.
     */
    fun deleteBookFromDevice(bookId: String) {
        deleteBookUseCase.deleteBookFromDevice(bookId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ view?.updateUiState(BookDeleted(bookId)) }, { e -> Timber.e(e) })
            .run(::unSubscribeOnDetachView)
    }

    /**
     * After this, deleteBook skips the dialog and deletes directly.
     */
    fun setDoNotShowDeleteWarning() {
        showDeleteWarningPreference.set(false)
    }

    /**
     * Only records the state; nothing reloads here, and the next load or search uses the new
     * value.
     */
    fun networkConnectivityChanged(connected: Boolean) {
        connectedToNetwork = connected
    }

    /**
     * Refreshes books and booklets as two separate calls.
     */
    fun refreshPublicationList() {
        refreshPublicationsUseCase.refreshBookList()
        refreshPublicationsUseCase.refreshBookletList()
    }

    /**
     * Same pattern as deleteBook: while the preference is true the view asks for confirmation,
     * otherwise it stops the download directly.
     */
    fun onStopDownloadClick(bookId: String) {
        if(showStopDownloadWarning.get()) {
            view?.displayStopDownloadWarning(bookId)
        } else view?.stopDownload(bookId)
    }

    fun setDoNotShowStopDownloadWarning() {
        showStopDownloadWarning.set(false)
    }

    fun webShopUrl(lang: String) = apiHelper.getWebShopUrl(lang)

    /**
     * Stores an empty string, so a later RECENTLY_SEARCHED load yields an empty list.
     */
    fun clearSearchQuery() {
        searchUseCase.setLastSearchString("")
    }

    fun isWebShopEnabled() = serverPreferences.webShopEnabled.get()

    /**
     * Shows the download dialog only for a found book; the INVALID_DATA sentinel shows nothing.
     */
    fun getBookForDownload(bookId: String) {
        getBookUseCase.invoke(bookId)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe({
                if (it !== MbBookWithLicenseAndDownloadData.INVALID_DATA) view?.displayDownloadDialog(it)
            }, { Timber.e(it) })
            .apply(::unSubscribeOnDetachView)
    }

    /**
     * Books become BookItem, with null title, author and cover replaced by empty strings, and
     * booklets become BookletItem with fields copied as they are. Any other Publication gives
     * null, which the mapNotNull callers drop.
     */
    private fun mapToSearchItem(publication: Publication): SearchItem? {
        return when (publication) {
            is MbBookWithLicenseAndDownloadData -> {
                SearchItem.BookItem(
                    bookId = publication.bookId(),
                    editorId = publication.editorId(),
                    title = publication.title().orEmpty(),
                    author = publication.author().orEmpty(),
                    cover = publication.cover().orEmpty(),
                    demo = publication.isDemo(),
                    promo = publication.isPromo(),
                    downloaded = publication.downloaded(),
                    isLicensed = publication.isLicensed(),
                    hasUpdate = publication.hasUpdate()
                )
            }
            is MbBooklet -> SearchItem.BookletItem(
                bookletId = publication.bookletCode,
                title = publication.title,
                cover = publication.thumbUrl,
                ownerName = publication.ownerUsername,
                shareType = publication.shareType
            )
            else -> null
        }
    }
}
