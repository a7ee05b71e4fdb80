/*
 * Reports that the named tool has finished updating.
 */
package eu.weldador.mozabook.ui.downloaded_extras

data class ToolUpdated(override val toolName: String): ToolState()
