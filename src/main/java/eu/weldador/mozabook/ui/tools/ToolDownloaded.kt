/*
 * A name-only ToolState case; as a data class, copies and equality are based on that name.
 */
package eu.weldador.mozabook.ui.tools

data class ToolDownloaded(
    override val toolName: String
) : ToolState()
