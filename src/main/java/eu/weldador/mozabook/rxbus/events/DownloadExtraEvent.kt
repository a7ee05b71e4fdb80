/*
 * Reports the outcome of one extra download. Instances are built only through the companion's
 * success or failure factories, each of which sets isSuccess and the matching EVENT_ type code
 * together.
 */
package eu.weldador.mozabook.rxbus.events

import eu.weldador.mozabook.database.entities.Extra

class DownloadExtraEvent private constructor() {

    override
    /**
     * Omits bookCode, bookTitle, type and the downloaded-item count.
     */
    fun toString(): String {
        return "DownloadExtraEvent{" +
                "success=" + isSuccess +
                ", error='" + error + '\''.toString() +
                ", extra=" + extra +
                ", lexikonId='" + lexikonId + '\''.toString() +
                '}'.toString()
    }


    var isSuccess : Boolean = false
    var error: String? = null
    var extra: Extra? = null
    var lexikonId: String? = null
    var bookCode : String? = null
    /**
     * The factories set this to EVENT_SUCCESS or EVENT_FAIL, and it always agrees with isSuccess.
     */
    var type = 0
    /**
     * -1 marks that no count was supplied; only downloadedEvent sets it.
     */
    var nmbOfDownloadedItems :Int = -1
    var bookTitle : String? = null

    companion object {
        const val EVENT_SUCCESS = 0
        const val EVENT_FAIL = 1
        const val EVENT_IN_PROGRESS = 2

        /**
         * lexikonId is copied from the extra itself, so extra must be non-null here, whereas the
         * failure factory takes lexikonId separately and accepts a null extra.
         */
        fun downloadedEvent(bookCode : String?, bookTitle : String?, extra: Extra, nmbOfDownloadedItems: Int): DownloadExtraEvent {
            val event = DownloadExtraEvent()
            event.extra = extra
            event.lexikonId = extra.lexikonId
            event.bookCode = bookCode
            event.bookTitle = bookTitle
            event.nmbOfDownloadedItems = nmbOfDownloadedItems
            event.isSuccess = true
            event.type = EVENT_SUCCESS
            return event
        }

        fun downloadFailedEvent(lexikonId: String?, bookCode : String?, bookTitle : String?, extra: Extra?, error: String?): DownloadExtraEvent {
            val event = DownloadExtraEvent()
            event.error = error
            event.lexikonId = lexikonId
            event.bookCode = bookCode
            event.bookTitle = bookTitle
            event.extra = extra
            event.isSuccess = false
            event.type = EVENT_FAIL
            return event
        }

    }


}
