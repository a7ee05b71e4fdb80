/*
 * Wraps the booklet sent under the reply's "data" key.
 */
package eu.weldador.mozabook.net.entities

import eu.weldador.mozabook.data.models.MbBooklet

data class BookletDetailResponse(val data: MbBooklet)
