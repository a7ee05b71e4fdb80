/*
 * Keeps only the books from the full list that are licensed and not promo, so a licensed promo
 * book is left out.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import io.reactivex.Single
import javax.inject.Inject

class GetPurchasedBooksUseCase @Inject constructor(private val getAllBookUseCase: GetAllBookUseCase) {

    fun getPurchasedBooks(): Single<List<MbBookWithLicenseAndDownloadData>> {
        return getAllBookUseCase.getAllBooks().map { list ->
            list.filter {
                it.isLicensed() && !it.isPromo()
            }
        }
    }
}
