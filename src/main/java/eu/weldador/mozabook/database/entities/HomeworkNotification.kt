/*
 * Room row linking one homework to one worker.
 */
package eu.weldador.mozabook.database.entities

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite key stores each homework and worker pair once, and deleting the referenced
 * Homework or Worker row deletes this row too.
 */
@Entity(tableName = "homeworkNotification"
		,primaryKeys = ["homeworkId", "workerId"]
		,foreignKeys = [
			ForeignKey(entity = Homework::class, parentColumns = ["internalId"], childColumns = ["homeworkId"], onDelete = ForeignKey.CASCADE),
			ForeignKey(entity = Worker::class, parentColumns = ["id"], childColumns = ["workerId"], onDelete = ForeignKey.CASCADE),
			])
data class HomeworkNotification(
		val homeworkId: String,
		val workerId: String
)
