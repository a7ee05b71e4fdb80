/*
 * A UI row model that pairs a tool name with its localized tool data, a downloaded flag, a
 * progress number and an icon path.
 */
package eu.weldador.mozabook.ui.tools

import eu.weldador.mozabook.data.tools.MbToolWithTranslate

data class ToolItem(
    val toolName: String,
    val localizedTool: MbToolWithTranslate,
    val downloaded: Boolean = false,
    val progress: Int = -1,
    val iconPath: String = ""
) {
    /**
     * Reads the flag from the wrapped tool on each call, so it does not keep a copy.
     */
    fun hasUpdate(): Boolean {
        return localizedTool.tool.hasUpdate
    }
}
