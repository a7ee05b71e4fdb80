package eu.weldador.mozabook.utils.log

import com.squareup.moshi.Json

/**
 * Event log entry, serialized with Moshi.
 *
 * @param countryCode "ZZ" if unknown
 * @param partContent page/chapter/section code
 */
data class Event(

  //korisnik
  @Json(name = "user_id")
  var userId: Int = 0,

  // institute
  @Json(name = "institute_id")
  var instituteId: Int = 0,

  @Json(name = "user_group")
  var userGroup: Int = -1,

  @Json(name = "country_code")
  var countryCode: String = "ZZ",

  @Json(name = "server")
  val server: String,

  @Json(name = "platform")
  val platform: Int = PLATFORM_ANDROID,

  @Json(name = "platform_version")
  val platformVersion: String,

  //sessionId
  @Json(name = "session_id")
  val sessionId: String,

  @Json(name = "bid")
  val bookId: String? = null,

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

  //part_content_code
  @Json(name = "part_content")
  val partContent: String? = null,

  //created_at
  @Json(name = "created_at")
  val createdAt: String

)

/**
 * Platform id of MOZAbook on Android.
 */
@Suppress("unused")
private const val PLATFORM_MOZABOOK_ANDROID = 3
