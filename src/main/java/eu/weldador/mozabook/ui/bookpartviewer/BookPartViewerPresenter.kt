/*
 * Loads a content rectangle by id from the document database on the io scheduler and delivers it
 * to the attached view on the ui scheduler.
 */
package eu.weldador.mozabook.ui.bookpartviewer

import eu.weldador.mozabook.database.DocumentDao
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

class BookPartViewerPresenter @Inject constructor(
        val bookDb: DocumentDao,
        val schedulers: BaseSchedulerProvider
) : BasePresenter<BookPartViewerView>() {
    fun getPagePart(id: Int) {
        // A missing row makes !! throw inside the callable, so the error handler only logs it.
        // When no view is attached, view?. skips the display.
        unSubscribeOnDetachView(Single.fromCallable { bookDb.getContentRectById(id)!! }
                .observeOn(schedulers.ui()).subscribeOn(schedulers.io())
                .subscribe({ view?.displayContent(it) }, { Timber.e(it) }))
    }
}
