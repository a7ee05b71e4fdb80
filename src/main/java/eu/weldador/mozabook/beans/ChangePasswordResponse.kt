/*
 * Plain holder for a password change outcome, defaulting to false, zero and an empty error.
 */
package eu.weldador.mozabook.beans

class ChangePasswordResponse {
    var success: Boolean = false
    var status: Int = 0
    var error: String = ""
}
