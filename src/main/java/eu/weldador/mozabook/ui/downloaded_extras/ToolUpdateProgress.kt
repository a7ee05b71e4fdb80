/*
 * Reports that the named tool's update is running, with its progress.
 */
package eu.weldador.mozabook.ui.downloaded_extras

data class ToolUpdateProgress(
    override val toolName: String,
    val progress: Int): ToolState()
