/*
 * Builds search results that mix matching local tools with media library content. loadInitial runs
 * the search query against ToolsRepository and drops three tool names. It pairs each remaining
 * tool with an icon file path and puts those tools ahead of the first page of server results.
 * Later pages from loadAfter hold server items only. As in the other sources, the page count from
 * the first response bounds loadAfter.
 */
package eu.weldador.mozabook.data.medialibrary.paging

import androidx.core.util.Pair
import eu.weldador.mozabook.data.NetworkState
import eu.weldador.mozabook.data.medialibrary.MediaLibrarySearchQuery
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem
import java.io.File
import timber.log.Timber

class PagedMediaLibrarySearchDataSource(
    private val params: MediaLibrarySearchQuery,
    private val toolsRepository: ToolsRepository,
    private val fileManager: FileManager,
    private val mozaWebApi : MozaWebApi
) : MediaLibraryDataSource<Int, MLAdapterItem>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, MLAdapterItem>
    ) {
        // An empty query returns before Loading is posted and without calling the callback, so
        // nothing is shown.
        if (this.params.query.isEmpty()) {
            return
        }
        networkState.postValue(NetworkState.Loading)
        val tools = toolsRepository
            .search(this.params.query)
            .filter {
                it.tool.toolName != "mozabooksugo"
                    && it.tool.toolName != "feladatszerkeszto"
                    && it.tool.toolName != "feladatlejatszo"
            }
            .map {MLAdapterItem.ToolItem(it, getToolIconPath(it.toolName()))}
        val queryParams = this.params.toList().map { Pair(it.first, it.second) }
        val response = mozaWebApi.getMediaLibraryContent(queryParams).blockingGet()!!
        if (response.success) {
            maxPageCount = response.mediaLibraryList.pageCount
            val items = response.mediaLibraryList.mediaLibraryItems
                .orEmpty()
                .map {MLAdapterItem.MLItem(it)}

            // Tools come first only on this page. For example, 2 tools and 20 items give 22
            // entries, followed by key 2.
            callback.onResult(tools + items, null, 2)
        }
        networkState.postValue(NetworkState.Loaded)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, MLAdapterItem>) {
        // Here params is the LoadParams argument and this.params is the search query, because the
        // parameter shadows the property.
        val pair = this.params.toList(params.key).map { Pair(it.first, it.second) }

        val response = mozaWebApi.getMediaLibraryContent(pair).blockingGet()!!
        if (response.success) {
            val key = if (params.key < maxPageCount) params.key + 1 else null
            Timber.d("next page: %s", key)
            val items = response.mediaLibraryList.mediaLibraryItems
                .orEmpty()
                .map {MLAdapterItem.MLItem(it)}
            callback.onResult(items, key)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, MLAdapterItem>) {
        // ignored
    }

    /**
     * Joins the tool image directory with the tool name plus .png, so toolName abc gives
     * <dir>/abc.png.
     */
    private fun getToolIconPath(toolName: String): String {
        return File(fileManager.getToolImagesPath(), "$toolName.png").path
    }
}
