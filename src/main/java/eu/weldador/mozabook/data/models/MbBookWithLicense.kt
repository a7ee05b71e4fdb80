/*
 * Pairs a stored MbBook with its MbLicense; neither may be null.
 */
package eu.weldador.mozabook.data.models

import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.database.entities.MbLicense

data class MbBookWithLicense(
    val book: MbBook,
    val license: MbLicense
)
