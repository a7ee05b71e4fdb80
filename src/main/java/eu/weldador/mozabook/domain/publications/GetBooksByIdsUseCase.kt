/*
 * Loads books by id and joins each one with download and license data into
 * MbBookWithLicenseAndDownloadData. Both methods build three independent sources: book data,
 * downloaded books keyed by msCode, and licenses. They then zip the three sources, so mapping
 * starts only after all three have emitted.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.data.books.BooksRepository
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper
import eu.weldador.mozabook.database.DownloadedBook
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetBooksByIdsUseCase @Inject constructor(
        private val booksRepository: BooksRepository,
        private val downloadedBooksRepository: DownloadedBooksRepository,
        private val getBookLicensesUseCase: GetBookLicensesUseCase,
        private val bookMapper: MbBookWithDownloadAndLicenseDataMapper
) {

    /**
     * The result keeps the order of the list from mbBooksByIds. If any of the three sources fails,
     * zip fails the whole Single.
     */
    fun getBooksByIds(ids: List<String>): Single<List<MbBookWithLicenseAndDownloadData>> {
        val dataSingle = Single.fromCallable {
            booksRepository.mbBooksByIds(*ids.toTypedArray())
        }
        val downloadedBooksSingle = Single.fromCallable {
            // associateBy keeps the last DownloadedBook for each repeated msCode. The mapper can
            // then look up a book's download state by its code without scanning a list.
            downloadedBooksRepository.getDownloadedBooks().associateBy(DownloadedBook::msCode)
        }
        // Licenses come from the license use case as its own Single. They are fetched again on
        // each call, with no cache here.
        val licensesSingle = getBookLicensesUseCase.getLicenses()

        return Single.zip(dataSingle, downloadedBooksSingle, licensesSingle) { bookData, downloads, licenses ->
            bookData.map { book ->
                bookMapper.map(book, licenses, downloads)
            }
        }
    }

    /**
     * This builds the same three sources and the same zip as getBooksByIds, so both methods
     * currently return the same data for the same ids.
     */
    fun getLatestBooksById(ids: List<String>): Single<List<MbBookWithLicenseAndDownloadData>> {
        val dataSingle = Single.fromCallable {
            booksRepository.mbBooksByIds(*ids.toTypedArray())
        }
        val downloadedBooksSingle = Single.fromCallable {
            downloadedBooksRepository.getDownloadedBooks().associateBy(DownloadedBook::msCode)
        }
        val licensesSingle = getBookLicensesUseCase.getLicenses()

        return Single.zip(dataSingle, downloadedBooksSingle, licensesSingle) { bookData, downloads, licenses ->
            bookData.map { book ->
                bookMapper.map(book, licenses, downloads)
            }
        }
    }

}
