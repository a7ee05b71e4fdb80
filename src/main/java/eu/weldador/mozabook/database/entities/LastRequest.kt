/*
 * Room table storing each request with its timestamp, where the id is generated when the row is
 * inserted.
 */
package eu.weldador.mozabook.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity
data class LastRequest(
		@PrimaryKey(autoGenerate = true)
		val id: Long? = null,
		val request: Request,
		val timestamp: Instant
)
