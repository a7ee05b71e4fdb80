package eu.weldador.mozabook.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Parent row of a HomeworkNotification in its Room mapping: a homework known by its internal id.
 */
@Entity
data class Homework(
    @PrimaryKey val internalId: String
)
