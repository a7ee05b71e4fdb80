/*
 * Declares the calls a screen of downloaded books, extras and tools must answer: showing items,
 * messages, a loader, a type spinner and tool update states, and launching a chosen book, extra or
 * tool.
 */
package eu.weldador.mozabook.ui.downloaded_extras

import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.MbBook

interface DownloadedExtrasView {

    fun displayTemporaryMessage(message: String)

    fun displayEmptyListMessage()

    fun hideEmptyListMessage()

    fun playBook(book: MbBook)

    fun playExtra(extra : Extra)

    fun startTool(localizedTool: MbToolWithTranslate)

    fun displayExtras(extras: List<DownloadedItem>)

    fun createSpinner(types: List<String>)

    fun updateToolsState(state: ToolState)

    fun reloadAdapter()

    fun invalidateOptionsMenu()

    fun updateAllItemDownloadingState(downloading: Boolean)

    fun displayLoader()

    fun hideLoader()

}
