/*
 * Rows for the extras list: either an extra with its availability, icon and download flags, or a
 * marker holding a page number.
 */
package eu.weldador.mozabook.ui.content.extras

import eu.weldador.mozabook.database.entities.Extra

sealed class ExtraAdapterItem() {
    data class ExtraItem(
        val extra: Extra,
        val isAvailable: Boolean,
        val iconPath: String,
        val isDownloading: Boolean,
        val isSelectedToDownload: Boolean
    ) : ExtraAdapterItem() {

        /**
         * -1 means no progress yet. Because it is declared outside the constructor, equals and
         * copy ignore it.
         */
        var progress: Int = -1

        fun updateProgress(newProgress: Int) {
            progress = newProgress
        }
    }

    data class CurrentPage(val page: Int) : ExtraAdapterItem()
}
