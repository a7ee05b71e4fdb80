/*
 * A paging factory that makes a recently viewed data source for one user each time paging asks for
 * one. It keeps the user id fixed for its whole life and posts each new source to sourceLiveData,
 * which the repository uses for network state and refresh.
 */
package eu.weldador.mozabook.data.medialibrary

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import eu.weldador.mozabook.data.medialibrary.paging.RecentlyViewedItemsDataSource
import eu.weldador.mozabook.database.daos.RecentlyViewedMediaItemsDao
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem

class RecentlyViewedDataSourceFactory(
    private val recentlyViewedMediaItemsDao: RecentlyViewedMediaItemsDao,
    private val userId: Int,
    private val mozaWebApi: MozaWebApi
) : DataSource.Factory<Int, MLAdapterItem>() {
    val sourceLiveData = MutableLiveData<RecentlyViewedItemsDataSource>()

    override fun create(): DataSource<Int, MLAdapterItem> {
        // Each invalidation gets a fresh source with the same DAO, user and API.
        val source = RecentlyViewedItemsDataSource(recentlyViewedMediaItemsDao, userId, mozaWebApi)
        sourceLiveData.postValue(source)
        return source
    }
}
