/*
 * Loads one book by id and joins it with the downloaded-books map and the current licenses into
 * the same combined type the other lookups produce. Because invoke is an operator, callers run it
 * as getBookUseCase(bookId).
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.data.books.BooksRepository
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase
import eu.weldador.mozabook.domain.license.LicensesData
import io.reactivex.Single
import javax.inject.Inject

class GetBookUseCase @Inject constructor(
    val booksRepository: BooksRepository,
    private val downloadedBooksRepository: DownloadedBooksRepository,
    private val getBookLicensesUseCase: GetBookLicensesUseCase,
    private val bookMapper: MbBookWithDownloadAndLicenseDataMapper
) {

    operator fun invoke(bookId: String): Single<MbBookWithLicenseAndDownloadData> {
        val booksObservable = Single.fromCallable { booksRepository.mbBookById(bookId) }
        val downloadedBooksObservable = Single.fromCallable { downloadedBooksRepository.getDownloadedBooksMap() }
        val licensesObservable: Single<LicensesData> = getBookLicensesUseCase.getLicenses()

        // The mapper runs only after all three sources succeed, and a failure in any of them fails
        // the returned Single.
        return Single.zip(booksObservable, downloadedBooksObservable, licensesObservable) { books, map, licenses ->
            bookMapper.map(books, licenses, map)
        }
    }
}
