/*
 * Wraps the booklet lists found under the JSON key booklet_list.
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Booklets(@Json(name = "booklet_list") val bookletList: BookletLists)
