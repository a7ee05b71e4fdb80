/*
 * Callbacks DisplayLogPresenter uses to show log text, an unavailable state, or progress.
 */
package eu.weldador.mozabook.ui.log

interface DisplayLogView {

    fun displayLog(log: String)
    fun displayLogNotAvailable()
    fun displayProgressBar(visible: Boolean)
}
