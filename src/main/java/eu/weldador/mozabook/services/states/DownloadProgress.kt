/*
 * Holds a download status that is fixed at construction. The two companion factories build an
 * error instance and a done instance, and isDone tests for the done code.
 */
package eu.weldador.mozabook.services.states

class DownloadProgress<DATA> {

    /**
     * The setters are private and the shown code never calls them, so instances built by the
     * factories keep progress 0 and data null.
     */
    var progress: Float = 0.toFloat()
        private set
    var data: DATA? = null
        private set
    val status: Int

    private constructor(status: Int) {
        this.status = status
    }

    fun isDone(): Boolean {
        return status == STATUS_DOWNLOAD_DONE
    }

    override fun toString(): String {
        return "DownloadProgress{" +
                "progress=" + progress +
                ", data=" + data +
                '}'.toString()
    }

    companion object {

        const val STATUS_DOWNLOAD_ERROR = 1
        const val STATUS_DOWNLOAD_STOP = 2
        const val STATUS_DOWNLOAD_DONE = 3

        @Suppress("FunctionName")
        fun DOWNLOAD_ERROR(): DownloadProgress<*> {
            return DownloadProgress<Any>(STATUS_DOWNLOAD_ERROR)
        }

        @Suppress("FunctionName")
        fun DOWNLOAD_DONE(): DownloadProgress<*> {
            return DownloadProgress<Any>(STATUS_DOWNLOAD_DONE)
        }
    }
}
