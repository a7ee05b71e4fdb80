/*
 * Adds license and download state to publication lists and to single documents before they reach
 * callers. Subclasses pass a Single of publications to getBookList, getPromoBookList or getBook.
 * Each path zips that Single with the downloaded-books map. For users without the all-view right,
 * it also zips in the purchased codes from the licenses repository. The combine step mutates the
 * Document instances in place, setting isLicensed, isDownloaded, offline and hasUpdate, and
 * returns those same objects. On the list paths, any element that is not a Document is dropped.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.beans.Document
import eu.weldador.mozabook.data.books.BooksRepository
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.database.DownloadedBook
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.utils.DateUtils

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

abstract class BasePublicationUseCase(
    val booksRepository: BooksRepository,
    val licensesRepository: LicensesRepository,
    val downloadedBooksRepository: DownloadedBooksRepository,
    val loginRepository: LoginRepository,
    val downloadManager: DownloadManager
) {

    /**
     * Works on top of getDownloadedBooks, so only books present locally are considered. hasUpdate
     * has already been set by setDownloadedInfo by the time this filter runs.
     */
    fun getUpdatableBooks(): Single<List<Publication>> {
        return getDownloadedBooks().map {
            it.filter {
                it.hasUpdate
            }
        }
    }

    // Users with the all-view right get every book as licensed
    protected fun getBookList(publicationsSingle: Single<List<Publication>>): Single<List<Publication>> {
        return if (loginRepository.hasAllViewRight()) {
            getAllBookLicensedListWithDownloadData(publicationsSingle)
        } else {
            getBookListWithLicenseAndDownloadData(publicationsSingle)
        }
    }

    /**
     * Promo guides skip the purchased-codes lookup and are marked licensed whatever the user's
     * rights. The casts only change the static type of the lists.
     */
    protected fun getPromoBookList(guidesSingle: Single<List<Document>>): Single<List<Document>> {
        return getAllBookLicensedListWithDownloadData(guidesSingle.map {
            it as List<Publication>
        }).map {
            it as List<Document>
        }
    }

    protected fun getBookListWithLicenseAndDownloadData(documentsSingle: Single<List<Publication>>): Single<List<Publication>> {
        // The current user is read once, when the Single is built, not when it is subscribed. With
        // no user the result is an empty list, and documentsSingle is never subscribed.
        var user = loginRepository.currentUser
        return if (user != null) {
            // zip emits once all three sources have emitted and fails if any of them fails.
            // License data is applied first, then download data, to the same objects.
            Single.zip(
                documentsSingle,
                licensesRepository.getPurchasedBookCodes(user.userId),
                Single.fromCallable<Map<String, DownloadedBook>> {
                    // fromCallable defers reading the downloaded-books map until subscription, so
                    // the map reflects storage at that moment.
                    downloadedBooksRepository.getDownloadedBooksMap()
                },

                Function3<List<Publication>, Set<String>, Map<String, DownloadedBook>, List<Publication>> { books, licenses, downloadedBooks ->
                    setDownloadData(setLicenseData(books, licenses), downloadedBooks)
                })
        } else {
            Single.just(listOf())
        }
    }

    protected fun getAllBookLicensedListWithDownloadData(documentsSingle: Single<List<Publication>>): Single<List<Publication>> {
        return Single.zip(
            documentsSingle,
            Single.fromCallable<Map<String, DownloadedBook>> {
                downloadedBooksRepository.getDownloadedBooksMap()
            },

            BiFunction<List<Publication>, Map<String, DownloadedBook>, List<Publication>> { books, downloadedBooks ->
                createAllBookLicensedList(books, downloadedBooks)
            })
    }

    /**
     * Mirrors getBookList for a single document, choosing the path by the all-view right.
     */
    protected fun getBook(publicationSingle: Single<Document>):Single<Document> {
        return if (loginRepository.hasAllViewRight()) {
            getPurchasedBookWithDownloadData(publicationSingle)
        } else {
            getBookWithLicenseAndDownloadData(publicationSingle)
        }
    }

    fun getDownloadedBooks(): Single<List<Document>> {
        return getBookList(Single.fromCallable<List<Publication>> {
            // A set removes duplicate msCode values, so a book stored twice is requested only
            // once.
            val downloadedBookIds = mutableSetOf<String>()

            for (downloadedBook in downloadedBooksRepository.downloadedBooks) {
                downloadedBookIds.add(downloadedBook.msCode)
            }

            // Returns an empty list without querying booksByIds when nothing is downloaded.
            if (downloadedBookIds.isEmpty()) {
                listOf()
            } else {
                booksRepository.booksByIds(*downloadedBookIds.toTypedArray()).map {
                    // This flag is recomputed later by setDownloadedInfo. For example, a book
                    // whose download is still in progress ends up with isDownloaded false.
                    it.isDownloaded = true
                    it as Publication
                }
            }
        }).map {
            it as List<Document>
        }
    }

    private fun getBookWithLicenseAndDownloadData(publicationSingle: Single<Document>): Single<Document> {
        val user = loginRepository.currentUser
        return if (user != null) {
            Single.zip(
                publicationSingle,
                licensesRepository.getPurchasedBookCodes(user.userId),
                Single.fromCallable<Map<String, DownloadedBook>> {
                    downloadedBooksRepository.getDownloadedBooksMap()
                },
                object:Function3<Document, Set<String>, Map<String, DownloadedBook>,Document> {
                    override fun apply(book: Document, licenses: Set<String>, downloadedBooksMap: Map<String, DownloadedBook>):Document {
                        // The INVALID_DOCUMENT sentinel passes through unchanged, without license
                        // or download data.
                        if (book == Document.INVALID_DOCUMENT)
                            return book

                        return createBook(book,licenses,downloadedBooksMap)
                    }
                })
        } else {
            // With no user, callers receive the INVALID_DOCUMENT sentinel instead of an error.
            Single.just(Document.INVALID_DOCUMENT)
        }
    }

    private fun getPurchasedBookWithDownloadData(documentsSingle: Single<Document>):Single<Document> {
        return Single.zip(
            documentsSingle,
            Single.fromCallable<Map<String, DownloadedBook>> {
                downloadedBooksRepository.getDownloadedBooksMap()
            },
            object : BiFunction<Document,Map<String, DownloadedBook>,Document> {
                override fun apply(t1: Document, t2: Map<String, DownloadedBook>): Document {
                    return createPurchasedBook(t1,t2)
                }
            }
        )
    }

    private fun setLicenseData(
        documents: List<Publication>,
        licenses: Set<String>
    ): List<Document> {
        // Promo books keep whatever isLicensed value they already carried.
        return documents.filterIsInstance<Document>().map { book ->
            if (!book.isPromo) {
                setLicenseInfo(book,licenses)
            }
            book
        }
    }

    private fun setDownloadData(
        documents: List<Publication>,
        downloadedBooksMap: Map<String, DownloadedBook>
    ): List<Publication> {
        // Looks up the downloaded entry by docCode. A missing entry gives null, which resets all
        // download flags.
        return documents.filterIsInstance<Document>().map { book ->
            setDownloadedInfo(book,downloadedBooksMap.get(book.docCode))
            book
        }
    }

    private fun createAllBookLicensedList(
        documents: List<Publication>,
        downloadedBooksMap: Map<String, DownloadedBook>
    ): List<Publication> {
        return documents.filterIsInstance<Document>().map { book ->
            book.isLicensed = true
            setDownloadedInfo(book,downloadedBooksMap.get(book.docCode))

            book
        }
    }

    private fun createBook(book: Document, licenses: Set<String>, downloadedBooksMap: Map<String, DownloadedBook>):Document {
        setLicenseInfo(book,licenses)
        setDownloadedInfo(book,downloadedBooksMap.get(book.docCode))

        return book
    }

    private fun createPurchasedBook(book: Document, downloadedBooksMap: Map<String, DownloadedBook>): Document {
        book.isLicensed = true

        setDownloadedInfo(book,downloadedBooksMap.get(book.docCode))

        return book
    }

    /**
     * Membership is matched on docCode. With licenses {"A"}, a document whose docCode is "B" gets
     * isLicensed false.
     */
    private fun setLicenseInfo(book:Document, licenses: Set<String>) {
        book.isLicensed = licenses.contains(book.docCode)
    }

    private fun setDownloadedInfo(document: Document, downloadedBook: DownloadedBook?) {
        // An entry in the map does not count while downloadManager reports the book as still
        // downloading. In that case the else branch clears all three flags.
        if (downloadedBook != null && !downloadManager.isBookDownloading(document.docCode)) {
            document.isDownloaded = true
            // offline is the inverse of the stored isOnline flag of the downloaded copy.
            document.offline = !downloadedBook.isOnline

            // hasUpdate is true when DateUtils.isDateAfter reports the catalogue release_date as
            // after the releaseDate stored with the downloaded copy.
            document.hasUpdate = DateUtils.isDateAfter(document.release_date, downloadedBook.releaseDate)
        } else {
            document.isDownloaded = false
            document.offline = false
            document.hasUpdate = false
        }
    }
}
