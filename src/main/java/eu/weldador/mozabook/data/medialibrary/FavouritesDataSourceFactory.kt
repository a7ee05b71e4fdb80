/*
 * Hands the paging library a fresh favourites data source each time one is requested, and
 * publishes that source so callers can reach the current instance.
 */
package eu.weldador.mozabook.data.medialibrary

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import eu.weldador.mozabook.data.medialibrary.paging.PagedFavouritesDataSource
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem

class FavouritesDataSourceFactory(private val mozaWebApi: MozaWebApi) : DataSource.Factory<Int, MLAdapterItem>() {

    val sourceLiveData = MutableLiveData<PagedFavouritesDataSource>()

    override fun create(): DataSource<Int, MLAdapterItem> {
        val source = PagedFavouritesDataSource(mozaWebApi)
        // postValue works when create runs off the main thread, but observers receive the new
        // source later rather than at once.
        sourceLiveData.postValue(source)
        return source
    }
}
