/*
 * Bundles an MbBook with its license, its download record and optional info into one Publication.
 * Most accessors pass straight through to the book. Licensing, demo, offline and update state are
 * worked out by combining the book with the license and download parts.
 */
package eu.weldador.mozabook.database.relations

import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.database.DownloadedBook
import eu.weldador.mozabook.database.entities.BookInfo
import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.database.entities.MbLicense
import eu.weldador.mozabook.utils.DateUtils

data class MbBookWithLicenseAndDownloadData(
    val mbBook: MbBook,
    val license: MbLicense = MbLicense.NO_LICENSE,
    val downloadData: DownloadedBook? = null,
    val info: BookInfo? = null
) : Publication() {

    companion object {
        /**
         * Placeholder value made from the invalid book, with no license and no download record.
         */
        val INVALID_DATA = MbBookWithLicenseAndDownloadData(MbBook.INVALID_BOOK, MbLicense.NO_LICENSE, null)
    }

    override fun publicationId(): String = mbBook.bid

    fun bookId(): String = mbBook.bid
    fun editorId(): Int = mbBook.editorId
    fun cover(): String? = mbBook.cover
    fun largeCover(): String? = mbBook.largeCover
    fun title(): String? = mbBook.title
    fun subtitle(): String? = mbBook.subtitle
    fun shortTitle(): String? = mbBook.shortTitle
    fun edition(): Int = mbBook.edition
    fun author(): String? = mbBook.author
    fun lang(): String = mbBook.lang
    fun readersLang(): String = mbBook.readersLang
    fun bidGroup(): String = mbBook.bidGroup
    fun releaseDate(): String? = mbBook.releaseDate
    fun pagesNumber(): Int = mbBook.numberOfPages
    fun extrasNumber(): Int = mbBook.numberOfExtras
    fun extraSize(): Long = mbBook.extraSize
    fun toolSize(): Long = mbBook.toolSize
    fun zipFileSize(): Long = mbBook.zipFileSize
    /**
     * A book counts as licensed whenever its license is any value other than the NO_LICENSE
     * placeholder.
     */
    fun isLicensed(): Boolean = license != MbLicense.NO_LICENSE
    fun validUntil(): String? = license.validUntil
    fun downloaded(): Boolean = downloadData != null
    /**
     * Returns false for a book that was never downloaded. Otherwise it asks DateUtils.isDateAfter
     * to compare the book's release date with the one stored at download time.
     */
    fun hasUpdate(): Boolean {
        val data = downloadData ?: return false
        return DateUtils.isDateAfter(mbBook.releaseDate, data.releaseDate)
    }

    fun isPromo(): Boolean = mbBook.isPromo
    fun isOfflineCatalog(): Boolean = mbBook.offlineCatalog
    /**
     * A book is a demo only when it is neither licensed nor promo, so an unlicensed promo book is
     * not a demo.
     */
    fun isDemo(): Boolean = !isLicensed() && !mbBook.isPromo
    fun hasDemoPages(): Boolean = mbBook.demoPages.isNotEmpty()
    fun hasToc(): Boolean = mbBook.hasToc
    fun demoPages(): String? = mbBook.demoPages
    fun purchaseUrl(): String? = mbBook.purchaseUrl

    /**
     * A book is offline only if it was downloaded and its download record is not marked online.
     */
    fun isOffline(): Boolean = downloadData != null && !downloadData.isOnline

    fun packageUrl(): String? = mbBook.zip
    fun packageVersion(): Int = mbBook.packageVersion
    /**
     * Falls back to version 1 when there is no download record.
     */
    fun downloadedPackageVersion(): Int = downloadData?.packageVersion ?: 1
}
