/*
 * A ToolState case that pairs a tool name with a progress value; equality compares both fields.
 */
package eu.weldador.mozabook.ui.tools

data class ToolProgress(
    override val toolName: String,
    val progress: Int,
) : ToolState()
