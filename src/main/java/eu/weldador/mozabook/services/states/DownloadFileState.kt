/*
 * Reports the outcome for a single ExtraFile and can only be built through the success, error and
 * alreadyDownloaded factories. The status code passed to the primary constructor decides
 * isSuccess, and the error constructor goes through that same path with the failed status.
 */
package eu.weldador.mozabook.services.states

import eu.weldador.mozabook.database.entities.ExtraFile

class DownloadFileState {

    val status: Int
    val extraFile: ExtraFile
    var error: Error? = null
    var isSuccess: Boolean = false

    private constructor(extraFile: ExtraFile, status: Int) {
        this.extraFile = extraFile
        this.status = status

        // Codes 2 and 4 both count as success, so a fresh download and an earlier one both report
        // isSuccess true. The failed code 3 leaves it false.
        if (status == STATUS_DOWNLOADED || status == STATUS_DOWNLOADED_ALREADY) {
            isSuccess = true
        }
    }

    /**
     * Delegates first so that status and isSuccess are set before the error is stored.
     */
    private constructor(extraFile: ExtraFile, error: Error) : this(extraFile, STATUS_DOWNLOAD_FAILED) {
        this.error = error
    }

    override fun toString(): String {
        return "DownloadFileState{" +
                "status=" + status +
                ", error=" + error +
                ", success=" + isSuccess +
                '}'.toString()
    }

    companion object {

        private const val STATUS_DOWNLOAD_FAILED = 3
        private const val STATUS_DOWNLOADING = 1
        private const val STATUS_DOWNLOADED = 2
        private const val STATUS_DOWNLOADED_ALREADY = 4

        fun success(extraFile: ExtraFile): DownloadFileState {
            return DownloadFileState(extraFile, STATUS_DOWNLOADED)
        }

        fun error(extraFile: ExtraFile, error: Error): DownloadFileState {
            return DownloadFileState(extraFile, error)
        }

        fun alreadyDownloaded(extraFile: ExtraFile): DownloadFileState {
            return DownloadFileState(extraFile, STATUS_DOWNLOADED_ALREADY)
        }
    }
}
