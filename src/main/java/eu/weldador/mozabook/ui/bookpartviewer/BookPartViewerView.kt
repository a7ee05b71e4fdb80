/*
 * Callback through which the presenter hands a loaded content rectangle to the screen.
 */
package eu.weldador.mozabook.ui.bookpartviewer

import eu.weldador.mozabook.data.models.ContentRect

interface BookPartViewerView {
    fun displayContent(content: ContentRect)
}
