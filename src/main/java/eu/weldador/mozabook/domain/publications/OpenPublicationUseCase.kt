/*
 * Records that a publication was opened, sending it to Timber, MozaBookLogger, the analytics
 * service and EventLogger. The entity overload unpacks the book and delegates to the field-based
 * overload. Booklets go only to MozaBookLogger and analytics.
 */
package eu.weldador.mozabook.domain.publications

import androidx.core.util.Pair

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.analytics.MbAnalytics
import eu.weldador.mozabook.utils.log.EventLogger

import javax.inject.Inject

import timber.log.Timber

class OpenPublicationUseCase @Inject constructor(
    private val mozaBookLogger: MozaBookLogger,
    private val analyticsUtil: MbAnalytics,
    private val eventLogger: EventLogger,
) {

    fun logOpening(book: MbBookWithLicenseAndDownloadData) {
        // A null title is passed on as an empty string, so the delegate always receives a non-null
        // title.
        logOpening(book.bookId(), book.editorId(), book.title() ?: "", book.isLicensed())
    }

    fun logOpening(bookId: String, editorId: Int, title: String, isLicensed: Boolean) {
        Timber.i("%s: %s", bookId, title)
        // Unlicensed books are reported under a suffixed code, e.g. "abc" becomes "abc_demo" for
        // the ms_code log and the analytics event, while logEvent and recordBookOpen still get the
        // plain "abc".
        val msCode = if (isLicensed) {
            bookId
        } else {
            bookId + "_demo"
        }
        mozaBookLogger.log("open_book", "ms_code", msCode)
        Timber.i("open_book: ms_code: $msCode")
        analyticsUtil.sendEvent("publication_open", Pair.create("publication_id", msCode))
        mozaBookLogger.logEvent("OPEN_BOOK", bookId)
        eventLogger.recordBookOpen(bookId, editorId)
    }

    fun logBookletOpen(bookletCode: String) {
        mozaBookLogger.log("open_booklet", "booklet_id", bookletCode)
        analyticsUtil.sendEvent("publication_open", Pair.create("booklet_id", bookletCode))
    }
}
