/*
 * Turns a booklet id into the URL the reader loads. It shows a loader and loads the booklet on the
 * io scheduler. It builds a localized URL with the session id appended, and either hands that URL
 * to the view or closes the view with a toast.
 */
package eu.weldador.mozabook.ui.booklet

import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.domain.publications.GetBookletUseCase
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import javax.inject.Inject
import timber.log.Timber

class BookletPresenter @Inject constructor(
    private val getBookletUseCase: GetBookletUseCase,
    private val loginRepository: LoginRepository,
    private val apiHelper: ApiHelper,
    private val schedulers: BaseSchedulerProvider
): BasePresenter<BookletView>() {

    companion object {
        /**
         * Marker returned by map for the invalid booklet. The subscriber matches it by identity,
         * and a built URL is always a new string, so the two never clash.
         */
        const val INVALID_URL = "invalid_url"
    }

    fun getBooklet(bookletId: String, queryParams: Pair<String, String>? = null) {
        view?.displayLoader()
        unSubscribeOnDetachView(
            getBookletUseCase(bookletId)
                .map {
                    // Identity check against the shared INVALID_BOOKLET instance.
                    if (it === MbBooklet.INVALID_BOOKLET) {
                        INVALID_URL
                    } else {
                        createUrl(it, queryParams)
                    }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe ({
                    view?.hideLoader()
                    if (it === INVALID_URL) {
                        view?.finishWithToast()
                    } else {
                        view?.loadBookletUrl(it)
                    }
                }, {
                    // Errors end the screen the same way an invalid booklet does.
                    Timber.e(it)
                    view?.finishWithToast()
                })
        )
    }

    private fun createUrl(booklet: MbBooklet, queryParams: Pair<String, String>? = null): String {
        val urlStringBuilder = StringBuilder(apiHelper.createLocalizedUrl(booklet.url,
            booklet.lang))

        // Picks the separator for the next parameter: "&" if the localized URL already has a
        // query, otherwise "?".
        if (urlStringBuilder.contains('?')) {
            urlStringBuilder.append("&")
        } else {
            urlStringBuilder.append("?")
        }

        // For example, "/b/1" with ("page", "3") becomes "/b/1?page=3&", and then
        // "/b/1?page=3&SID=" followed by the session id.
        queryParams?.let {
            urlStringBuilder.append("${it.first}=${it.second}")
            urlStringBuilder.append("&")
        }

        val urlString = urlStringBuilder.toString()
        // This check is a case-sensitive substring match over the whole URL, including any query
        // parameter just added.
        if (!urlString.contains("SID")) {
            urlStringBuilder.append("SID=${loginRepository.phpSessionId}")
        }

        return urlStringBuilder.toString()
    }

}
