/*
 * Singleton ExtraQrState case that carries no data and is compared by identity.
 */
package eu.weldador.mozabook.ui.login

data object DownloadExtraFiles : ExtraQrState()
