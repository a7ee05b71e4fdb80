/*
 * Shorter form without user or session fields, with log_type defaulting to "B". parseFile uses it
 * for later entries that carry a book id or are not book events.
 */
package eu.weldador.mozabook.utils.log

import com.squareup.moshi.Json

open class LogTypeB(
        @Json(name = "log_type")
        var logType: String = "B",
        @Json(name = "bid")
        val bookId: String?,
        @Json(name = "object_type")
        val objectType: OBJECTTYPE = OBJECTTYPE.OBJECT_UNKNOWN,
        @Json(name = "target_source")
        val targetSource: TARGETTYPE = TARGETTYPE.TARGET_UNKNOWN,
        @Json(name = "target_id")
        val targetId: String?,
        @Json(name = "event_type")
        val eventType: EVENTTYPE,
        @Json(name = "time_spent")
        val timeSpent: Long,
        @Json(name = "part_content")
        val partContent: String?,
        @Json(name = "created_at")
        val createdAt: String
)
