/*
 * Creates a media-library paging source for one fixed query on every create call and publishes the
 * newest source through sourceLiveData.
 */
package eu.weldador.mozabook.data.medialibrary

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import eu.weldador.mozabook.data.medialibrary.paging.PagedMediaLibraryDataSource
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem

class MediaLibraryDataSourceFactory(
        private val mediaLibraryQuery: MediaLibraryQuery,
        private val mozaWebApi: MozaWebApi
) : DataSource.Factory<Int, MLAdapterItem>() {

    val sourceLiveData = MutableLiveData<PagedMediaLibraryDataSource>()

    override fun create(): DataSource<Int, MLAdapterItem> {
        // Each new source reuses the same query, and because mediaLibraryQuery cannot change,
        // showing a different filter takes a new factory.
        val source = PagedMediaLibraryDataSource(mediaLibraryQuery, mozaWebApi)
        sourceLiveData.postValue(source)
        return source
    }
}
