/*
 * Keeps pairs of homework id and worker id in the homework_notifications SQLite table and turns
 * rows back into HomeworkNotification objects. Each call opens the injected database's writable or
 * readable handle itself, so no state is held between calls. Rows can be saved, read all at once
 * or by worker id, and deleted all at once or by homework id.
 */
package eu.weldador.mozabook.database.daos

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import eu.weldador.mozabook.database.MozaBookDatabase
import eu.weldador.mozabook.database.entities.HomeworkNotification
import javax.inject.Inject

class HomeworkNotificationsDao @Inject constructor(val mozaBookDb: MozaBookDatabase) {

  /**
   * CONFLICT_REPLACE means a new row that clashes with an existing one on a table constraint
   * replaces it, so saving the same key twice leaves one row.
   */
  fun saveNotification(homeworkNotification: HomeworkNotification){
    val db = mozaBookDb.writableDatabase
    val values = ContentValues()
    values.put("homework_id", homeworkNotification.homeworkId)
    values.put("worker_id", homeworkNotification.workerId)
    db.insertWithOnConflict("homework_notifications", null, values, SQLiteDatabase.CONFLICT_REPLACE)
  }

  fun getNotifications(): List<HomeworkNotification> {
    val homeworkNotifications = ArrayList<HomeworkNotification>()
    val db = mozaBookDb.readableDatabase
    val cursor = db.rawQuery("SELECT * FROM homework_notifications", null)
    while (cursor.moveToNext()) {
      val homeworkId = cursor.getString(cursor.getColumnIndex("homework_id"))
      val workerId = cursor.getString(cursor.getColumnIndex("worker_id"))
      // The !! throws a NullPointerException if either column is NULL, which ends the whole read,
      // so every stored row must have both values.
      val homeworkNotification = HomeworkNotification(homeworkId!!, workerId!!)
      homeworkNotifications.add(homeworkNotification)
    }

    cursor.close()
    return homeworkNotifications.toList()
  }

  fun deleteNotifications() {
    val db = mozaBookDb.writableDatabase
    db.delete("homework_notifications", "", null)
  }

  fun getNotificationByWorkerId(id: String): HomeworkNotification? {
    val db = mozaBookDb.readableDatabase
    var cursor: Cursor? = null
    try {
      // The worker id is bound through the ? placeholder, and LIMIT 1 means only the first
      // matching row is read even when several share the id.
      cursor = db.rawQuery("SELECT * FROM homework_notifications WHERE worker_id = ? LIMIT 1", arrayOf(id))
      if (cursor.moveToFirst()) {
        val homeworkId = cursor.getString(cursor.getColumnIndex("homework_id"))
        val wId = cursor.getString(cursor.getColumnIndex("worker_id"))
        return HomeworkNotification(homeworkId!!, wId!!)
      }
    } finally {
      // The finally block closes the cursor on every path: after the early return, when no row
      // matched, and when an exception is thrown.
      cursor?.close()
    }
    return null
  }

  /**
   * Returns how many rows were removed, which is 0 when no row has this homework id.
   */
  fun deleteNotification(homeworkId: String): Int {
    val db = mozaBookDb.writableDatabase
    return db.delete("homework_notifications", "homework_id = ?", arrayOf(homeworkId))
  }
}
