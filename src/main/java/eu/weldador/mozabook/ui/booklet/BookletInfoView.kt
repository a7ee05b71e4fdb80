/*
 * Callbacks the booklet info presenter drives on its fragment.
 */
package eu.weldador.mozabook.ui.booklet

import eu.weldador.mozabook.data.models.MbBooklet

interface BookletInfoView {

    fun displayBooklet(booklet: MbBooklet)

    fun openBooklet(booklet: MbBooklet)

}
