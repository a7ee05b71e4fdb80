/*
 * Produces the guides shown for a language by joining the guide book list with download records.
 * Both are read lazily and zipped, so the result waits for both and fails if either fails. Records
 * are keyed by msCode, and a later duplicate replaces an earlier one.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.data.books.BidGroupsProvider
import eu.weldador.mozabook.data.books.GuidesRepository
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.license.LicensesData
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * UseCase for getting guides data.
 */
class GetGuidesUseCase @Inject constructor(private val guidesRepository: GuidesRepository, private val bidGroupsProvider: BidGroupsProvider, private val downloadedBooksRepository: DownloadedBooksRepository, private val bookMapper: MbBookWithDownloadAndLicenseDataMapper) {

    fun createGuides(lang: String): Single<List<MbBookWithLicenseAndDownloadData>> {
        val guidesBooks = Single.fromCallable { guidesRepository.guidesBook() }
        val downloadedBooks = Single.fromCallable {
            val downloadData = downloadedBooksRepository.getDownloadedBooks()
            downloadData.associateBy { it.msCode }
        }
        return guidesBooks.zipWith(downloadedBooks, BiFunction { books, downloadData ->
            val promoBookIds = bidGroupsProvider.getPromoBookIds(lang)
            // Each book is mapped with invalid license data. It stays if it is downloaded, belongs
            // to no bid group, or is a promo for this language, so a bid-group book that is
            // neither downloaded nor a promo is dropped.
            bookMapper.mapBooks(books, LicensesData.INVALID_DATA, downloadData).filter { book ->
                //Show downloaded, or not in bid group, or promo book
                (book.downloaded() || book.bidGroup().isEmpty() || promoBookIds.contains(book.bookId()))
            }
        })
    }
}
