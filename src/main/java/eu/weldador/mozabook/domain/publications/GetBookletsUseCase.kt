/*
 * Reads booklets from the repository and builds filtered, mapped lists for the current user's own
 * booklets, institute-shared booklets, an id lookup and a search. The two listing methods filter
 * the raw booklets, map only the matches, then sort the mapped list with the publication
 * comparator. The other two methods only map.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.data.booklets.BookletsRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.mappers.MbBookletMapper
import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.managers.DocumentManager

import io.reactivex.Single

import javax.inject.Inject

class GetBookletsUseCase @Inject constructor(
        private val bookletsRepository: BookletsRepository,
        private val bookletMapper: MbBookletMapper,
        private val loginRepository: LoginRepository) {

    fun getMyBooklets(): Single<List<MbBooklet>> {
        // Without a logged-in user, this returns an empty list and the repository is not queried.
        val userId = loginRepository.currentUser?.username ?: return Single.just(emptyList())
        return bookletsRepository.getMbBooklets().map {
            it.asSequence()
                    .filter { booklet -> booklet.ownerId == userId }
                    .map { booklet -> bookletMapper.invoke(booklet) }
                    .toList()
        }
            .map { it.sortedWith(DocumentManager.PublicationComparator()) }
    }

    /**
     * Matches shareType only against the exact string "INSTITUTE", so a different case or spelling
     * is excluded. Owner is ignored.
     */
    fun getInstituteBooklets(): Single<List<MbBooklet>> {
        return bookletsRepository.getMbBooklets().map {
            it.asSequence()
                    .filter { booklet -> booklet.shareType == "INSTITUTE" }
                    .map { booklet -> bookletMapper.invoke(booklet) }
                    .toList()
        }
            .map { it.sortedWith(DocumentManager.PublicationComparator()) }
    }

    /**
     * No filtering or sorting here, so the order and size of the result follow what the repository
     * returns.
     */
    fun getBookletsByIds(vararg ids: String): Single<List<MbBooklet>> =
            bookletsRepository.getMbBookletsByIds(*ids).map { it.map(bookletMapper::invoke).toList() }

    /**
     * Runs synchronously on the calling thread, unlike the other methods, which return a Single.
     */
    fun searchBooklet(query: String): List<MbBooklet> = bookletsRepository.search(query).map(bookletMapper::invoke)

}
