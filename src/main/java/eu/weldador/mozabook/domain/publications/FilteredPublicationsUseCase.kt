/*
 * Acts as one entry point for the publication lists: each method hands off to an injected use
 * case, and most methods re-sort the result with DocumentManager.PublicationComparator.
 * allPublications is the only method that combines sources. It zips books, guides, bid-group books
 * and the user's booklets into one sorted Publication list. Nothing is cached here, so every call
 * asks the use cases again. The downloading, downloaded, booklet and recently-opened lists come
 * back in the order their use case gives them.
 */
package eu.weldador.mozabook.domain.publications

import android.content.Context
import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.managers.DocumentManager
import eu.weldador.mozabook.utils.Language
import io.reactivex.Single
import javax.inject.Inject

class FilteredPublicationsUseCase @Inject constructor(
    private val demoBooksUseCase: GetDemoBooksUseCase,
    private val getBookletsUseCase: GetBookletsUseCase,
    private val getAllBookUseCase: GetAllBookUseCase,
    private val bookletsUseCase: GetBookletsUseCase,
    private val getGuidesUseCase: GetGuidesUseCase,
    private val getBooksInBidGroupsUseCase: GetBooksFromBidGroupsUseCase,
    private val getUpdatableBooksUseCase: GetUpdatableBooksUseCase,
    private val recentlyOpenedPublicationsUseCase: GetRecentlyOpenedPublicationsUseCase,
    private val getPurchasedBooksUseCase: GetPurchasedBooksUseCase,
    private val getDownloadingBooksUseCase: GetDownloadingBooksUseCase,
    private val getDownloadedBooksUseCase: GetDownloadedBooksUseCase

) {
    fun recentlyOpenedPublications(context: Context): Single<List<Publication>> {
        return recentlyOpenedPublicationsUseCase.getRecentlyOpenedPublications(context)
    }

    fun allPublications(): Single<List<Publication>> {
        // Both the guides and the bid-group lookups need the device language. If Language.instance
        // or its locale is null, the !! on the next lines throws NullPointerException while the
        // Singles are still being built.
        val deviceLang = Language.instance?.currentLocale?.language
        val allBooksObservable: Single<List<MbBookWithLicenseAndDownloadData>> = getAllBookUseCase.getAllBooks()
        val guidesObservable: Single<List<MbBookWithLicenseAndDownloadData>> = getGuidesUseCase.createGuides(deviceLang!!)
        val groupObservable =
            getBooksInBidGroupsUseCase.getBooksFromBidGroups(deviceLang)
        val bookletsObservable: Single<List<MbBooklet>> = bookletsUseCase.getMyBooklets()

        // zip emits once, after all four sources succeed, and an error from any of them fails the
        // whole list. The result is typed as Publication so that books and booklets can share one
        // list.
        return Single.zip(
            allBooksObservable,
            guidesObservable,
            groupObservable,
            bookletsObservable
        ) { allBooks, guides, bookletsInBidGroups, myBooklets ->
            // Non-promo books outside bid groups that are licensed, downloaded or in the device language
            val books = allBooks.filter { !it.isPromo() && it.bidGroup().isEmpty() && (it.isLicensed() || it.downloaded() || it.lang() == deviceLang || it.readersLang() == deviceLang) }
            // Books with a non-empty bid group are dropped by the filter because they arrive
            // through the bid-group source instead. For example, an unlicensed, not downloaded
            // German book whose readers language is English stays when the device language is
            // English. sortedWith is stable, so items the comparator ranks equal keep this order:
            // books, bid group, guides, booklets.
            books + bookletsInBidGroups+guides + myBooklets
        }.map { it.sortedWith(DocumentManager.PublicationComparator()) } }

    fun purchasedBooks(): Single<List<MbBookWithLicenseAndDownloadData>> {
        return getPurchasedBooksUseCase.getPurchasedBooks().map { it.sortedWith(DocumentManager.PublicationComparator()) }
    }

    fun guides(): Single<List<MbBookWithLicenseAndDownloadData>> {
        val deviceLang = Language.instance?.currentLocale?.language
        return getGuidesUseCase.createGuides(deviceLang!!).map { it.sortedWith(DocumentManager.PublicationComparator()) }
    }

    fun updatableBooks(): Single<List<MbBookWithLicenseAndDownloadData>> {
        return getUpdatableBooksUseCase.getUpdatableBooks().map { it.sortedWith(DocumentManager.PublicationComparator()) }
    }

    fun demoPublications(lang: String): Single<List<MbBookWithLicenseAndDownloadData>> {
        return demoBooksUseCase(lang).map { it.sortedWith(DocumentManager.PublicationComparator()) }
    }

    fun downloadingBooks(): Single<List<MbBookWithLicenseAndDownloadData>> {
        return getDownloadingBooksUseCase.getDownloadingBooks()
    }

    fun downloadedBooks(): Single<List<MbBookWithLicenseAndDownloadData>> {
        return getDownloadedBooksUseCase()
    }

    fun myBooklets(): Single<List<MbBooklet>> {
        return getBookletsUseCase.getMyBooklets()
    }

    fun instituteBooklets(): Single<List<MbBooklet>> {
        return getBookletsUseCase.getInstituteBooklets()
    }
}
