/*
 * Base for a tool's update states, each carrying the tool's name.
 */
package eu.weldador.mozabook.ui.downloaded_extras

sealed class ToolState {
    abstract val toolName: String
}
