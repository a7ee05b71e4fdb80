/*
 * Builds the publication lists for each library filter, reading from the book, license, booklet,
 * guide, recently-opened and download repositories. Users with the all-view right get the whole
 * catalogue, and other users get books in the current locale's language plus their purchased and
 * downloaded books. Raw lists go through base-class helpers such as getBookList or
 * getBookListWithLicenseAndDownloadData before they are returned. Results are sorted with
 * DocumentManager comparators, or in a custom order for the recently-opened and downloading views.
 * Each public method returns a Single, and most of its repository reads run only on subscription.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.beans.Document
import eu.weldador.mozabook.data.books.BidGroupsProvider
import eu.weldador.mozabook.data.books.BooksRepository
import eu.weldador.mozabook.data.books.GuidesRepository
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.data.recentlyopenedbooks.RecentlyOpenedBooksRepository
import eu.weldador.mozabook.managers.DocumentManager
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.utils.Language

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import javax.inject.Inject

/**
 * Repositories only passed to the constructor go to BasePublicationUseCase, and the subclass reads
 * them from there as well.
 */
class PublicationsUseCase @Inject constructor(
        booksRepository: BooksRepository,
        licensesRepository: LicensesRepository,
        downloadedBooksRepository: DownloadedBooksRepository,
        loginRepository: LoginRepository,
        private val bookletsUseCase: GetBookletsUseCase,
        private val guidesRepository: GuidesRepository,
        private val bidGroupsProvider: BidGroupsProvider,
        downloadManager: DownloadManager,
        private val recentlyOpenedBooksRepository: RecentlyOpenedBooksRepository
) : BasePublicationUseCase(booksRepository, licensesRepository, downloadedBooksRepository, loginRepository, downloadManager) {

    /**
     * With no argument this behaves like ALL; any filter not listed here yields an empty list, not
     * an error.
     */
    fun getFilteredPublications(filter: DocumentManager.FilterType = DocumentManager.FilterType.ALL): Single<List<Publication>> = when (filter) {
        DocumentManager.FilterType.RECENTLY_OPENED -> getRecentlyOpenedDocs()
        DocumentManager.FilterType.ALL -> getAllPublications()
        DocumentManager.FilterType.MY_BOOKS -> getMyBooks()
        DocumentManager.FilterType.GUIDE -> getGuides()
        DocumentManager.FilterType.UPDATE -> getUpdatableBooks()
        DocumentManager.FilterType.DOWNLOADING -> getDownloadingBooks()
        else -> Single.just(emptyList())
    }

    fun getAllPublications(): Single<List<Publication>> {
        // This check runs when the method is called, not when the Single is subscribed, so a right
        // change in between is not seen.
        val publications = if (loginRepository.hasAllViewRight()) {
            getPublicationsForAllViewUsers()
        } else {
            // dc is the language code of the current locale, so the visible catalogue changes with
            // the UI language.
            val dc = Language.getInstance().currentLocale.language
            getPublicationsByLang(dc)
        }
        // The steps run in this order: books and booklets are merged, non-displayable Documents
        // are dropped, guides are appended, then the whole list is sorted; guides are added after
        // the filter, so they are never checked for displayability.
        return getBookList(publications)
                .zipWith(getMyBooklets(), BiFunction<List<Publication>, List<Publication>, List<Publication>> { books, booklets ->
                    if (books.isEmpty()) return@BiFunction emptyList()
                    val merged = arrayListOf<Publication>()
                    merged.addAll(books)
                    merged.addAll(booklets)
                    merged
                })
                .toFlowable()
                .flatMapIterable { it }
                .filter { it !is Document || !it.isNotDisplayable() }
                .toList()
                .zipWith(getGuides(), BiFunction<List<Publication>, List<Publication>, List<Publication>> { books, guides ->
                    val merged = arrayListOf<Publication>()
                    merged.addAll(books)
                    merged.addAll(guides)
                    merged
                })
                .map { list ->
                    list.sortedWith(DocumentManager.PublicationComparator())
                }
    }

    /**
     * Unlike getAllPublications, this path adds no booklets and no guides.
     */
    private fun getMyBooks(): Single<List<Publication>> {
        val myBooks = getBookList(getMyBooksSingle())
        return myBooks.map { list ->
            list.sortedWith(DocumentManager.PublicationComparator())
        }
    }

    private fun getMyBooksSingle(): Single<List<Publication>> {
        return if (loginRepository.hasAllViewRight()) {
            // All-view users treat the whole catalogue as their own, minus any Document flagged as
            // promo.
            getPublicationsForAllViewUsers()
                    .map {
                        val all = it.toMutableList()
                        all.addAll(bidGroupsProvider.getBooksFromBidGroups(Language.getInstance().currentLocale.language))
                        it
                    }
                    .toFlowable()
                    .flatMapIterable { it }
                    .filter { it !is Document || !it.isPromo }
                    .toList()
        } else {
            val user = loginRepository.getCurrentUser()
            if (user != null) {
                // Book codes come from the user's purchases; with no purchases, booksRepository is
                // not called at all.
                licensesRepository.getPurchasedBookCodes(user.userId).flatMap { codes ->
                    if (codes.isEmpty()) {
                        Single.just(emptyList())
                    } else {
                        // The spread operator passes the codes as a vararg list of ids.
                        Single.just(booksRepository.booksByIds(*codes.toTypedArray()))
                    }
                }
            } else Single.just(emptyList())
        }
    }

    private fun getMyBooklets(): Single<List<MbBooklet>> = bookletsUseCase.getMyBooklets()

    /**
     * Guides use DocumentComparator, not the PublicationComparator used for the other lists.
     */
    private fun getGuides(): Single<List<Publication>> = createGuides()
            .map { list ->
                list.sortedWith(DocumentManager.DocumentComparator())
            }

    private fun getDownloadingBooks(): Single<List<Publication>> {
        // The queue is read inside fromCallable, so it reflects the download state at
        // subscription; the active book id comes first, then the queued ids.
        val downloadData = Single.fromCallable<List<Document>> {
            val list = downloadManager.getDownloadQueue()
            val final = arrayListOf<String>()
            val downloading = downloadManager.getDownloadingBookId()
            if (downloading != null) final.add(downloading)
            list.forEach {
                final.add(it)
            }
            // An empty id list returns early instead of calling booksByIds with no arguments.
            if (final.isEmpty()) {
                emptyList()
            } else {
                booksRepository.booksByIds(*final.toTypedArray())
            }
        }
        return if (loginRepository.hasAllViewRight()) {
            return getAllBookLicensedListWithDownloadData(downloadData).map { books ->
                val sorted = arrayListOf<Publication>()
                // The cast assumes the helper returns only Documents; the map gives a lookup by
                // docCode.
                val all = books.map { it as Document }.associateBy { it.docCode }
                val downloading = downloadManager.getDownloadingBookId()
                if (downloading != null) {
                    // The book being downloaded goes to the front of the result.
                    all[downloading]?.let { sorted.add(0, it) }
                }
                // The remaining books follow the order of getDownloadingBooksData, not the order
                // of the repository result.
                downloadManager.getDownloadingBooksData().forEach { dData ->
                    books.forEach { book ->
                        if (book is Document && book.docCode == dData.bookId) {
                            sorted.add(book)
                        }
                    }
                }
                sorted
            }
        } else {
            getBookListWithLicenseAndDownloadData(downloadData).map { books ->
                val sorted = arrayListOf<Publication>()
                val all = books.map { it as Document }.associateBy { it.docCode }
                val downloading = downloadManager.getDownloadingBookId()
                if (downloading != null) {
                    all[downloading]?.let { sorted.add(0, it) }
                }
                downloadManager.getDownloadingBooksData().forEach { dData ->
                    books.forEach { book ->
                        if (book is Document && book.docCode == dData.bookId) {
                            sorted.add(book)
                        }
                    }
                }
                sorted
            }
        }
    }

    private fun getRecentlyOpenedDocs(): Single<List<Publication>> {
        val ids = recentlyOpenedBooksRepository.getRecentlyOpenedBookIds()
        if (ids.isEmpty()) return Single.just(emptyList())
        // Position of each id, used to restore the order in which the publications were opened
        val idsOrdered = ids.mapIndexed { i, id ->
            i to id
        }
        // Books and booklets are looked up with the same ids, because a recent id may name either
        // kind.
        val r: Single<List<Publication>> = Single.fromCallable<List<Document>> {
            booksRepository.booksByIds(*ids.toTypedArray())
        }.zipWith(bookletsUseCase.getBookletsByIds(*ids.toTypedArray()), BiFunction<List<Document>, List<MbBooklet>, List<Publication>> { books, booklets ->
            val result = mutableListOf<Publication>()
            result.addAll(books)
            result.addAll(booklets)
            result
        })
        return if (loginRepository.hasAllViewRight()) {
            getAllBookLicensedListWithDownloadData(r).map { pubs ->
                val m = linkedMapOf<Int, Publication>()
                // Each publication is stored under its index in ids. For ids [b, a] and results
                // [a, b], m becomes {1: a, 0: b}, and toSortedMap gives [b, a]. Ids that match no
                // publication leave no gap.
                pubs.forEach { pub ->
                    idsOrdered.forEach {
                        if (it.second == pub.publicationId()) {
                            m[it.first] = pub
                        }
                    }
                }
                // Sorting by integer key restores the order of the ids as stored by the
                // repository.
                val sorted = m.toSortedMap().values
                ArrayList(sorted)
            }
        } else {
            getBookListWithLicenseAndDownloadData(r).map {
                val m = linkedMapOf<Int, Publication>()
                it.forEach { pub ->
                    idsOrdered.forEach { p ->
                        if (p.second == pub.publicationId()) {
                            m[p.first] = pub
                        }
                    }
                }
                ArrayList(m.toSortedMap().values)
            }
        }
    }

    /**
     * Bid-group books are appended after the repository books, using the current locale's
     * language.
     */
    private fun getPublicationsForAllViewUsers(): Single<List<Publication>> =
            Single.fromCallable { booksRepository.allBooks() }
                    .map {
                        val all = it.toMutableList()
                        all.addAll(bidGroupsProvider.getBooksFromBidGroups(Language.getInstance().currentLocale.language))
                        all
                    }

    /**
     * A guest with no current user gets an empty list even when books exist for dc.
     */
    private fun getPublicationsByLang(dc: String): Single<List<Publication>> {
        val langBooks: Single<List<Document>> = Single.fromCallable { booksRepository.booksByLang(dc) }
        val all: Single<List<Document>> = langBooks.map {
            it + bidGroupsProvider.getBooksFromBidGroups(dc)
        }
        val user = loginRepository.getCurrentUser()
        return if (user != null) {
            // Single.just takes a value that is already computed, so purchased books are read at
            // call time, not at subscription.
            val purchased: Single<List<Document>> = Single.just(booksRepository.getPurchasedBooks(user.userId))
            val downloaded = getDownloadedBooks()
            // Books merge by docCode in the order language, purchased, downloaded; a later source
            // replaces an earlier one but keeps its first position. For example, language [X] and
            // purchased [X'] give [X'].
            Single.zip(all, purchased, downloaded, Function3<List<Document>, List<Document>, List<Document>, List<Publication>> { langBooks2, purchased2, downloaded2 ->
                val m = linkedMapOf<String, Document>()
                langBooks2.forEach { m[it.docCode] = it }
                purchased2.forEach { m[it.docCode] = it }
                downloaded2.forEach {
                    // Downloaded promo books never override or add entries.
                    if (!it.isPromo) {
                        m[it.docCode] = it
                    }
                }
                m.values.toList()
            })
        } else Single.just(emptyList())
    }

    /**
     * Bid-group books fetched with the extra true flag come first, then the repository guides; the
     * combined list then goes through getPromoBookList.
     */
    private fun createGuides(): Single<List<Document>> = Single.fromCallable<List<Document>> {
        val guides = guidesRepository.guides()
        bidGroupsProvider.getBooksFromBidGroups(Language.getInstance().currentLocale.language, true) + guides
    }
            .let { list -> getPromoBookList(list) }

}
