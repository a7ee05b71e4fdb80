/*
 * Pages media library content for a MediaLibraryQuery through getMediaLibraryContent, which serves
 * both the first page and later pages. loadInitial sends the query's pairs unchanged, treats the
 * result as page 1 and stores the returned pageCount. loadAfter rebuilds the pairs with the page
 * key and continues until that key reaches maxPageCount. Only loadInitial sets maxPageCount, so
 * loadAfter relies on it having run first.
 */
package eu.weldador.mozabook.data.medialibrary.paging

import androidx.core.util.Pair
import eu.weldador.mozabook.data.NetworkState
import eu.weldador.mozabook.data.medialibrary.MediaLibraryQuery
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem
import timber.log.Timber

class PagedMediaLibraryDataSource(
    private val mediaLibraryQuery: MediaLibraryQuery,
    private val mozaWebApi : MozaWebApi
) : MediaLibraryDataSource<Int, MLAdapterItem>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, MLAdapterItem>
    ) {
        networkState.postValue(NetworkState.Loading)
        // The query's pairs are copied into androidx Pair objects, the type that
        // getMediaLibraryContent is given.
        val pair = mediaLibraryQuery.toList().map { Pair(it.first, it.second) }

        val response = mozaWebApi.getMediaLibraryContent(pair).blockingGet()!!
        if (response.success) {
            maxPageCount = response.mediaLibraryList.pageCount
            val items = response.mediaLibraryList.mediaLibraryItems
                .orEmpty()
                .map {MLAdapterItem.MLItem(it)}

            // The initial request counts as page 1, so the next key is fixed at 2 whatever
            // pageCount is.
            callback.onResult(items, null, 2)
        }
        networkState.postValue(NetworkState.Loaded)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, MLAdapterItem>) {
        val pair = mediaLibraryQuery.toList(params.key).map { Pair(it.first, it.second) }

        val response = mozaWebApi.getMediaLibraryContent(pair).blockingGet()!!
        if (response.success) {
            // For pageCount 2, key 2 yields null and paging stops after the second page.
            val key = if (params.key < maxPageCount) params.key + 1 else null
            Timber.d("next page: %s", key)
            val items = response.mediaLibraryList.mediaLibraryItems
                .orEmpty()
                .map {MLAdapterItem.MLItem(it)}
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
