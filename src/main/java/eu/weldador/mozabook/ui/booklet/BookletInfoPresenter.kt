/*
 * Loads a booklet off the UI thread and shows it, keeping the last valid one so that openBooklet
 * can log the open and start the reader.
 */
package eu.weldador.mozabook.ui.booklet

import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.domain.publications.GetBookletUseCase
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import javax.inject.Inject
import timber.log.Timber

class BookletInfoPresenter @Inject constructor(
    val getBookletUseCase: GetBookletUseCase,
    val openPublicationUseCase: OpenPublicationUseCase,
    val schedulers: BaseSchedulerProvider
): BasePresenter<BookletInfoView>() {

    /**
     * Holds the last valid booklet; it stays null until one loads, and openBooklet does nothing
     * until then.
     */
    var booklet: MbBooklet? = null

    fun getBooklet(bookletCode: String) {
        unSubscribeOnDetachView(
            getBookletUseCase(bookletCode)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                           // Compared by equality. The INVALID_BOOKLET marker is neither shown nor
                           // stored, and a failed load is only logged.
                           if (it != MbBooklet.INVALID_BOOKLET) {
                               view?.displayBooklet(it)
                               booklet = it
                           }
                },
                {
                    Timber.e(it)
                })
        )
    }

    fun openBooklet() {
        // Logs the open before asking the view to navigate.
        booklet?.let {
            openPublicationUseCase.logBookletOpen(it.bookletCode)
            view?.openBooklet(it)
        }
    }

}
