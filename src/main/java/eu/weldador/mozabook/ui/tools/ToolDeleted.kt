/*
 * A ToolState case that carries only a tool name; two instances are equal when their names match.
 */
package eu.weldador.mozabook.ui.tools

data class ToolDeleted(
    override val toolName: String
) : ToolState()
