/*
 * Describes a booklet publication, mapping snake_case JSON keys to Kotlin properties; its
 * publication identifier is the booklet code.
 */
package eu.weldador.mozabook.data.models

import com.squareup.moshi.Json

data class MbBooklet(
    var revision: Int = 0,
    @Json(name = "booklet_code") var bookletCode: String = "",
    @Json(name = "create_date") var createdAt: String = "",
    @Json(name = "modified_time") var modifiedAt: String = "",
    var title: String = "",
    var desc: String = "",
    @Json(name = "mozalogin") var ownerId: String = "",
    @Json(name = "username") var ownerUsername: String = "",
    @Json(name = "web_view_url") var url: String = "",
    @Json(name = "class.from") var classFrom: Int? = 100,
    @Json(name = "class.to") var classTo: Int? = 100,
    var lang: String = "",
    @Json(name = "institute_id") var instituteId: Int = 0,
    @Json(name = "institute_name") var instituteName: String = "",
    @Json(name = "thumb") var thumbUrl: String = "",
    @Json(name = "share_type") var shareType: String = ""
) : Publication() {

    override fun publicationId() = bookletCode

    companion object {
        /**
         * A single shared instance built only from defaults; since the properties are var, a
         * change to it is seen by every user.
         */
        val INVALID_BOOKLET = MbBooklet()

        const val SHARE_TYPE_INSTITUTE = "INSTITUTE"
        const val SHARE_TYPE_PRIVATE = "PRIVATE"
    }
}
