/*
 * Success carries an md5 and url pair, and Failed is a shared singleton.
 */
package eu.weldador.mozabook.net.states

sealed class QrCodeListState {
    data class Success(val md5: String, val url: String) : QrCodeListState()
    data object Failed : QrCodeListState()
}
