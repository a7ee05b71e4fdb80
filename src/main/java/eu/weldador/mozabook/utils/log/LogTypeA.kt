/*
 * Full form of a sent log entry: user, institute, group, country, server, platform and session
 * fields plus the event details, under the JSON names shown. parseFile uses it for the first entry
 * of each batch, and log_type defaults to "A". Book id, target id and part content may be null.
 */
package eu.weldador.mozabook.utils.log

import com.squareup.moshi.Json

class LogTypeA(
        @Json(name = "log_type")
        var logType: String = "A",
        @Json(name = "user_id")
        val userId: Int,
        @Json(name = "institute_id")
        val instituteId: Int,
        @Json(name = "user_group")
        val userGroup: Int,
        @Json(name = "country_code")
        val countryCode: String,
        @Json(name = "server")
        val server: String,
        @Json(name = "platform")
        val platform: Int,
        @Json(name = "platform_version")
        val platformVersion: String,
        @Json(name = "session_id")
        val sessionId: String,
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
