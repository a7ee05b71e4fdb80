/*
 * Wraps a single MwBook under the JSON key "data".
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.JsonClass
import eu.weldador.mozabook.net.entities.MwBook

@JsonClass(generateAdapter = true)
data class MwBookData(val data: MwBook)
