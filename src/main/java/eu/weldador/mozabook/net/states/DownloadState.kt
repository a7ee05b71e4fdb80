/*
 * Generic download result built by the two factories. Each factory sets the success flag and then
 * either data or an Error.
 */
package eu.weldador.mozabook.net.states

import eu.weldador.mozabook.services.states.Error

class DownloadState<T> {
    var id: String = ""
    var data: T? = null
    var isSuccess: Boolean = false
    private var inProgress: Boolean = false
    var error: Error? = null

    override fun toString(): String = "DownloadExtraState{" +
            "success=$isSuccess" +
            ", inProgress=$inProgress" +
            ", error=$error" +
            '}'

    companion object {
        /**
         * Sets only the id and an Error built from the message, so data stays null.
         */
        fun <T> error(id: String, errorMessage: String): DownloadState<T> {
            val extraState = DownloadState<T>()
            extraState.id = id
            extraState.inProgress = false
            extraState.isSuccess = false
            extraState.error = Error(errorMessage)
            return extraState
        }

        /**
         * Leaves id empty and error null. Both factories set inProgress to false, so toString is
         * the only place it shows.
         */
        fun <T> success(data: T): DownloadState<T> {
            val extraState = DownloadState<T>()
            extraState.data = data
            extraState.inProgress = false
            extraState.isSuccess = true
            return extraState
        }
    }
}
