/*
 * Describes the outcome of a layer download as an event object. The private constructor means
 * instances come only from the four companion factories, and each sets layerId, isSuccess and a
 * STATUS_ code in status. All fields are public vars, so a receiver can still change them after
 * the factory returns.
 */
package eu.weldador.mozabook.rxbus.events

class DownloadLayerEvent private constructor() {

    var isSuccess = false

    var error: String? = null

    var layerId: String? = null

    companion object {

        /**
         * Only factory that sets isExtrasDownloading; events from the other factories keep its
         * default of false.
         */
        fun downloadedEvent(layerId: String?, extrasDownloading: Boolean): DownloadLayerEvent {
            val event = DownloadLayerEvent()
            event.layerId = layerId
            event.isSuccess = true
            event.isExtrasDownloading = extrasDownloading
            event.status = DownloadLayerEvent.STATUS_DOWNLOAD_SUCCESS
            return event
        }

        /**
         * Only factory that gives isSuccess false and fills in error.
         */
        fun downloadFailedEvent(layerId: String?, error: String?): DownloadLayerEvent {
            val event = DownloadLayerEvent()
            event.layerId = layerId
            event.error = error
            event.isSuccess = false
            event.status = DownloadLayerEvent.STATUS_DOWNLOAD_FAILED
            return event
        }

        /**
         * Start and finished extras events both report success, so status alone tells them apart.
         */
        fun EXTRAS_DOWNLOAD_START(layerId: String?): DownloadLayerEvent {
            val event = DownloadLayerEvent()
            event.layerId = layerId
            event.isSuccess = true
            event.status = DownloadLayerEvent.STATUS_EXTRAS_DOWNLOAD_START
            return event
        }

        fun EXTRAS_DOWNLOAD_FINISHED(layerId: String?): DownloadLayerEvent {
            val event = DownloadLayerEvent()
            event.layerId = layerId
            event.isSuccess = true
            event.status = DownloadLayerEvent.STATUS_EXTRAS_DOWNLOAD_FINISHED
            return event
        }

        const val STATUS_DOWNLOAD_SUCCESS = 0
        const val STATUS_DOWNLOAD_FAILED = 1
        const val STATUS_EXTRAS_DOWNLOAD_START = 2
        const val STATUS_EXTRAS_DOWNLOAD_FINISHED = 3
    }

    var isExtrasDownloading = false

    var status = STATUS_DOWNLOAD_SUCCESS

    /**
     * Leaves out status and isExtrasDownloading.
     */
    override fun toString(): String {
        return "DownloadLayerEvent{" +
                "success=" + isSuccess +
                ", error='" + error + '\''.toString() +
                ", layerId='" + layerId + '\''.toString() +
                '}'.toString()
    }

}
