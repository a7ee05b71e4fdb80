/*
 * Holds active and expired homework lists; invalidMwHomework is an empty instance, and Moshi
 * generates its adapter.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonClass
import eu.weldador.mozabook.data.models.Homework

@JsonClass(generateAdapter = true)
data class MwHomework(
    val active: List<Homework>,
    val expired: List<Homework>
    ) {
    companion object {
        val invalidMwHomework = MwHomework(emptyList(), emptyList())
    }
}
