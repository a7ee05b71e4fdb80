/*
 * Backs the book-filter list. It reads and saves the last chosen filter through the local data
 * source and builds the ordered list of filter entries. getFilterItems makes one DocumentFunction
 * per filter with a localized label and normal and active icons. It marks as active the entry
 * whose filter type equals the one passed in. It adds an updates entry only when the download
 * manager reports updatable codes, and it inserts a recent-search entry when a non-empty query is
 * given.
 */
package eu.weldador.mozabook.data.filters

import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.DocumentFunction
import eu.weldador.mozabook.managers.DocumentManager
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.utils.Language
import javax.inject.Inject

class FiltersRepository @Inject constructor(private val localDataSource: LocalFiltersDataSource,
                                            private val downloadManager: DownloadManager) {

    /**
     * Turns the stored text back into the enum. A null stored value throws through !!, and text
     * that matches no constant name makes valueOf throw IllegalArgumentException.
     */
    val lastFilter: DocumentManager.FilterType
        get() = DocumentManager.FilterType.valueOf(localDataSource.lastFilter!!)

    /**
     * Stores the constant's toString text, which lastFilter can read back only while that text
     * equals the constant's name.
     */
    fun saveLastFilter(filter: DocumentManager.FilterType) {
        localDataSource.saveLastFilter(filter)
    }

    /**
     * Each isActive compares against a different FilterType constant, so at most one entry is
     * active. A filter value that matches none leaves all entries inactive.
     */
    fun getFilterItems(filter: DocumentManager.FilterType, searchQuery: String? = null): List<DocumentFunction> {
        val list = ArrayList<DocumentFunction>()
        val recently = DocumentFunction()
        recently.type = "recent"
        recently.label = Language.getLocalizedString("books.filter.recently.opened")
        recently.drawableId = R.drawable.books_recent
        recently.drawableActiveId = R.drawable.books_recent_on
        recently.isActive = filter == DocumentManager.FilterType.RECENTLY_OPENED

        val all = DocumentFunction()
        all.type = "all"
        all.label = Language.getLocalizedString("books.filter.all")
        all.drawableId = R.drawable.books_all
        all.drawableActiveId = R.drawable.books_all_on
        all.isActive = filter == DocumentManager.FilterType.ALL
        // Besides this refresh icon, only the updates entry has a secondary action icon.
        all.secondaryActionDrawableId = R.drawable.refresh_list_selector

        val books = DocumentFunction()
        books.type = "my_books"
        books.label = Language.getLocalizedString("books.filter.books")
        books.drawableId = R.drawable.books_my
        books.drawableActiveId = R.drawable.books_my_on
        books.isActive = filter == DocumentManager.FilterType.MY_BOOKS

        val booklets = DocumentFunction()
        booklets.type = "my_booklets"
        booklets.label = Language.getLocalizedString("books.filter.booklets")
        booklets.drawableId = R.drawable.booklets_private
        booklets.drawableActiveId = R.drawable.booklets_private_on
        booklets.isActive = filter == DocumentManager.FilterType.PRIVATE_BOOKLETS

        val bookletsInst = DocumentFunction()
        bookletsInst.type = "institute_booklets"
        bookletsInst.label = Language.getLocalizedString("books.filter.institute.booklets")
        bookletsInst.drawableId = R.drawable.booklets_institute
        bookletsInst.drawableActiveId = R.drawable.booklets_institute_on
        bookletsInst.isActive = filter == DocumentManager.FilterType.INSTITUTE_BOOKLETS

        val guides = DocumentFunction()
        guides.type = "guide"
        guides.label = Language.getLocalizedString("books.filter.guide")
        guides.drawableId = R.drawable.books_guide
        guides.drawableActiveId = R.drawable.books_guide_on
        guides.isActive = filter == DocumentManager.FilterType.GUIDE

        val updates: DocumentFunction?
        if (downloadManager.numberOfUpdatableCodes > 0) {
            // Its label adds the current count, so 3 updatable codes gives the localized label
            // followed by " (3)".
            updates = DocumentFunction()
            updates.type = "update"
            updates.label = Language.getLocalizedString("books.filter.update") + " (" + downloadManager.numberOfUpdatableCodes + ")"
            updates.drawableId = R.drawable.ic_filter_updates
            updates.drawableActiveId = R.drawable.ic_filter_updates_on
            updates.isActive = filter == DocumentManager.FilterType.UPDATE
            updates.secondaryActionDrawableId = R.drawable.update_all_selector
        } else {
            updates = null
        }

        val downloadings = DocumentFunction()
        downloadings.type = "downloading"
        downloadings.label = Language.getLocalizedString("books.filter.downloading")
        downloadings.drawableId = R.drawable.books_download
        downloadings.drawableActiveId = R.drawable.books_download_on
        downloadings.isActive = filter == DocumentManager.FilterType.DOWNLOADING

        val downloads = DocumentFunction()
        downloads.type = "downloaded"
        downloads.label = Language.getLocalizedString("books.filter.downloaded")
        // The downloaded and downloading entries share icons, so only their type and label tell
        // them apart.
        downloads.drawableId = R.drawable.books_download
        downloads.drawableActiveId = R.drawable.books_download_on
        downloads.isActive = filter == DocumentManager.FilterType.DOWNLOADED

        val demos = DocumentFunction()
        demos.type = "demo"
        demos.label = Language.getLocalizedString("books.filter.demo")
        demos.drawableId = R.drawable.books_activate
        demos.drawableActiveId = R.drawable.books_activate_on
        demos.isActive = filter == DocumentManager.FilterType.DEMO

        // The order of these adds sets the display order, so downloaded comes before downloading
        // even though it is built after it.
        list.add(recently)
        list.add(all)
        list.add(books)
        list.add(booklets)
        list.add(bookletsInst)
        list.add(guides)
        // Without updatable codes this list has 9 entries; with them it has 10.
        if (updates != null) list.add(updates)
        list.add(downloads)
        list.add(downloadings)
        list.add(demos)

        // A null or empty query adds no search entry.
        if (searchQuery != null && searchQuery.isNotEmpty()) {
            val recentSearch = DocumentFunction()
            recentSearch.type = "recent_search"
            // The localized text is used as a format pattern with the query as its only argument.
            val label = String.format(Language.getLocalizedString("books.filter.recently.searched"), searchQuery)
            recentSearch.label = label
            recentSearch.drawableId = R.drawable.search
            recentSearch.drawableActiveId = R.drawable.search_on
            recentSearch.isActive = filter == DocumentManager.FilterType.RECENTLY_SEARCHED
            // Index 1 places the search entry right after recently opened and shifts the rest
            // down. With 3 updatable codes and the query "math", the list has 11 entries and the
            // search entry is second.
            list.add(1, recentSearch)
        }

        return list

    }

}
