/*
 * Declares the callbacks QrReaderPresenter uses to act on a scan: opening extras, publications,
 * web and license links, login, classwork join, or an error.
 */
package eu.weldador.mozabook.ui.qr

import eu.weldador.mozabook.data.demoqrpages.ExtraPage
import eu.weldador.mozabook.services.classwork.ServerInfo

interface QrReaderView {
    fun openExtraFromQrList(extraPage: ExtraPage)
    fun openLicenseWebLink(url: String)
    fun openWebLink(url: String)
    fun openExtraFromQr(bookCodeSegment: String, page: Int, lexikonId: String)
    fun displayError()
    fun openLogin(token:String)
    fun loginToJoinClasswork()
    fun joinClasswork(serverInfo: ServerInfo)
}
