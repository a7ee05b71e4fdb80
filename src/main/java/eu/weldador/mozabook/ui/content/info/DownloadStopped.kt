/*
 * View state without data; every use shares this single instance.
 */
package eu.weldador.mozabook.ui.content.info

object DownloadStopped : InfoViewState()
