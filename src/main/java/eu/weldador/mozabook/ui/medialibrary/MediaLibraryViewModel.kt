/*
 * Turns screen requests for library listings, favourites, recently viewed items, tools and
 * searches into one stream of UI events. Each request sets a trigger LiveData, and mapping that
 * trigger calls the repository for a Listing. switchMap over the Listing's networkState and
 * pagedList feeds a MediatorLiveData, which emits loading, loaded or empty states. Click handlers
 * check premium rights and offline availability through RxJava calls run on the io scheduler and
 * observed on the ui scheduler, then emit playback or alert events. Connectivity changes are also
 * pushed as status events, and onCleared clears every subscription.
 */
package eu.weldador.mozabook.ui.medialibrary

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import eu.weldador.mozabook.beans.MediaLibraryItem
import eu.weldador.mozabook.data.ExtrasRepository
import eu.weldador.mozabook.data.NetworkState
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.medialibrary.Listing
import eu.weldador.mozabook.data.medialibrary.MediaLibraryQuery
import eu.weldador.mozabook.data.medialibrary.MediaLibraryRepository
import eu.weldador.mozabook.data.medialibrary.MediaLibrarySearchQuery
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.net.NetworkConnectivityPublisher
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class MediaLibraryViewModel @Inject constructor(
    private val repository: MediaLibraryRepository,
    private val loginRepository: LoginRepository,
    private val apiHelper: ApiHelper,
    private val extrasRepository: ExtrasRepository,
    connectivityPublisher: NetworkConnectivityPublisher,
    private val schedulers: BaseSchedulerProvider
) : ViewModel() {

    /**
     * Collects every Rx subscription started here so that onCleared can dispose of them in one
     * call.
     */
    private var subscriptions = CompositeDisposable()

    /**
     * Single sink for all screen events: every result and status stream is attached with
     * addSource, so the screen observes only uiState.
     */
    private val _uiState = MediatorLiveData<Event<MediaLibraryUiState>>()

    val uiState: LiveData<Event<MediaLibraryUiState>> = _uiState

    /**
     * Setting a value on one of these triggers is what starts a repository call, because the
     * result fields below map over them.
     */
    private val fetchMediaLibrary = MutableLiveData<MediaLibraryQuery>()
    private val fetchFavourites = MutableLiveData<Boolean>()
    private val fetchRecentlyViewed = MutableLiveData<Boolean>()
    private val fetchTools = MutableLiveData<Boolean>()
    private var fetchSearchResult = MutableLiveData<String>()

    /**
     * The map runs on every trigger value, so each query builds a fresh Listing, and switchMap in
     * initLiveData then drops the old Listing's streams.
     */
    private val repoResult: LiveData<Listing<MLAdapterItem>> = fetchMediaLibrary.map {
        repository.getMediaLibrary(it)
    }

    private val favouritesResult: LiveData<Listing<MLAdapterItem>> = fetchFavourites.map {
        repository.getFavourites()
    }

    private val recentlyViewedResult: LiveData<Listing<MLAdapterItem>> = fetchRecentlyViewed.map {
        repository.getRecentlyViewedItems()
    }

    private val toolsResult: LiveData<Listing<MLAdapterItem>> = fetchTools.map {
        repository.getTools()
    }

    /**
     * distinctUntilChanged means the same query set twice in a row starts no new search. The top
     * loader is posted inside the map because the map runs before any result exists, and it is
     * switched off when the search's paged list arrives.
     */
    private val searchResult: LiveData<Listing<MLAdapterItem>> = fetchSearchResult.distinctUntilChanged().map {
        _uiState.postValue(Event(MediaLibraryUiState.TopLoader(true)))
        repository.search(MediaLibrarySearchQuery(it))
    }

    init {
        initLiveData()

        // The subscriber sets value directly, which LiveData allows only on the main thread, so
        // observeOn(schedulers.ui()) is required here.
        subscriptions.add(
            connectivityPublisher.source
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe { isOnline ->
                    _uiState.value = Event(MediaLibraryUiState.NetworkStatus(isOnline))
                }
        )
    }

    private fun initLiveData() {
        // Only the library, favourites and recently viewed Listings drive Loading and
        // LoadFinished; tools and search feed their paged lists only.
        _uiState.addSource(repoResult.switchMap { it.networkState }) {
            setProgressState(it)
        }

        _uiState.addSource(favouritesResult.switchMap { it.networkState }) {
            setProgressState(it)
        }

        _uiState.addSource(recentlyViewedResult.switchMap { it.networkState }) {
            setProgressState(it)
        }

        // Every paged list goes through the same empty check, so an empty result shows NoResult
        // rather than an empty DataLoaded.
        _uiState.addSource(repoResult.switchMap { it.pagedList }) {
            updateUiStateWithListResult(it)
        }
        _uiState.addSource(favouritesResult.switchMap { it.pagedList }) {
            updateUiStateWithListResult(it)
        }
        _uiState.addSource(recentlyViewedResult.switchMap { it.pagedList }) {
            updateUiStateWithListResult(it)
        }
        _uiState.addSource(toolsResult.switchMap { it.pagedList }) {
            updateUiStateWithListResult(it)
        }

        _uiState.addSource(searchResult.switchMap { it.pagedList }) {
            _uiState.postValue(Event(MediaLibraryUiState.TopLoader(false)))
            updateUiStateWithListResult(it)
        }
    }

    /**
     * Any state other than Loading, errors included, ends as LoadFinished.
     */
    private fun setProgressState(networkState: NetworkState) {

        if (networkState == NetworkState.Loading) {
            _uiState.value = Event(MediaLibraryUiState.Loading)
        } else {
            _uiState.value = Event(MediaLibraryUiState.LoadFinished)
        }
    }

    private fun updateUiStateWithListResult(result: PagedList<MLAdapterItem>) {
        if (result.isNotEmpty()) _uiState.value = Event(MediaLibraryUiState.DataLoaded(result))
        else _uiState.value = Event(MediaLibraryUiState.NoResult)
    }

    fun getMediaLibraryContent(params: MediaLibraryQuery, context: Context) {
        // The connectivity check runs before the trigger is set, so an offline request emits
        // NetworkStatus(false) and leaves the last shown listing untouched.
        if (NetworkConnectivity().isInternetAvailable(context)) {
            fetchMediaLibrary.value = params
            repository.getMediaLibrary(params)
        } else {
            _uiState.value = Event(MediaLibraryUiState.NetworkStatus(false))
        }
    }

    fun getFavourites(context: Context) {
        if (NetworkConnectivity().isInternetAvailable(context)) {
            // MutableLiveData does not filter equal values, so setting true on every call reloads
            // favourites each time.
            fetchFavourites.value = true
        } else {
            _uiState.value = Event(MediaLibraryUiState.NetworkStatus(false))
        }
    }

    fun getRecentlyViewed(context: Context) {
        if (NetworkConnectivity().isInternetAvailable(context)) {
            fetchRecentlyViewed.value = true
        } else {
            _uiState.value = Event(MediaLibraryUiState.NetworkStatus(false))
        }
    }

    /**
     * The response is only logged, and errors are logged through Timber, so no UI state changes
     * here.
     */
    fun toggleFavourite(lexikonId: Int) {
        subscriptions.add(repository.toggleFavourite(lexikonId)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe({
                Timber.d("response: $it")
            }, {
                Timber.e(it)

            }))
    }

    /**
     * Opening media item. Checks the user authorization. Free items are accessible to everyone.
     * Other items can access only premium users
     *
     * @param item is used to decide what functionality call
     */
    fun onMediaItemClick(item: MediaLibraryItem) {
        // Free items skip the premium check, and a missing current user counts as non-premium
        // through hasPremium.
        if (item.isFree || hasPremium())
            checkExtraAvailability(item)
        else {
            _uiState.value = Event(MediaLibraryUiState.PremiumAlert)
        }
    }

    fun getTools() {
        fetchTools.value = true
    }

    fun openTool(localizedTool: MbToolWithTranslate) {
        if (hasPremium()) {
            // Downloaded tools open at any size. A tool that is not downloaded triggers the
            // warning only above the limit: packageSize 6000000 gives DisplayToolDownloadWarning,
            // while 4000000 opens directly.
            if (localizedTool.isDownloaded()) {
                _uiState.value = Event(MediaLibraryUiState.OpenTool(localizedTool))
            } else { // tool is not available offline
                if (localizedTool.tool.packageSize > 5242880) { // tool size is more than 5MB
                    _uiState.value = Event(MediaLibraryUiState.DisplayToolDownloadWarning(localizedTool))
                } else {
                    _uiState.value = Event(MediaLibraryUiState.OpenTool(localizedTool))
                }
            }
        } else {
            _uiState.value = Event(MediaLibraryUiState.PremiumAlert)
        }
    }

    private fun hasPremium(): Boolean {
        // Returns false when there is no current user.
        return loginRepository.currentUser?.hasPremiumRights() ?: false
    }

    /**
     * Check if extra is downloaded for offline access
     *
     * @param item is used to decide what functionality call
     */
    private fun checkExtraAvailability(item: MediaLibraryItem) {

        // An item without a lexikonId produces no event and no error.
        item.lexikonId?.let { lexikonId ->

            subscriptions.add(extrasRepository.isExtraDownloadedSingle(lexikonId.toString())
                .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
                .subscribe(
                    {

                        if (it) {

                            // An offline play event carrying INVALID_EXTRA is emitted at once, and
                            // the real extra follows from getDownloadedExtra when its lookup
                            // completes.
                            _uiState.value = Event(MediaLibraryUiState.PlayExtraOffline(Extra.INVALID_EXTRA))
                            getDownloadedExtra(lexikonId)

                        } else openExtra(item)

                    }, {
                        Timber.e(it)
                    }
                ))
        }
    }

    private fun getDownloadedExtra(lexikonId: Int) {

        subscriptions.add(extrasRepository.getDownloadedExtraSingle(lexikonId.toString())
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe(
                {

                    // A lookup that returns INVALID_EXTRA emits nothing more, so only the first
                    // offline event is sent.
                    if (it != Extra.INVALID_EXTRA)
                        _uiState.value = Event(MediaLibraryUiState.PlayExtraOffline(it))

                }, {
                    Timber.e(it)
                }
            )
        )
    }

    private fun openExtra(item: MediaLibraryItem) {

        // Types are matched as exact strings, and any other type emits no event and is not
        // recorded as opened.
        when (item.type) {
            "7", "3D" -> {
                _uiState.value = Event(
                    MediaLibraryUiState.Play3D(
                        item.fileUrl
                    )
                )
                // lexikonId is non-null here because openExtra is only reached from inside
                // checkExtraAvailability's let on that id.
                repository.insertOpenedItem(item.lexikonId!!)
            }
            "IMAGE", "VIDEO", "SOUND" -> createUrl(item)

            "MICROCURRICULUM" -> {
                var urlWithSession = item.url

                // Chooses "?" or "&" depending on whether the URL already has a query, and adds
                // SID only if "SID" is absent. For example, "/mc" becomes
                // "/mc?SID=<session>&classroomShareID=classroom&mobile_demo=1", while
                // "/mc?a=1&SID=x" gains only "&classroomShareID=classroom&mobile_demo=1".
                urlWithSession = if (!urlWithSession.contains("?")) {
                    if (!urlWithSession.contains("SID"))
                        "$urlWithSession?SID=${loginRepository.phpSessionId}&classroomShareID=classroom&mobile_demo=1"
                    else
                        "$urlWithSession&classroomShareID=classroom&mobile_demo=1"
                } else {
                    if (!urlWithSession.contains("SID"))
                        "$urlWithSession&SID=${loginRepository.phpSessionId}&classroomShareID=classroom&mobile_demo=1"
                    else
                        "$urlWithSession&classroomShareID=classroom&mobile_demo=1"
                }

                _uiState.value = Event(MediaLibraryUiState.PlayMicroCurriculum(item.title, urlWithSession))
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun createUrl(item: MediaLibraryItem) {

        // If the helper's URL lacks "SID", the session id is appended after "?", so "/f.png"
        // becomes "/f.png?SID=<session>"; a URL that already has "SID" is used unchanged.
        val url = apiHelper.createUrl(item.fileUrl).let { urlFromHelper ->
            if (!urlFromHelper.contains("SID")) {
                "$urlFromHelper?SID=${loginRepository.phpSessionId}"
            } else urlFromHelper
        }

        when (item.type) {
            "IMAGE" -> _uiState.value = Event(MediaLibraryUiState.PlayImage(item.title, url))
            "SOUND" -> _uiState.value = Event(MediaLibraryUiState.PlaySound(item.title, url))
            "VIDEO" -> _uiState.value = Event(MediaLibraryUiState.PlayVideo(item.title, url, item.lexikonId.toString()))
            else -> {
                // do nothing
            }
        }
        // createUrl is only called for IMAGE, VIDEO and SOUND, so a play event is always emitted
        // before the item is recorded as opened.
        repository.insertOpenedItem(item.lexikonId!!)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes of the connectivity, favourite and extra lookups still running, so none of them
        // sets uiState after the ViewModel is gone.
        subscriptions.clear()
    }

    fun search(query: String) {
        // This is the only entry point for searching; a repeated identical query is ignored by
        // distinctUntilChanged in searchResult.
        fetchSearchResult.value = query
    }
}
