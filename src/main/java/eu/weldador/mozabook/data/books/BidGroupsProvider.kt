/*
 * Picks one book id per bid group for a given language. The groups come from BooksRepository with
 * promosOnly set, and are kept in memory after the first non-empty read.
 */
package eu.weldador.mozabook.data.books

import eu.weldador.mozabook.database.entities.MbBook
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BidGroupsProvider @Inject constructor(
    private val booksRepository: BooksRepository,
) {

    private var guideBooksBidGroupMap: Map<String, List<MbBook>>? = null

    fun getPromoBookIds(lang: String): Set<String> {
        return createAvailableBooks(getGuideBooksBidGroupMap(), lang)
    }

    /**
     * In each group, the first book whose readersLang equals lang is taken and the rest of the
     * group is skipped. Otherwise the last book with readersLang en is used, and a group with
     * neither adds nothing. Example: a group [en A, de B, en C] yields C for fr and B for de.
     */
    private fun createAvailableBooks(bidGroupDocumentsMap: Map<String, List<MbBook>>, lang: String): Set<String> {
        val result = hashSetOf<String>()
        bidGroupDocumentsMap.keys.mapNotNull {
            bidGroupDocumentsMap[it]
        }.forEach { books ->
            // a book in the requested language wins, otherwise the last English one is used
            var englishBook: MbBook? = null
            for (book in books) {
                when (book.readersLang) {
                    lang -> {
                        result.add(book.bid)
                        return@forEach
                    }
                    "en" -> englishBook = book
                }
            }
            englishBook?.let { result.add(it.bid) }
        }
        return result
    }

    private fun getGuideBooksBidGroupMap(): Map<String, List<MbBook>> {
        // An empty map is never stored, so each call reads the database again until it returns
        // some groups.
        return guideBooksBidGroupMap ?: getBidGroupsMapFromDb()
    }

    private fun getBidGroupsMapFromDb(): Map<String, List<MbBook>> {
        val bidGroupDocuments = booksRepository.booksByBidGroups(true)
        if (bidGroupDocuments.isNotEmpty()) {
            guideBooksBidGroupMap = bidGroupDocuments
        }
        return bidGroupDocuments
    }

}
