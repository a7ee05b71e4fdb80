/*
 * Records which lexikon item a user watched and when, in the recently_viewed_media_item table,
 * with the Instant stored as its text form. Both reads filter by user and sort on watched_at
 * descending; get stops at 12 rows and getAll has no cap. cleanUp uses getAll to find every row
 * past the 12th and deletes them in one transaction. Each delete matches rows on the user id and
 * lexikon id, not on the row id.
 */
package eu.weldador.mozabook.database.daos

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import eu.weldador.mozabook.database.MozaBookDatabase
import eu.weldador.mozabook.database.entities.RecentlyViewedMediaItem
import java.time.Instant
import javax.inject.Inject

class RecentlyViewedMediaItemsDao @Inject constructor(private val mozaBookDatabase: MozaBookDatabase) {

  /**
   * CONFLICT_IGNORE skips an insert that clashes with a table constraint, so the existing row and
   * its older watched_at stay unchanged.
   */
  fun insert(item: RecentlyViewedMediaItem) {
    val contentValues = ContentValues()
    contentValues.put("lexikon_id", item.lexikonId)
    contentValues.put("user_id", item.userId)
    // Stored as Instant.toString() text so that Instant.parse in createRecentlyViewedMediaItem can
    // read it back.
    contentValues.put("watched_at", item.watchedAt.toString())
    mozaBookDatabase.writableDatabase.insertWithOnConflict("recently_viewed_media_item", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE)
  }

  fun get(userId: Int): List<RecentlyViewedMediaItem> {
    val cursor = mozaBookDatabase.readableDatabase.query("recently_viewed_media_item", null,
           "user_id =?",
            arrayOf(userId.toString()), null, null,  "watched_at DESC" ,"12" )
    val recentlyViewedMediaItems = ArrayList<RecentlyViewedMediaItem>()
    while (cursor.moveToNext()) {
      recentlyViewedMediaItems.add(createRecentlyViewedMediaItem(cursor, userId))
    }
    cursor.close()
    return recentlyViewedMediaItems
  }

  fun getAll(userId: Int): List<RecentlyViewedMediaItem> {
    val cursor = mozaBookDatabase.readableDatabase.query("recently_viewed_media_item", null,
      "user_id =?",
      arrayOf(userId.toString()), null, null,  "watched_at DESC")
    val recentlyViewedMediaItems = ArrayList<RecentlyViewedMediaItem>()
    while (cursor.moveToNext()) {
      recentlyViewedMediaItems.add(createRecentlyViewedMediaItem(cursor, userId))
    }
    cursor.close()
    return recentlyViewedMediaItems
  }

  private fun createRecentlyViewedMediaItem(cursor: Cursor, userId: Int): RecentlyViewedMediaItem {
    // The user id comes from the argument rather than the row, since the query already filtered on
    // it.
    val id = cursor.getInt(cursor.getColumnIndex("id"))
    val lexikonId = cursor.getInt(cursor.getColumnIndex("lexikon_id"))
    val watchedAt = cursor.getString(cursor.getColumnIndex("watched_at"))
    // Instant.parse throws a DateTimeParseException if the stored text is not in ISO-8601 form,
    // which fails the whole read.
    val watchedInstant = Instant.parse(watchedAt)
    return RecentlyViewedMediaItem(id, lexikonId, userId, watchedInstant)
  }

  // Keeps only the 12 most recently watched items of the user
  fun cleanUp(userId: Int) {
    val all = getAll(userId)
    // Example: with 15 rows, indexes 12, 13 and 14 (the three oldest) are collected; with 12 or
    // fewer rows nothing is deleted.
    if (all.size <= 12) return
    val toDelete = ArrayList<RecentlyViewedMediaItem>()
    for (i in 12 until all.size) {
      toDelete.add(all[i])
    }
    deleteItems(toDelete)
  }

  private fun deleteItems(itemsToDelete: List<RecentlyViewedMediaItem>) {
    val sqLiteDatabase = mozaBookDatabase.writableDatabase
    try {
      // If any delete throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the transaction back.
      sqLiteDatabase.beginTransaction()
      for (recentlyViewedMediaItem in itemsToDelete) {
        delete(recentlyViewedMediaItem)
      }
      sqLiteDatabase.setTransactionSuccessful()
    } finally {
      sqLiteDatabase.endTransaction()
    }
  }

  private fun delete(recentlyViewedMediaItem: RecentlyViewedMediaItem) {
    // Every row with the same user and lexikon id is removed together, not only the row that was
    // passed in.
    mozaBookDatabase.writableDatabase.delete(
        "recently_viewed_media_item",
        "user_id =? AND lexikon_id = ?",
        arrayOf(recentlyViewedMediaItem.userId.toString(), recentlyViewedMediaItem.lexikonId.toString())
    )
  }
}
