/*
 * License lookup result built by two factories: success holds the set of codes with an empty
 * error, and error holds the message with an empty set.
 */
package eu.weldador.mozabook.net.states

class LicensesState {
    var msCodes = emptySet<String>()

    var isSuccess: Boolean = false

    var error: String = ""

    private constructor(success: Boolean, error: String) {
        isSuccess = success
        this.error = error
    }

    private constructor(success: Boolean, msCodes: Set<String>) {
        isSuccess = success
        this.msCodes = msCodes
    }

    companion object {
        fun SUCCESS(licenses: Set<String>): LicensesState = LicensesState(true, licenses)

        fun ERROR(message: String): LicensesState = LicensesState(false, message)
    }

}
