/*
 * UI states that every homework screen must offer to its presenter.
 */
package eu.weldador.mozabook.ui.homework

interface HomeworkView {

    fun displayLoader(visible: Boolean)

    fun displayNoContentAvailable()

    fun displayNoInternetConnection()

    fun hideInfoMessage()
}
