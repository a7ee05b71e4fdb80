/*
 * Result of a licence activation; the two-argument constructor leaves bookId null.
 */
package eu.weldador.mozabook.domain.activation

class ActivationState(val isSuccess: Boolean, val message: String?, val bookId: String?) {

    constructor(success: Boolean, message: String?) : this(success, message, null)
}
