/*
 * Loads a booklet by id for a BookletView. The use case runs on the io scheduler, the result
 * arrives on the ui scheduler, and only a real booklet reaches the view.
 */
package eu.weldador.mozabook.ui.publications.booklet

import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.domain.publications.GetBookletUseCase
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import timber.log.Timber

import javax.inject.Inject

class BookletDetailPresenter @Inject constructor(
    val getBookletUseCase: GetBookletUseCase,
    val schedulers: BaseSchedulerProvider
) : BasePresenter<BookletView>() {

    var booklet: MbBooklet = MbBooklet.INVALID_BOOKLET

    fun getBooklet(bookletId: String) {
        unSubscribeOnDetachView(
            getBookletUseCase(bookletId)
                .doOnSuccess {
                    // Stored on the io thread before the switch, even when the result is
                    // INVALID_BOOKLET.
                    booklet = it
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    // The ?. skips display when no view is attached; errors are only logged and
                    // leave booklet unchanged.
                    if (it != MbBooklet.INVALID_BOOKLET) {
                        view?.displayBooklet(it)
                    }
                }, {
                    Timber.e(it)
                })
        )
    }
}
