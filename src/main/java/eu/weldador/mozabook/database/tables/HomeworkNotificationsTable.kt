/*
 * Maps each homework id to one worker id; storing a second worker for the same homework violates
 * the primary key.
 */
package eu.weldador.mozabook.database.tables

class HomeworkNotificationsTable {

    companion object {
        const val TABLE = "homework_notifications"

        const val COLUMN_HW_ID = "homework_id"
        const val COLUMN_WORKER_ID = "worker_id"

        const val CREATE_TABLE = " CREATE TABLE $TABLE($COLUMN_HW_ID TEXT PRIMARY KEY NOT NULL, $COLUMN_WORKER_ID TEXT NOT NULL);"
    }
}
