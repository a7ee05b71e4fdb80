/*
 * Callback through which the presenter hands a loaded booklet to the screen.
 */
package eu.weldador.mozabook.ui.publications.booklet

import eu.weldador.mozabook.data.models.MbBooklet

interface BookletView {
    fun displayBooklet(booklet: MbBooklet)
}
