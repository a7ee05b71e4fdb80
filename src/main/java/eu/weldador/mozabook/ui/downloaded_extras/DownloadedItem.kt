/*
 * Models one row of the downloaded list as a book, an extra or a tool, each with an icon path and
 * a download progress, where NO_PROGRESS (-1) means not downloading.
 */
package eu.weldador.mozabook.ui.downloaded_extras

import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.MbBook

sealed class DownloadedItem {
    data class BookItem(
        override val iconPath: String = "",
        override val progress: Int = NO_PROGRESS,
        val bookName: String,
        val book: MbBook
    ) : DownloadedItem()
    data class ExtraItem(
        override val iconPath: String = "",
        override val progress: Int = DownloadedItem.NO_PROGRESS,
        val extra : Extra
    ) : DownloadedItem()
    data class ToolItem(
        override val iconPath: String = "",
        override val progress: Int = DownloadedItem.NO_PROGRESS,
        val toolName: String,
        val localizedTool: MbToolWithTranslate
    ) : DownloadedItem() {

        /**
         * Returns a copy with progress reset to NO_PROGRESS and the tool's hasUpdate flag
         * replaced, keeping the same translations; the receiver is left unchanged.
         */
        fun copyNewHasUpdate(hasUpdate: Boolean): ToolItem {
            return this.copy(progress = NO_PROGRESS, localizedTool = MbToolWithTranslate(
                this.localizedTool.tool.copy(hasUpdate = hasUpdate),
                this.localizedTool.translates
            ))
        }

        fun hasUpdate(): Boolean {
            return this.localizedTool.tool.hasUpdate
        }
    }

    abstract val iconPath: String
    abstract val progress: Int

    /**
     * Any progress other than -1, including 0, counts as downloading.
     */
    fun isDownloading(): Boolean {
        return progress != NO_PROGRESS
    }

    companion object {
        const val NO_PROGRESS = -1
    }
}
