/*
 * Holds the login reply, read from JSON by Gson: user identity, institute, session and login
 * tokens, app version bounds, server time and the recently opened books. Keys without
 * @SerializedName, such as groups, userGroup, city, serverTime and avatar, are read under their
 * property names. Gson sets fields by reflection, so the val properties still receive the parsed
 * values, and keys missing from the reply keep the initializer defaults.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

class AuthResponse {

    @SerializedName("ALLVIEW") var mozawebAllView : Boolean = false
    @SerializedName("root_access")	var rootAccess = 0
    @SerializedName("login_token")	val mozawebUserToken : String = ""
    @SerializedName("userID")	var mozawebUserId : Int = 0
    @SerializedName("userNev")	val fullName : String = ""
    var groups : String? = null
    @SerializedName("groups_extra")	var groupsExtra : String? = null
    var userGroup : String = ""
    @SerializedName("institute_name") var instituteName : String? = null
    @SerializedName("institute_id") var instituteId : Int = 0

    @SerializedName("session_id") val phpSession : String  = ""
    @SerializedName("class_num") var classNum : Int = 0
    @SerializedName("loginname") val mozaLogin : String  = ""
    @SerializedName("licence_group") var licenceGroup : String? = null
    @SerializedName("userEmail") val email : String  = ""

    /**
     * The private setters leave these version numbers writable only by deserialization, so other
     * code can read them but not change them.
     */
    @SerializedName("android_app_min_version") var minAppVersion : Int = 0
        private set
    @SerializedName("android_app_version") var currentAppVersion : Int = 0
        private set

    @SerializedName("country_code") val countryCode : String  = ""

    val city : String  = ""

    var serverTime: Long = 0
        private set

    var serverTimeTolerance : Long = 0
        private set

    /**
     * Starts as an empty list, but stays nullable because the reply can set it to null.
     */
    @SerializedName("recently_opened") var recentlyOpened : RecentlyOpened? = RecentlyOpened(emptyList())

    @SerializedName("activation_expires_days") var daysWithoutActivation : Int = 0
    @SerializedName("legal_notice_status") var legalNoticeStatus : String? = null
    @SerializedName("legal_notice_url") var legalNoticeUrl : String? = null


    val avatar : String  = ""

    data class RecentlyOpened(
    @SerializedName("BOOK") var bookList : List<Book> = emptyList())

    /**
     * The two flags are "1"/"0" strings rather than booleans and default to synchronized and
     * single-page mode.
     */
    data class Book(@SerializedName("doc_code") val docCode : String,
               @SerializedName("last_view_page") var lastViewPage : Int,
               @SerializedName("last_view_time") var lastViewTime : String,
               var isSynchronized : String = "1",
               var isTwoPageMode : String = "0"
    )

    /**
     * Status values as plain strings for callers to compare against.
     */
    companion object {

        const val STATUS_ACCEPTED = "ACCEPTED"
        const val STATUS_REQUESTED = "REQUESTED"
        const val STATUS_ON_HOLD = "ON_HOLD"
    }
}
