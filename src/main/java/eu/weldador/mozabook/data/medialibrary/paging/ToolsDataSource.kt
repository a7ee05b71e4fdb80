/*
 * Builds the media library's tool list as one page: it reads all tools from the repository, drops
 * three tool names, pairs each remaining tool with its icon path, and posts Loading before and
 * Loaded after the work.
 */
package eu.weldador.mozabook.data.medialibrary.paging

import androidx.paging.PageKeyedDataSource
import eu.weldador.mozabook.data.NetworkState
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem
import java.io.File

class ToolsDataSource(
    private val toolsRepository: ToolsRepository,
    private val fileManager: FileManager
) : MediaLibraryDataSource<Int, MLAdapterItem>() {

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, MLAdapterItem>
    ) {
        networkState.postValue(NetworkState.Loading)
        val tmpResponse: Iterable<MbToolWithTranslate> = toolsRepository.getTools()
        // Both page keys are null, so the paging library treats this as the full list and requests
        // no further pages.
        callback.onResult(
            tmpResponse.filter { it.tool.toolName != "mozabooksugo" && it.tool.toolName != "feladatszerkeszto" && it.tool.toolName != "feladatlejatszo" }.map {
                MLAdapterItem.ToolItem(
                    it,
                    getToolIconPath(it.toolName())
                )
            }, null, null
        )
        networkState.postValue(NetworkState.Loaded)
    }

    /**
     * Joins the tool images directory with the tool name plus .png, so a tool named x maps to
     * <dir>/x.png; the file's existence is not checked.
     */
    private fun getToolIconPath(toolName: String): String {
        return File(fileManager.getToolImagesPath(), "$toolName.png").path
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, MLAdapterItem>) {
    }

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, MLAdapterItem>) {
    }
}
