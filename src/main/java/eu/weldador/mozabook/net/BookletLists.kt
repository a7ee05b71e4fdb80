/*
 * Holds the private and institute booklet lists, each empty when absent.
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.JsonClass

import eu.weldador.mozabook.data.models.MbBooklet

@JsonClass(generateAdapter = true)
data class BookletLists(val private: List<MbBooklet> = emptyList(), val institute: List<MbBooklet> = emptyList())
