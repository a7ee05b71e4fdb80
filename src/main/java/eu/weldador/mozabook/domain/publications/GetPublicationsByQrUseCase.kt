/*
 * Resolves a QR tag to one publication document. The repository lookup is wrapped in a lazy Single
 * and passed through the inherited getBookList, and the publications it emits are narrowed to a
 * single Document by language. When nothing matches, the Single emits the sentinel
 * Document.INVALID_DOCUMENT rather than an error.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.beans.Document
import eu.weldador.mozabook.data.books.BooksRepository
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.utils.Language
import io.reactivex.Single
import javax.inject.Inject

class GetPublicationsByQrUseCase @Inject constructor(
    booksRepository: BooksRepository,
    licensesRepository: LicensesRepository,
    downloadedBooksRepository: DownloadedBooksRepository,
    loginRepository: LoginRepository,
    downloadManager: DownloadManager,
) : BasePublicationUseCase(booksRepository, licensesRepository, downloadedBooksRepository, loginRepository, downloadManager) {
    fun getBookByQrCode(tag: String): Single<Document> {
        return getBookList(
            Single.fromCallable {
                booksRepository.booksByQrTag(
                    tag
                )
            }
        )
            .map { books: List<Publication> ->
                val documents = books.map { it as Document }

                if (documents.isEmpty()) return@map Document.INVALID_DOCUMENT
                // Prefer the current locale, then English, then the first result
                var localizedDocument: Document? = null
                var englishDocument: Document? = null
                // The loop stops at the first locale match, but englishDocument is overwritten
                // without a break, so the last "en" wins. For example, with languages [en, de,
                // en], locale de returns index 1, while locale fr returns index 2.
                for (i in 0 until documents.size) {
                    if (documents[i].lang == Language.getInstance().currentLocale.language) {
                        localizedDocument = documents[i]
                        break
                    } else if (documents[i].lang == "en") {
                        englishDocument = documents[i]
                    }
                }
                return@map localizedDocument ?: englishDocument ?: documents[0]
            }
    }
}
