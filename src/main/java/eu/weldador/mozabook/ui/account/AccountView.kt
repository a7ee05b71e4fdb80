/*
 * Callback through which the account presenter reports a finished logout.
 */
package eu.weldador.mozabook.ui.account

interface AccountView {

    fun userLoggedOut()

}
