/*
 * Reads one book's data through DocumentDao: book info, table of contents, extras, pages and
 * content rectangles. The info field is filled the first time getBookInfo or getExtras(type) loads
 * book info. Once it is filled, getBookInfo answers from it without the DAO.
 * getContentRectsForPages regroups the DAO's flat rectangle list by page number.
 */
package eu.weldador.mozabook.data

import eu.weldador.mozabook.beans.TocItem
import eu.weldador.mozabook.data.models.ContentRect
import eu.weldador.mozabook.data.publications.DocumentHelper
import eu.weldador.mozabook.database.DocumentDao
import eu.weldador.mozabook.database.entities.BookInfo
import eu.weldador.mozabook.database.entities.Extra
import io.reactivex.Single

class LocalBooksRepository(private val documentDao: DocumentDao) {
    private var info: BookInfo? = null

    /**
     * The !! makes the Single fail with a NullPointerException when the DAO has no book info, and
     * nothing is cached then.
     */
    fun getBookInfo(): Single<BookInfo> {
        if (info != null)
            return Single.just(info!!)
        return Single.fromCallable { documentDao.bookInfo!! }.doOnSuccess { info = it }
    }

    fun getToc(): List<TocItem> {
        return documentDao.bookToc.toList()
    }

    fun getExtraTypesSingle() = Single.fromCallable { extraTypes }
    private val extraTypes: List<String>
        get() = documentDao.extraTypes

    fun getExtras(): List<Extra> {
        return getExtras("all")
    }

    /**
     * Loads book info into the cache as a side effect that the result does not use; a null type
     * throws at the !!.
     */
    fun getExtras(type: String?): List<Extra> {
        if (info == null)
            info = documentDao.bookInfo
        return documentDao.getExtras(type!!)
    }

    fun getExtraSingle(lexikonId: String?): Single<Extra?> {
        return Single.fromCallable { documentDao.getExtra(lexikonId!!) }
    }

    fun getExtrasForPage(page: Int, pageWidth: Int): List<Extra> {
        return documentDao.getExtrasForPage(page, pageWidth)
    }

    /**
     * DocumentHelper turns the demoPages string into page indexes, and a null DAO result becomes
     * an empty list.
     */
    fun getExtrasForPages(demoPages: String?): List<Extra> {
        return documentDao.getDemoExtras(DocumentHelper.getDemoPageIndexesList(demoPages)).orEmpty()
    }

    fun getPageByNumber(pageNum: Int) = documentDao.getPageByNumber(pageNum)

    fun getPages() = documentDao.getPages()

    fun getContentRects(): List<ContentRect?> {
        return documentDao.getContentRects()
    }

    /**
     * The cast throws when pages is null. Example: rectangles r1 and r2 on page 3 and r3 on page 5
     * give {3: [r1, r2], 5: [r3]}, keeping the DAO order within each page.
     */
    fun getContentRectsForPages(pages: List<Int>?): Map<Int, List<ContentRect>> {
        val contentRects: MutableMap<Int, MutableList<ContentRect>> = HashMap()

        for (rect in documentDao.getContentRectsForPages(pages as MutableList<Int>)) {
            if (!contentRects.containsKey(rect.page))
                contentRects[rect.page] = ArrayList()
            contentRects[rect.page]?.add(rect)
        }
        return contentRects
    }
}
