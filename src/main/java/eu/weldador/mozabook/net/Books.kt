/*
 * Holds the books array decoded from the book list response.
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.JsonClass

import eu.weldador.mozabook.net.entities.MwBook

@JsonClass(generateAdapter = true)
data class Books(val books: List<MwBook>)
