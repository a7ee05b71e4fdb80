/*
 * A paging factory for the tools list that makes a new ToolsDataSource on each create call. It
 * posts that source to sourceLiveData, which the repository watches for network state and
 * invalidates to refresh.
 */
package eu.weldador.mozabook.data.medialibrary

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import eu.weldador.mozabook.data.medialibrary.paging.ToolsDataSource
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem

class ToolsDataSourceFactory(
    private val toolsRepository: ToolsRepository,
    private val fileManager: FileManager
) : DataSource.Factory<Int, MLAdapterItem>() {
    val sourceLiveData = MutableLiveData<ToolsDataSource>()

    override fun create(): DataSource<Int, MLAdapterItem> {
        val source = ToolsDataSource(toolsRepository, fileManager)
        sourceLiveData.postValue(source)
        return source
    }
}
