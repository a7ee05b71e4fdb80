/*
 * Pairs each catalogue book with the licence that applies to it and with its downloaded copy if
 * there is one, producing one combined record per book.
 */
package eu.weldador.mozabook.data.mappers

import eu.weldador.mozabook.database.DownloadedBook
import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.database.entities.MbLicense
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.license.LicensesData
import javax.inject.Inject

class MbBookWithDownloadAndLicenseDataMapper @Inject constructor() {

    /**
     * The result keeps the input order and length.
     */
    fun mapBooks(
        books: List<MbBook>,
        licenseData: LicensesData,
        downloadData: Map<String, DownloadedBook>
    ): List<MbBookWithLicenseAndDownloadData> =
        books.map { map(it, licenseData, downloadData) }

    fun map(
        book: MbBook,
        licenseData: LicensesData,
        downloadData: Map<String, DownloadedBook>
    ): MbBookWithLicenseAndDownloadData {

        // The invalid-book sentinel maps straight to the invalid-data sentinel and skips both the
        // licence and the download lookups.
        if (book == MbBook.INVALID_BOOK) {
            return MbBookWithLicenseAndDownloadData.INVALID_DATA
        }

        // An all-view grant gives every book the all-view licence whatever the per-book entries
        // say, and otherwise a bid missing from the map gets NO_LICENSE.
        val license = when {
            licenseData.allView -> MbLicense.ALL_VIEW_LICENCE
            else -> licenseData.licenses[book.bid] ?: MbLicense.NO_LICENSE
        }

        // This is null when no downloaded entry exists for the book's bid.
        val downloadedBook = downloadData[book.bid]

        return MbBookWithLicenseAndDownloadData(book, license, downloadedBook)
    }
}
