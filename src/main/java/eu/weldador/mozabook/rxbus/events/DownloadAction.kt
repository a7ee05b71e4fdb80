/*
 * Describes a request to stop book or extra downloads as an action code plus up to two
 * identifiers. The protected constructor means instances come only from the companion's factories
 * or from a subclass.
 */
package eu.weldador.mozabook.rxbus.events

/**
 * msCode holds the book code for the publication-wide and book stop actions, and lexikonId is set
 * only for single-extra stops. STOP_ALL_DOWNLOAD leaves both null.
 */
open class DownloadAction protected constructor(val action: Int, val msCode: String?, val lexikonId: String?) {

    companion object {
        const val ACTION_STOP_DOWNLOAD_EXTRA = 0
        const val ACTION_STOP_DOWNLOAD_PUBLICATION_ALL_EXTRA = 1
        const val ACTION_STOP_DOWNLOAD_BOOK = 2
        const val ACTION_STOP_DOWNLOAD_LAYER = 3

        const val ACTION_DOWNLOAD_LAYER = 4
        const val ACTION_DOWNLOAD_EXTRAS_FOR_LAYER = 5
        const val ACTION_STOP_ALL_DOWNLOAD = 6

        fun STOP_EXTRA_DOWNLOAD(msCode: String?, lexikonId: String?): DownloadAction {
            return DownloadAction(ACTION_STOP_DOWNLOAD_EXTRA, msCode, lexikonId)
        }

        fun STOP_PUBLICATION_ALL_EXTRAS_DOWNLOAD(bookCode: String?): DownloadAction {
            return DownloadAction(ACTION_STOP_DOWNLOAD_PUBLICATION_ALL_EXTRA, bookCode, null)
        }

        fun STOP_BOOK_DOWNLOAD(bookCode: String?): DownloadAction {
            return DownloadAction(ACTION_STOP_DOWNLOAD_BOOK, bookCode, null)
        }

        fun STOP_ALL_DOWNLOAD(): DownloadAction {
            return DownloadAction(ACTION_STOP_ALL_DOWNLOAD, null, null)
        }
    }
}
