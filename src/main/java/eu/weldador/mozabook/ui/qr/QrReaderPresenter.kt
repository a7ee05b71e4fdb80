/*
 * Turns the text of a scanned QR code into one action on a QrReaderView, chosen by login state and
 * then by the code's prefix. When logged in, classwork join codes are parsed into a ServerInfo on
 * the io scheduler, saved to ClassworkServerPreferences and delivered on the ui scheduler.
 * Short-link codes are matched against the catalogue from GetQrCodeListUseCase to open an extra
 * page, or else a publication, and other web codes open as links. When logged out, only
 * login-token formats are accepted. Each scan ends in at most one view call, and a null view means
 * nothing is shown.
 */
package eu.weldador.mozabook.ui.qr

import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences
import eu.weldador.mozabook.data.demoqrpages.ExtraPage
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.domain.qr.GetQrCodeListUseCase
import eu.weldador.mozabook.services.classwork.ServerInfo
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Single
import java.net.InetSocketAddress
import javax.inject.Inject
import timber.log.Timber

class QrReaderPresenter @Inject
constructor(
        private val loginRepository: LoginRepository,
        private val getQrCodeListUseCase: GetQrCodeListUseCase,
        private val classworkServerPreferences: ClassworkServerPreferences,
        private val schedulers: BaseSchedulerProvider,
        private val mozaBookLogger: MozaBookLogger
) : BasePresenter<QrReaderView>() {

    init {
        Timber.d("QrReaderPresenter init")
    }

    fun parseQrCode(qr: String, currentLang: String, isLoggedIn: Boolean) {
        if (isLoggedIn) {
            when {
                // Checked first. Join codes also need the repository to report a login, which
                // createServerInfo checks.
                qr.startsWith("mozabook://classwork/join") -> {
                    mozaBookLogger.log("read_qr_code", "data", qr)
                    createServerInfo(qr)
                }
                // The license prefix must be tested before the general short-link prefix below,
                // because that prefix also matches it. Both schemes are stripped, so only the
                // remainder reaches the view: the license prefix followed by "ABC" gives "ABC".
                qr.startsWith("http://moza.link/qr/L/") || qr.startsWith("https://moza.link/qr/L/") -> {
                    mozaBookLogger.log("read_qr_code", "data", qr)
                    view?.openLicenseWebLink(qr.replace("https://moza.link/qr/L/", "").replace("http://moza.link/qr/L/", ""))
                }

                qr.startsWith("http://moza.link/qr") || qr.startsWith("https://moza.link/qr") -> {
                    mozaBookLogger.log("read_qr_code", "data", qr)
                    Timber.d("text: %s", qr)
                    // Stripping the prefix leaves the path, e.g. the prefix followed by "B12/P7"
                    // leaves "B12/P7", whose first segment is the book code.
                    var qr_code_id = if (qr.startsWith("https")) qr.replace("https://moza.link/qr/", "") else qr.replace("http://moza.link/qr/", "")

                    // Regex.split leaves trailing empty elements, drop those
                    val bookCodeSegments =  qr_code_id.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    // When the path is empty or only slashes, no segment remains and the scan ends
                    // with an error.
                    val bookCodeSegment = bookCodeSegments.getOrNull(0) ?: run { view?.displayError(); return }
                    // Page and lexikon markers are searched in every segment of the full code, not
                    // only the path; when several segments match, the last one wins.
                    val pages = qr.split("/".toRegex())

                    var page = -1
                    var lexikonId = ""
                    for(p in pages){
                        if (p.matches("P\\d+".toRegex())) {
                            try{
                                // "P7" gives page 7. Digits too large for an Int fall back to -1,
                                // the same value as having no page marker.
                                page = p.substring(1).toInt()
                            }
                            catch (e:java.lang.NumberFormatException) {
                                page = -1
                            }
                        }
                        if (p.matches("L\\d+".toRegex())) {
                            // The digits after L are kept as a string, e.g. "L42" gives "42"; an
                            // empty string means no lexikon id.
                            lexikonId = p.substring(1)
                        }
                    }

                    qr_code_id = bookCodeSegment

                    // A null catalogue skips straight to opening the publication by its book code.
                    getQrCodeList()?.let { qrCodeList ->
                        var extraList : List<ExtraPage>? = null
                        // Try current language first, then English, then any available.
                        var extraPagesInNewLang: String? = null
                        var extraPagesInEn: String? = null
                        var extraPages: String? = null
                        // Keys are matched by substring. A key holding both the book code and the
                        // current language wins at once. Otherwise the last key seen holding the
                        // code with "EN" is kept, and so is the last one holding the code without
                        // it, giving the order current language, then English, then any.
                        for (s in qrCodeList.keys) {
                            if (s.contains(qr_code_id) && s.contains(currentLang)) {
                                extraPagesInNewLang = s
                                break
                            }
                            if (s.contains(qr_code_id) && s.contains("EN")) {
                                extraPagesInEn = s
                            } else if (s.contains(qr_code_id)) {
                                extraPages = s
                            }
                        }
                        if (extraPagesInNewLang != null) {
                            mozaBookLogger.log("publication_found_in_current_lang", "qr_tag", extraPagesInNewLang)
                            extraList = qrCodeList[extraPagesInNewLang]
                        } else if (extraPagesInEn != null) {
                            mozaBookLogger.log("publication_found_in_english", "qr_tag", extraPagesInEn)
                            extraList = qrCodeList[extraPagesInEn]
                        } else if (extraPages != null) {
                            extraList = qrCodeList[extraPages]
                            mozaBookLogger.log("publication_found", "qr_tag", extraPages)
                        }
                        if (extraList != null) {
                            // Scanned pages come in spreads: an odd page accepts extras on itself
                            // or the page before, and an even page accepts extras on itself or the
                            // page after. For page 13, extras on 12 or 13 qualify, and for page 12
                            // the same two pages do. With no page marker, -1 % 2 is -1 in Kotlin,
                            // so the even branch accepts -1 or 0. The first qualifying extra in
                            // list order is opened and parsing ends.
                            for (extraPage in extraList) {
                                val isExactPage = extraPage.page.toInt() == page
                                if (page % 2 == 1) {
                                    if (!isExactPage && extraPage.page.toInt() != page - 1) {
                                        // We have an odd page given. If extra is placed on the odd page and there is a right page extra on qr code,
                                        // it should open when pages are scanned
                                        continue
                                    }
                                } else {
                                    if (!isExactPage && extraPage.page.toInt() != page + 1) {
                                        continue
                                    }
                                }
                                mozaBookLogger.log("extra_found_on_page", "page", extraPage.page.toString())
                                mozaBookLogger.log("play_extra_from_json")
                                view?.openExtraFromQrList(extraPage)
                                return
                            }
                        }

                    }

                    // Reached when there is no catalogue, no key matches, or no extra lies on the
                    // scanned spread.
                    mozaBookLogger.logAction("open_publication_from_qr", "qr_code=%s,page=%s,lexikon_id=%s", qr_code_id, page, lexikonId)
                    view?.openExtraFromQr(qr_code_id, page, lexikonId)
                }
                qr.startsWith("http") -> { // If it is on moza.link/qr we have already handled it.
                    mozaBookLogger.log("read_qr_code", "data", qr)
                    view?.openWebLink(qr)
                }
                else -> view?.displayError()
            }
        } else {
            // When logged out, only login tokens are accepted, tested in this order. Here the
            // "login_token: " label is removed and the rest is the token.
            if (qr.contains("login_token")) {
                view?.openLogin(qr.replace("login_token: ", ""))
            } else if (qr.lowercase().contains("qrlogin")) {
                // The token is the last slash-separated segment with "login?token=" removed, e.g.
                // "host/qrlogin/login?token=abc" gives "abc".
                val urlSegs = qr.replace("https://", "").split('/')
                val token = urlSegs.reversed()[0].replace("login?token=", "")
                view?.openLogin(token)
            } else if (qr.startsWith("login:")) {
                val token = qr.replace("login:", "")
                view?.openLogin(token)
            } else {
                view?.displayError()
            }
        }
    }

    private fun createServerInfo(qr: String) {
        // Login is checked again here against the repository, not against the caller's flag.
        if (!loginRepository.isLoggedIn()) {
            view?.loginToJoinClasswork()
            return
        }

        // Parsing and saving run on the io scheduler, and the result or error is delivered on the
        // ui scheduler, even though observeOn is written before subscribeOn.
        val disposable = Single.fromCallable {
            // Query parameters become a map, e.g. "ip=h&port=5000&classwork_id=7". A repeated key
            // keeps its last value, and any exception thrown here, such as one for a non-numeric
            // port, reaches the error callback, which shows an error.
            val connectionData = qr.substring("mozabook://classwork/join?".length)
            val values = connectionData.split("&".toRegex())
            val valueMap: MutableMap<String, String> = mutableMapOf()
            for (value in values) {
                val kv = value.split("=".toRegex())
                valueMap[kv[0]] = kv[1]
            }
            val serverIp = valueMap["ip"]
            // A missing port or classwork_id defaults to "0", so the value becomes 0 instead of
            // failing; the other fields stay null when absent.
            val serverPort = valueMap.withDefault { 0.toString() }.getValue("port").toInt()
            val classworkId = valueMap.withDefault { 0.toString() }.getValue("classwork_id").toInt()
            val protocolVersion = valueMap["protocol_version"]
            val classworkName = valueMap["classwork_name"]
            val mozaBookVersion = valueMap["mozabook_version"]
            val socketAddress = InetSocketAddress(serverIp, serverPort)
            val serverInfo = ServerInfo()
            serverInfo.id = classworkId
            serverInfo.classWorkName = classworkName
            serverInfo.socketAddress = socketAddress
            serverInfo.protocolVersion = protocolVersion
            serverInfo.mozaBookVersion = mozaBookVersion

            // The save finishes before the view is called, so the stored server is the same one
            // joinClasswork receives.
            classworkServerPreferences.save(serverInfo)
            serverInfo
        }
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe({
                    view?.joinClasswork(it)
                }, {
                    Timber.e(it)
                    view?.displayError()
                })
        // The disposable is handed to the base presenter's unSubscribeOnDetachView; the presenter
        // keeps no reference to it.
        unSubscribeOnDetachView(disposable)
    }

    private fun getQrCodeList(): Map<String, List<ExtraPage>>? {
        return getQrCodeListUseCase.getQrCodeList()
    }

}
