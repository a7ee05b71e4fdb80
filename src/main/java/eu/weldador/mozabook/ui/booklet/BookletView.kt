/*
 * Callbacks the booklet presenter uses to drive the reader screen.
 */
package eu.weldador.mozabook.ui.booklet

interface BookletView {

    fun loadBookletUrl(url: String)

    fun displayLoader()

    fun hideLoader()

    fun finishWithToast()

}
