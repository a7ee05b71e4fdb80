/*
 * Data-free singleton ExtraQrState case, whose data object toString prints its own name.
 */
package eu.weldador.mozabook.ui.login

data object DownloadExtraFilesError : ExtraQrState()
