/*
 * Reads the recent ids when the method is called, not on subscription. It then looks up books and
 * booklets for the same ids and joins them, books first.
 */
package eu.weldador.mozabook.domain.publications

import android.content.Context
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.utils.FileUtils
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * UseCase for getting recently opened books, and booklets.
 */
class GetRecentlyOpenedPublicationsUseCase @Inject constructor(private val getBooksByIdsUseCase: GetBooksByIdsUseCase, private val bookletsUseCase: GetBookletsUseCase, private val loginRepository: LoginRepository) {

    fun getRecentlyOpenedPublications(context: Context): Single<List<Publication>> {
        val ids = FileUtils.getRecentlyOpenedBookIds(context, loginRepository)
        // With no ids, an empty list is returned without running either lookup.
        if (ids.isNullOrEmpty()) {
            return Single.just(emptyList())
        }
        // The id list is spread into the booklet lookup's vararg, and zipWith fails if either
        // lookup fails.
        return getBooksByIdsUseCase.getBooksByIds(ids).zipWith(bookletsUseCase.getBookletsByIds(*(ids.toTypedArray())), BiFunction { books, booklets ->
            books + booklets
        })
    }
}
