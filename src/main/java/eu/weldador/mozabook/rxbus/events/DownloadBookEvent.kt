/*
 * Reports the state of one book download as a mutable event whose status field holds one of the
 * STATUS_ codes. Because the constructor is private, instances come only from the companion's
 * factories, each of which sets a status and the fields that stage carries. Only downloadedEvent
 * sets isSuccess to true and attaches DownloadData, and only progress events carry a progress
 * value and message. ignore() carries no book id at all.
 */
package eu.weldador.mozabook.rxbus.events

import eu.weldador.mozabook.managers.data.DownloadData

class DownloadBookEvent private constructor() {

    var isSuccess: Boolean = false
    /**
     * Defaults to 0, which equals STATUS_DOWNLOAD_FAILED, but every factory overwrites it.
     */
    var status: Int = 0
    var bookId: String? = null
    var progress: Int = 0
    var message: String? = null

    var downloadData : DownloadData? = null

    /**
     * bookId is printed under the label msCode; message and downloadData are left out of the
     * output.
     */
    override fun toString(): String {
        return "DownloadBookEvent{" +
                "success=" + isSuccess +
                ", status=" + status +
                ", msCode='" + bookId + '\''.toString() +
                ", progress=" + progress +
                '}'.toString()
    }

    companion object {
        const val STATUS_DOWNLOAD_FAILED = 0
        const val STATUS_DOWNLOAD_IN_PROGRESS = 1
        const val STATUS_UNZIP = 2
        const val STATUS_DOWNLOAD_EXTRAS = 3
        const val STATUS_DONE = 4
        const val STATUS_DOWNLOAD_STOPPED = 5
        const val STATUS_IGNORE = 6
        const val STATUS_DOWNLOAD_START = 7
        const val STATUS_QUEUED = 8

        fun downloadedEvent(bookId: String?, downloadData: DownloadData?): DownloadBookEvent {
            val event = DownloadBookEvent()
            event.bookId = bookId
            event.isSuccess = true
            event.downloadData = downloadData
            event.status = STATUS_DONE
            return event
        }

        fun downloadStartEvent(bookId: String?): DownloadBookEvent {
            val event = DownloadBookEvent()
            event.bookId = bookId
            event.isSuccess = false
            event.status = STATUS_DOWNLOAD_START
            return event
        }

        fun downloadStopEvent(bookId: String?): DownloadBookEvent {
            val event = DownloadBookEvent()
            event.bookId = bookId
            event.isSuccess = false
            event.status = STATUS_DOWNLOAD_STOPPED
            return event
        }

        fun downloadFailedEvent(bookId: String?): DownloadBookEvent {
            val event = DownloadBookEvent()
            event.bookId = bookId
            event.isSuccess = false
            event.status = STATUS_DOWNLOAD_FAILED
            return event
        }

        fun bookPlacedInQueueEvent(bookId: String?): DownloadBookEvent {
            val event = DownloadBookEvent()
            event.bookId = bookId
            event.isSuccess = false
            event.status = STATUS_QUEUED
            return event
        }

        /**
         * isSuccess keeps its default false here, so every progress event reads as unsuccessful;
         * only the done event reports success.
         */
        fun downloadProgressEvent(bookId: String?, progress: Int, message: String?): DownloadBookEvent {
            val event = DownloadBookEvent()
            event.bookId = bookId
            event.progress = progress
            event.message = message
            event.status = STATUS_DOWNLOAD_IN_PROGRESS
            return event
        }

        /**
         * Carries a status only, with bookId left null, so a receiver that reads bookId without
         * checking status first gets null.
         */
        fun ignore(): DownloadBookEvent {
            val event = DownloadBookEvent()
            event.status = STATUS_IGNORE
            return event
        }
    }


}
