/*
 * A paging factory that makes a new search data source for one fixed query each time paging asks
 * for one. It publishes each new source through sourceLiveData so the repository can follow its
 * network state and invalidate it to refresh the list.
 */
package eu.weldador.mozabook.data.medialibrary

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import eu.weldador.mozabook.data.medialibrary.paging.PagedMediaLibrarySearchDataSource
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem

class MediaLibrarySearchDataSourceFactory(
    private val query: MediaLibrarySearchQuery,
    private val toolsRepository: ToolsRepository,
    private val fileManager: FileManager,
    private val mozaWebApi: MozaWebApi
) : DataSource.Factory<Int, MLAdapterItem>() {
    /**
     * Holds the most recent source; it stays empty until paging first calls create.
     */
    val sourceLiveData = MutableLiveData<PagedMediaLibrarySearchDataSource>()

    override fun create(): DataSource<Int, MLAdapterItem> {
        val source = PagedMediaLibrarySearchDataSource(
            query,
            toolsRepository,
            fileManager,
            mozaWebApi
        )
        // postValue rather than setValue because LivePagedListBuilder calls create on its fetch
        // executor, off the main thread.
        sourceLiveData.postValue(source)
        return source
    }

}
