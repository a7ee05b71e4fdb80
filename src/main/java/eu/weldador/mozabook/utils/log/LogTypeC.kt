/*
 * Smallest form, with log_type defaulting to "C" and no book id or object type. parseFile uses it
 * for later book events that lack a book id.
 */
package eu.weldador.mozabook.utils.log

import com.squareup.moshi.Json

open class LogTypeC(
        @Json(name = "log_type")
        var logType: String = "C",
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
        val createdAt: String)
