/*
 * Builds the multipart form body for the app's POST requests. Callers first add their own parts
 * through the chained add methods. build() then appends fixed identifying fields: source, version,
 * app id, session id, language, timestamp and device name. It also adds SID when a PHP session
 * string is set, and login fields when a user is present.
 */
package eu.weldador.mozabook.net

import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.utils.DateUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MbPostBuilder constructor(private val loggedInUser: LoggedInUser?,
                                private val mbSessionId: String,
                                private val appUuid: String,
                                private val versionName: String,
                                private val lang: String,
                                private val modelName: String,
                                private val phpSession: String) {
    /**
     * Caller parts accumulate here and come before the base fields, which are only added in
     * build().
     */
    private val builder: MultipartBody.Builder = MultipartBody.Builder()
    private var ignoreUserParams = false

    fun add(key: String, value: String): MbPostBuilder {
        builder.addFormDataPart(key, value)
        return this
    }

    fun add(key: String, value: String, requestBody: RequestBody): MbPostBuilder {
        builder.addFormDataPart(key, value, requestBody)
        return this
    }

    /**
     * Only has an effect if called before build(), because the flag is read in addBaseParams.
     */
    fun ignoreAuthParams(): MbPostBuilder {
        ignoreUserParams = true
        return this
    }

    fun setType(type: MediaType): MbPostBuilder {
        builder.setType(type)
        return this
    }

    fun build(): RequestBody {
        addBaseParams()
        return builder.build()
    }

    private fun addBaseParams() {
        // Forces FORM again, so a type given earlier through setType is replaced at build time.
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("source", "mozabook_android")
        builder.addFormDataPart("version", versionName)
        builder.addFormDataPart("mozabook_id", appUuid)
        builder.addFormDataPart("mb_session_id", mbSessionId)
        builder.addFormDataPart("lang", lang)
        builder.addFormDataPart("timestamp", DateUtils.formatDateToString(3, null))
        builder.addFormDataPart("device_name", modelName)
        // An empty session string means no SID part at all.
        if (phpSession.isNotEmpty()) {
            builder.addFormDataPart("SID", phpSession)
        }
        // All four user fields are added together, and only when a user exists and
        // ignoreAuthParams was not called.
        if (!ignoreUserParams && loggedInUser != null) {
            builder.addFormDataPart("mozalogin", loggedInUser.username)
                .addFormDataPart("session_id", loggedInUser.userSession)
                .addFormDataPart("mozalogin_institute_id", loggedInUser.instituteId.toString())
                .addFormDataPart("user_name", loggedInUser.fullName)
        }
    }
}
