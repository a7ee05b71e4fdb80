/*
 * Reports that the named tool's update has stopped.
 */
package eu.weldador.mozabook.ui.downloaded_extras

data class ToolUpdateStopped(override val toolName: String): ToolState()
