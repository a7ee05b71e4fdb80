/*
 * Gathers the books in bid groups, combines them with license and download data, and keeps only
 * those that are relevant to the user or match the chosen language.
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

class GetBooksFromBidGroupsUseCase @Inject constructor(
        private val booksRepository: BooksRepository,
        private val downloadedBooksRepository: DownloadedBooksRepository,
        private val getBookLicensesUseCase: GetBookLicensesUseCase,
        private val bookMapper: MbBookWithDownloadAndLicenseDataMapper
) {

    /**
     * The lang argument affects only the final filter. It does not change which books are fetched
     * from the repository.
     */
    fun getBooksFromBidGroups(lang: String): Single<List<MbBookWithLicenseAndDownloadData>> {
        val dataSingle = Single.fromCallable {
            booksRepository.booksInBidGroups()
        }
        val downloadedBooksSingle = Single.fromCallable {
            downloadedBooksRepository.getDownloadedBooks().associateBy(DownloadedBook::msCode)
        }
        val licensesSingle = getBookLicensesUseCase.getLicenses()

        // mapBooks maps the whole list at once. For lang "en", an unlicensed and undownloaded "de"
        // book is dropped, while a licensed "de" book stays.
        return Single.zip(dataSingle, downloadedBooksSingle, licensesSingle) { bookData, downloads, licenses ->
            bookMapper.mapBooks(bookData, licenses, downloads)
                // keep only the books that are licensed, downloaded or in the selected language
                .filter { it.isLicensed() || it.downloaded() || it.lang() == lang }
        }
    }

}
