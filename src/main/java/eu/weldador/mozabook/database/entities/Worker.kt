package eu.weldador.mozabook.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Parent row of a HomeworkNotification in its Room mapping: a scheduled worker known by its id.
 */
@Entity
data class Worker(
    @PrimaryKey val id: String
)
