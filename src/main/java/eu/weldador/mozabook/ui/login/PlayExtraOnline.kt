/*
 * ExtraQrState case holding a URL string, compared by value as a data class.
 */
package eu.weldador.mozabook.ui.login

data class PlayExtraOnline(val url: String) : ExtraQrState()
