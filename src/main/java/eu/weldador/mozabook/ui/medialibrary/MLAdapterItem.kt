/*
 * Lets one media library list hold both library entries and tools, so a when over it covers just
 * two cases.
 */
package eu.weldador.mozabook.ui.medialibrary

import eu.weldador.mozabook.beans.MediaLibraryItem
import eu.weldador.mozabook.data.tools.MbToolWithTranslate

/**
 * Class representing items in the MediaLibrary adapter
 */
sealed class MLAdapterItem {

    data class MLItem(val item: MediaLibraryItem) : MLAdapterItem()

    data class ToolItem(
        val tool: MbToolWithTranslate,
        val iconPath: String = ""
    ) : MLAdapterItem()
}
