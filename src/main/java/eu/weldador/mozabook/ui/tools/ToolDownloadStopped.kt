/*
 * A ToolState case holding just the tool name, so a `when` over ToolState picks it out by its type
 * alone.
 */
package eu.weldador.mozabook.ui.tools

data class ToolDownloadStopped(
    override val toolName: String
) : ToolState()
