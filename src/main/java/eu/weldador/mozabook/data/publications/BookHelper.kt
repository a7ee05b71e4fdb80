/*
 * Ranks a book: a promo book gives 1; any other starts at 4, minus 2 if licensed, plus 3 if not
 * downloaded, so licensed but not downloaded gives 5.
 */
@file:JvmName("BookHelper")

package eu.weldador.mozabook.data.publications

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData

fun getBookPriority(book: MbBookWithLicenseAndDownloadData) =
    if (book.isPromo()) 1
    else {
        var priority = 4
        if (book.isLicensed()) {
            priority -= 2
        }
        if (!book.downloaded()) {
            priority += 3
        }
        priority
    }
