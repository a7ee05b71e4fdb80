/*
 * Keeps one timestamp per Request in the last_request table, storing the request as its tag and
 * the time as Instant.toString() text. insert uses CONFLICT_REPLACE, so a row that breaks a table
 * constraint removes the old row instead of failing. getAll and get turn rows back into
 * LastRequest by finding the enum entry with the stored tag and calling Instant.parse, which reads
 * the same ISO-8601 form that toString writes.
 */
package eu.weldador.mozabook.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import eu.weldador.mozabook.database.entities.LastRequest
import eu.weldador.mozabook.database.entities.Request

import java.time.Instant

import javax.inject.Inject

class LastRequestsDao @Inject constructor(private val mbDatabase: MozaBookDatabase) {

    fun insert(lastRequest: LastRequest) {
        val database = mbDatabase.readableDatabase
        val values = ContentValues(3).apply {
            // No id is put, so the table assigns it.
            put("request", lastRequest.request.tag)
            put("timestamp", lastRequest.timestamp.toString())
        }
        database.insertWithOnConflict(
            "last_request",
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    fun getAll(): List<LastRequest> {
        val cursor = mbDatabase.readableDatabase.query(
            "last_request",
            null,
            null,
            null,
            null,
            null,
            null
        )

        val requests = mutableListOf<LastRequest>()

        while (cursor.moveToNext()) {
            val id = cursor.getLong(cursor.getColumnIndex("id"))
            val requestTag = cursor.getString(cursor.getColumnIndex("request"))
            val timestamp = cursor.getString(cursor.getColumnIndex("timestamp"))

            val request = LastRequest(
                id,
                Request.entries.first { it.tag == requestTag },
                Instant.parse(timestamp)
            )

            requests.add(request)
        }

        cursor.close()

        // Returns a read-only copy instead of the mutable list.
        return requests.toList()
    }

    fun get(request: Request): LastRequest? {
        val cursor = mbDatabase.readableDatabase.query(
            "last_request",
            null,
            "request=?",
            arrayOf(request.tag),
            null,
            null,
            null
        )

        // Only the first matching row is used; null is returned when there is no match.
        if (cursor.moveToFirst()) {
            val id = cursor.getLong(cursor.getColumnIndex("id"))
            val requestTag = cursor.getString(cursor.getColumnIndex("request"))
            val timestamp = cursor.getString(cursor.getColumnIndex("timestamp"))

            val lastRequest = LastRequest(id, Request.entries.first { it.tag == requestTag }, Instant.parse(timestamp))

            cursor.close()
            return lastRequest
        }

        cursor.close()
        return null
    }
}
