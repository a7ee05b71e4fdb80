/*
 * Builds the full catalogue of books, each joined with its license data and any download record.
 * Three sources run through zip, and the mapper then combines them book by book.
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

class GetAllBookUseCase @Inject constructor(
    private val booksRepository: BooksRepository,
    private val downloadedBooksRepository: DownloadedBooksRepository,
    private val getBookLicensesUseCase: GetBookLicensesUseCase,
    private val bookMapper: MbBookWithDownloadAndLicenseDataMapper
) {

    fun getAllBooks(): Single<List<MbBookWithLicenseAndDownloadData>> {
        val booksObservable = Single.fromCallable { booksRepository.allMbBooks() }
        // Indexes downloads by msCode so the mapper can look up each book. If two records share an
        // msCode, associateBy keeps the later one.
        val mapObservable = Single.fromCallable {
            downloadedBooksRepository.getDownloadedBooks()
                .associateBy { it.msCode }
        }
        val licensesObservable: Single<LicensesData> = getBookLicensesUseCase.getLicenses()

        // Gives one output item per catalogue book, in repository order. An empty catalogue gives
        // an empty list, and an error from any source fails the result.
        return Single.zip(booksObservable, mapObservable, licensesObservable) { books, map, licenses ->
            books.map { book ->
                bookMapper.map(book, licenses, map)
            }
        }
    }
}
