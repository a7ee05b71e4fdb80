/*
 * Searches books and booklets for a query and merges the results into one list of publications. It
 * keeps the last query in the shared SearchManager so a later call can reuse or repeat it. Each
 * book found is joined with license and download data before the merge.
 */
package eu.weldador.mozabook.domain.search

import eu.weldador.mozabook.data.books.BooksRepository
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper
import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase
import eu.weldador.mozabook.domain.publications.GetBookletsUseCase
import io.reactivex.Single
import javax.inject.Inject

class SearchUseCase @Inject constructor(
        private val searchManager: SearchManager,
        private val booksRepository: BooksRepository,
        private val getBookletsUseCase: GetBookletsUseCase,
        private val getBookLicensesUseCase: GetBookLicensesUseCase,
        private val downloadedBooksRepository: DownloadedBooksRepository,
        private val bookMapper: MbBookWithDownloadAndLicenseDataMapper,
) {

    fun getLastSearchString(): String? {
        return searchManager.lastSearchString
    }

    fun setLastSearchString(query: String) {
        searchManager.lastSearchString = query
    }

    fun searchPublications(query: String): Single<List<Publication>> {

        val lastSearch = searchManager.lastSearchString

        val singlePublications: Single<List<Publication>> =
            if (lastSearch != null) {
                val lastPublications = searchManager.lastPublicationSearchResult
                // Together these checks match only a query equal to the last one. startsWith needs
                // the old string to be at least as long as the query, and the length check needs
                // it to be no longer. So "abc" followed by "abc" reuses the stored list, while
                // "abc" followed by "ab" searches again.
                if (lastSearch.startsWith(query) && lastSearch.length <= query.length && lastPublications != null) {
                    Single.just(lastPublications.toList())
                } else {
                    // zip waits for both searches, fails if either fails, and puts books before
                    // booklets in the combined list.
                    Single.zip(searchBook(query), searchBooklets(query), { books, booklets -> books + booklets })
                }
            } else {
                Single.zip(searchBook(query), searchBooklets(query), { books, booklets -> books + booklets })
            }
        // The query is stored when this method is called, before the returned Single runs, so it
        // is kept even if the search later fails.
        searchManager.lastSearchString = query
        return singlePublications
    }

    fun searchWithLastSearchQuery(): Single<List<Publication>> {

        val lastSearch = searchManager.lastSearchString
        val lastPublications = searchManager.lastPublicationSearchResult

        // Stored results take priority over the stored query. If neither is stored, an empty list
        // is returned without searching.
        return if (lastPublications != null) {
            Single.just(lastPublications.toList())
        } else {
            lastSearch?.let { query ->
                Single.zip(searchBook(query), searchBooklets(query), { books, booklets -> books + booklets })
            } ?: Single.just(emptyList())
        }
    }

    private fun searchBook(query: String): Single<List<MbBookWithLicenseAndDownloadData>> {
        // fromCallable delays the repository calls until the zipped Single is subscribed.
        val singleBooks = Single.fromCallable { booksRepository.searchBook(query) }
        val singleDownloadedBooks = Single.fromCallable { downloadedBooksRepository.getDownloadedBooksMap() }
        val singleLicenses = getBookLicensesUseCase.getLicenses()
        // Each found book is mapped together with its license and download data
        return Single.zip(singleBooks, singleLicenses, singleDownloadedBooks) { books, licenses, downloadedBooksMap ->
            books.map { book: MbBook -> bookMapper.map(book, licenses, downloadedBooksMap) }
        }
    }

    private fun searchBooklets(query: String): Single<List<MbBooklet>> {
        return Single.fromCallable { getBookletsUseCase.searchBooklet(query) }
    }
}
