/*
 * Mutable list row for an extra that tracks availability, download selection and progress.
 */
package eu.weldador.mozabook.ui.content

import eu.weldador.mozabook.database.entities.Extra

data class ExtraListItem(
    val extra: Extra,
    var isAvailable: Boolean,
    val iconPath: String,
    var isDownloading: Boolean,
    var isSelectedToDownload: Boolean
) {
    /**
     * Starts at -1. Because it is declared in the body, it is left out of the data class's equals,
     * hashCode, toString and copy.
     */
    var progress: Int = -1
}
