/*
 * Immutable record of a day count with its id and last update time.
 */
package eu.weldador.mozabook.database.entities

import org.joda.time.DateTime

data class DaysWithoutEmailActivation(
    val id: Long,
    val days: Int,
    val updatedAt: DateTime
)
