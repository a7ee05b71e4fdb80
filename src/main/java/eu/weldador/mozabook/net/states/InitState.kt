/*
 * Initialisation result: success stores a STATUS_* code, defaulting to STATUS_OK, and failure
 * stores its ERROR_* code in the same status field.
 */
package eu.weldador.mozabook.net.states

class InitState private constructor(val isSuccess: Boolean, val status: Int) {
    companion object {
        const val ERROR_SERVER = 100
        const val ERROR_TOO_OLD_APP_VERSION = 101

        const val STATUS_OK = 0
        const val STATUS_UPDATE_AVAILABLE = 1

        @JvmOverloads
        fun SUCCESS(status: Int = STATUS_OK): InitState = InitState(true, status)
        fun FAILED(error: Int) = InitState(false, error)
    }
}
