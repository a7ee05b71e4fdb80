/*
 * Describes one download of an Extra as a snapshot that only the three companion factories can
 * build, since the constructor is private. Each factory sets a fixed combination of flags: in
 * progress, failed with an Error, or succeeded. Callers read isSuccess, error and extra to tell
 * which case they got.
 */
package eu.weldador.mozabook.services.states

import eu.weldador.mozabook.database.entities.Extra

class DownloadExtraState private constructor() {

    var isSuccess: Boolean = false
    /**
     * This flag can only be read through toString, and it is true only for objects built by
     * inProgress.
     */
    private var inProgress: Boolean = false
    var extra: Extra? = null
    var error: Error? = null
    var lexikonId: String? = null

    override fun toString(): String {
        return "DownloadExtraState{" +
                "success=" + isSuccess +
                ", inProgress=" + inProgress +
                ", error=" + error +
                '}'.toString()
    }

    companion object {

        fun inProgress(extra: Extra): DownloadExtraState {
            val extraState = DownloadExtraState()
            extraState.extra = extra
            extraState.lexikonId = extra.lexikonId
            extraState.inProgress = true
            extraState.isSuccess = false
            return extraState
        }

        /**
         * Takes lexikonId as a separate argument because extra may be null here, while the other
         * two factories copy the id from the Extra.
         */
        fun error(lexikonId: String?, extra: Extra?, errorMessage: String?): DownloadExtraState {
            val extraState = DownloadExtraState()
            extraState.lexikonId = lexikonId
            extraState.extra = extra
            extraState.inProgress = false
            extraState.isSuccess = false
            // A null errorMessage gives an Error with no message, since the parameter is
            // nullable.
            extraState.error = Error(errorMessage)
            return extraState
        }

        fun success(extra: Extra): DownloadExtraState {
            val extraState = DownloadExtraState()
            extraState.extra = extra
            extraState.lexikonId = extra.lexikonId
            extraState.inProgress = false
            extraState.isSuccess = true
            return extraState
        }
    }

}
