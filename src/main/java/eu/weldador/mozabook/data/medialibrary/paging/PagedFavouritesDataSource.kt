/*
 * Loads the favourites list page by page from MozaWebApi and blocks on each request. loadInitial
 * fetches page 1, stores the returned pageCount in maxPageCount and hands back page 2 as the next
 * key. loadAfter then requests each key until it reaches maxPageCount. Loading and Loaded are
 * posted to networkState only around the first page.
 */
package eu.weldador.mozabook.data.medialibrary.paging

import eu.weldador.mozabook.data.NetworkState
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem
import timber.log.Timber

class PagedFavouritesDataSource(
    val mozaWebApi : MozaWebApi
) : MediaLibraryDataSource<Int, MLAdapterItem>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, MLAdapterItem>
    ) {
        networkState.postValue(NetworkState.Loading)
        val page = 1
        // blockingGet waits for the request on the calling thread, and the !! throws if it yields
        // null.
        val response = mozaWebApi.getMediaLibraryFavourites(page).blockingGet()!!
        if (response.success) {
            maxPageCount = response.mediaLibraryList.pageCount
            val items = response.mediaLibraryList.mediaLibraryItems
                .orEmpty()
                .map { MLAdapterItem.MLItem(it) }

            // A null previous key means nothing is ever loaded before the first page.
            callback.onResult(items, null, page + 1)
        }
        networkState.postValue(NetworkState.Loaded)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, MLAdapterItem>) {
        // A key past maxPageCount ends paging here without a request or a callback.
        if (params.key > maxPageCount) {
            return
        }
        val nextPage = params.key
        val response = mozaWebApi.getMediaLibraryFavourites(nextPage).blockingGet()!!
        if (response.success) {
            // With maxPageCount 3, key 2 returns next key 3 and key 3 returns null, which stops
            // further loadAfter calls.
            val key = if (nextPage < maxPageCount) nextPage + 1 else null
            Timber.d("next page: %s", key)
            val items = response.mediaLibraryList.mediaLibraryItems
                .orEmpty()
                .map { MLAdapterItem.MLItem(it) }

            callback.onResult(items, key)
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, MLAdapterItem>
    ) {
        // ignored
    }
}
