/*
 * Resolves a QR tag to one book with its license and download data. Several catalogue entries can
 * share a tag, so one is picked by language. zip then joins it with the downloaded-books map and
 * the licenses, and the mapper builds the result.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.data.books.BooksRepository
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper
import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase
import eu.weldador.mozabook.domain.license.LicensesData
import eu.weldador.mozabook.utils.Language
import io.reactivex.Single
import javax.inject.Inject

class GetBookByQrUseCase @Inject constructor(
    private val booksRepository: BooksRepository,
    private val downloadedBooksRepository: DownloadedBooksRepository,
    private val getBookLicensesUseCase: GetBookLicensesUseCase,
    private val bookMapper: MbBookWithDownloadAndLicenseDataMapper
) {

    fun getBookByQrCode(tag: String): Single<MbBookWithLicenseAndDownloadData> {
        val booksObservable = Single.fromCallable { booksRepository.booksByQrTag(tag) }
        val bookObservable = booksObservable.map { array ->
            if (array.isEmpty()) {
                MbBook.INVALID_BOOK
            } else {
                // Prefer the device language, then English, then the first match
                val deviceLang = Language.instance?.currentLocale?.language
                var book = array.first()
                var foundLangBook: MbBook? = null
                var foundEnBook: MbBook? = null
                // A device-language match ends the loop at once, but each English match overwrites
                // the last, so the last English entry wins. For example, with languages [hu, en,
                // de], device de gives de and device fr gives en, while [hu, de] with device fr
                // falls back to hu.
                for (i in 0 until array.size) {
                    val currentBook = array[i]
                    if (currentBook.lang == deviceLang) {
                        foundLangBook = currentBook
                        break
                    } else if (currentBook.lang == "en") {
                        foundEnBook = currentBook
                    }
                }
                book = foundLangBook ?: foundEnBook ?: book
                book
            }
        }

        val downloadedBooksObservable = Single.fromCallable {
            downloadedBooksRepository.getDownloadedBooksMap()
        }

        val licensesObservable: Single<LicensesData> = getBookLicensesUseCase.getLicenses()

        return Single.zip(bookObservable, downloadedBooksObservable, licensesObservable) { books, map, licenses ->
            bookMapper.map(books, licenses, map)
        }
    }
}
