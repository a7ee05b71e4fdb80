/*
 * Turns publication models into list rows. toListItem checks the concrete class and passes the
 * model to one of two converters. Books keep their id, cover and demo, promo and downloaded flags.
 * Booklets keep their code, title, thumbnail URL and share type. Any other Publication type throws
 * IllegalStateException.
 */
package eu.weldador.mozabook.ui.publications

import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import javax.inject.Inject

class PublicationsToListItemMapper @Inject constructor() {

    fun toListItem(publication: Publication): PublicationListItem {
        return when (publication) {
            is MbBooklet -> bookletToListItem(publication)
            is MbBookWithLicenseAndDownloadData -> bookToListItem(publication)
            else -> throw IllegalStateException("Invalid publication")
        }
    }

    fun bookToListItem(book: MbBookWithLicenseAndDownloadData): PublicationListItem.BookItem {
        // A null cover becomes an empty string because BookItem.cover cannot be null.
        return PublicationListItem.BookItem(book.bookId(), book.cover() ?: "",
                book.isDemo(), book.isPromo(), book.downloaded())
    }

    fun bookletToListItem(booklet: MbBooklet): PublicationListItem.BookletItem {
        return PublicationListItem.BookletItem(booklet.bookletCode, booklet.title,
                booklet.thumbUrl, booklet.shareType)
    }
}
