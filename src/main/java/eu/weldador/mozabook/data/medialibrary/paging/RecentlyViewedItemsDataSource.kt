/*
 * Builds a single, unpaged list of the user's recently viewed media items. The stored entries for
 * userId supply the lexikonIds. These are fetched in one mediaItems request and put back into the
 * stored order.
 */
package eu.weldador.mozabook.data.medialibrary.paging

import eu.weldador.mozabook.data.NetworkState
import eu.weldador.mozabook.database.daos.RecentlyViewedMediaItemsDao
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem

class RecentlyViewedItemsDataSource(
    private val recentlyViewedMediaItemsDao: RecentlyViewedMediaItemsDao,
    private val userId: Int,
    private val mozaWebApi: MozaWebApi
) : MediaLibraryDataSource<Int, MLAdapterItem>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, MLAdapterItem>
    ) {
        networkState.postValue(NetworkState.Loading)
        val sortedItems = recentlyViewedMediaItemsDao.get(userId)

        val ids = mutableListOf<Int>()
        val mediaLibraryItems = mutableListOf<MLAdapterItem>()

        sortedItems.forEach { ids.add(it.lexikonId) }
        // With no stored entries, the empty list is returned without any network call.
        if (ids.isNotEmpty()) {
            val response = mozaWebApi.mediaItems(ids.toIntArray()).blockingGet()!!

            if (response.success) {
                val idToItem = response.mediaLibraryList.mediaLibraryItems.associateBy { it.lexikonId }

                // Walks the stored list rather than the response, so the stored order is kept and
                // ids missing from the response are dropped. Stored ids 7, 3, 9 with only 3 and 7
                // returned give 7, 3.
                sortedItems.forEach { recentlyViewedItem ->
                    idToItem[recentlyViewedItem.lexikonId]?.let {
                        mediaLibraryItems.add(MLAdapterItem.MLItem(it))
                    }
                }
                // Both keys are null, so the whole list is one page and the paging library does
                // not call loadAfter or loadBefore.
                callback.onResult(mediaLibraryItems, null, null)
            }
        } else {
            callback.onResult(mediaLibraryItems, null, null)
        }

        networkState.postValue(NetworkState.Loaded)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, MLAdapterItem>) {
        //NOT USED!
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, MLAdapterItem>
    ) {
        // ignored
    }
}
