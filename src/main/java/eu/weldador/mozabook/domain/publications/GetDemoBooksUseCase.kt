/*
 * Builds the demo list for one language from two sources. The first is books from the full list
 * that are demos with demo pages, belong to no bid group, and match the language by lang() or
 * readersLang(). The second is whatever the bid-group lookup returns for that language, appended
 * after the first.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class GetDemoBooksUseCase @Inject constructor(private val getAllBookUseCase: GetAllBookUseCase, private val getBooksInBidGroupsUseCase: GetBooksFromBidGroupsUseCase, private val loginRepository: LoginRepository) {

    operator fun invoke(lang: String): Single<List<MbBookWithLicenseAndDownloadData>> {
        // A user with this right gets an empty list at once, and neither source is queried.
        if (loginRepository.hasAllViewRight()) {
            return Single.just(emptyList<MbBookWithLicenseAndDownloadData>())
        }
        return getAllBookUseCase.getAllBooks().map { data ->
            data.filter {
                it.isDemo() && it.hasDemoPages() && it.bidGroup().isEmpty() && (it.lang() == lang || it.readersLang() == lang)
            }
        }.zipWith(getBooksInBidGroupsUseCase.getBooksFromBidGroups(lang), BiFunction { books1, books2 ->
            books1 + books2
        })
    }
}
