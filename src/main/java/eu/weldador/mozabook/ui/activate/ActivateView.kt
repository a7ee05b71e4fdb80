/*
 * Declares the display callbacks for loading, error and success states during activation.
 */
package eu.weldador.mozabook.ui.activate

interface ActivateView {

    fun displayLoader()
    fun hideLoader()
    fun displayErrorDialog(message: String)
    fun displaySuccessDialog(message: String, bookId: String?)

}
