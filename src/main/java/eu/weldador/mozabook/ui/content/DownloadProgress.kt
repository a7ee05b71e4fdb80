/*
 * Info view state that reports download progress as an integer.
 */
package eu.weldador.mozabook.ui.content

internal data class DownloadProgress(val progress: Int) : InfoViewState()
