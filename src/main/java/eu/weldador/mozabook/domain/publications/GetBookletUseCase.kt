/*
 * Looks up one booklet by id, first in the local store and then on the web, and returns the first
 * valid result after passing it through the booklet mapper.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.data.booklets.BookletsRepository
import eu.weldador.mozabook.data.mappers.MbBookletMapper
import eu.weldador.mozabook.data.models.MbBooklet

import io.reactivex.Single

import javax.inject.Inject

class GetBookletUseCase @Inject constructor(
        private val bookletsRepository: BookletsRepository,
        private val bookletMapper: MbBookletMapper
) {

    /**
     * Concat emits the local result first, and first keeps the first item that passes the filter,
     * so a valid local booklet is returned without waiting for the web result. The web call blocks
     * inside its callable. If both sources give INVALID_BOOKLET, the filter removes both, and the
     * unmapped INVALID_BOOKLET default is returned.
     */
    operator fun invoke(bookletId: String): Single<MbBooklet> =
            Single.concat(
                    // first, try to get booklet from local repository
                    Single.fromCallable { bookletsRepository.getMbBooklet(bookletId) },
                    // then get booklet from the web
                    Single.fromCallable { bookletsRepository.getBookletFromWeb(bookletId).blockingGet() }
            )
            .filter { it != MbBooklet.INVALID_BOOKLET }
            .map(bookletMapper::invoke)
            .first(MbBooklet.INVALID_BOOKLET)

}
