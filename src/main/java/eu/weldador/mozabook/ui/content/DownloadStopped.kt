/*
 * Single shared info view state signalling that a download has stopped.
 */
package eu.weldador.mozabook.ui.content

internal data object DownloadStopped : InfoViewState()
