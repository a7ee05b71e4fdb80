/*
 * Loads publication lists for a filter from the booklet or demo-book use cases, either as a
 * callback or as a raw Single. The callback path subscribes on the io scheduler, delivers results
 * on the ui scheduler and passes each subscription to unSubscribeOnDetachView. The Single path
 * applies no schedulers, so the caller chooses threading. Only PRIVATE_BOOKLETS,
 * INSTITUTE_BOOKLETS and DEMO have a source.
 */
package eu.weldador.mozabook.ui

import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.domain.publications.GetBookletsUseCase
import eu.weldador.mozabook.domain.publications.GetDemoBooksUseCase
import eu.weldador.mozabook.managers.DocumentManager
import eu.weldador.mozabook.managers.DocumentManager.FilterType
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

class FilteredPublicationsPresenter<V> @Inject constructor(
        private val demoBooksUseCase: GetDemoBooksUseCase,
        private val getBookletsUseCase: GetBookletsUseCase,
        private val schedulers: BaseSchedulerProvider

) : BasePresenter<V>() {


    fun getPublications(
            filter: DocumentManager.FilterType = DocumentManager.FilterType.ALL,
            callback: (publications: List<Publication>) -> Unit
    ) {
        // Any other filter, including the default ALL, starts no request, so the callback is never
        // called.
        when (filter) {
            FilterType.PRIVATE_BOOKLETS -> getMyBooklets(callback)
            FilterType.INSTITUTE_BOOKLETS -> getInstituteBooklets(callback)
            FilterType.DEMO -> getDemoBooks(callback)
            else -> {
            }
        }
    }

    /**
     * Returns null for filters without a source, so callers must handle null as well as the
     * Single's errors.
     */
    fun getPublicationsSingle(
            filter: DocumentManager.FilterType = DocumentManager.FilterType.ALL
    ): Single<out List<Publication>>? {
        return when (filter) {
            FilterType.PRIVATE_BOOKLETS -> getBookletsUseCase.getMyBooklets()
            FilterType.INSTITUTE_BOOKLETS -> getBookletsUseCase.getInstituteBooklets()
            // Demo books are requested for the current locale's language; the !! throws at once if
            // Language.instance or its locale is null.
            FilterType.DEMO -> demoBooksUseCase(Language.instance!!.currentLocale!!.language)
            // No source for the remaining filters
            else -> null
        }
    }

    private fun getMyBooklets(callback: (publications: List<Publication>) -> Unit) {
        // Failures are only logged, so the callback is not called on error and the caller gets no
        // empty list.
        unSubscribeOnDetachView(
                getBookletsUseCase.getMyBooklets()
                        .observeOn(schedulers.ui())
                        .subscribeOn(schedulers.io())
                        .subscribe({ documents ->
                            callback(documents)
                        }, { e ->
                            Timber.e(e)
                        })
        )
    }

    private fun getInstituteBooklets(callback: (publications: List<Publication>) -> Unit) {
        unSubscribeOnDetachView(
                getBookletsUseCase.getInstituteBooklets()
                        .observeOn(schedulers.ui())
                        .subscribeOn(schedulers.io())
                        .subscribe({ documents ->
                            callback(documents)
                        }, { e ->
                            Timber.e(e)
                        })
        )
    }

    private fun getDemoBooks(callback: (publications: List<Publication>) -> Unit) {
        // The locale is read when the request is built, so a missing locale throws here rather
        // than reaching the error handler.
        unSubscribeOnDetachView(
                demoBooksUseCase(Language.instance!!.currentLocale!!.language)
                        .observeOn(schedulers.ui())
                        .subscribeOn(schedulers.io())
                        .subscribe({ documents ->
                            callback(documents)
                        }, { e ->
                            Timber.e(e)
                        })
        )
    }
}
