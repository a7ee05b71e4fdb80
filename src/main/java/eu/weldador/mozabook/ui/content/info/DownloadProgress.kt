/*
 * View state carrying a download progress value as a plain integer.
 */
package eu.weldador.mozabook.ui.content.info

data class DownloadProgress(val progress: Int) : InfoViewState()
