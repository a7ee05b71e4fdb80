/*
 * Declares the analytics calls the app makes and the event names it sends. Every method except
 * logUser has an empty default body, so an implementation overrides only what it records and the
 * rest do nothing.
 */
package eu.weldador.mozabook.utils.analytics

import android.app.Activity

import androidx.core.util.Pair

import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.database.entities.Extra

interface MbAnalytics {

    fun sendScreenName(activity: Activity, screenName: String) {}
    fun setUserData(user: LoggedInUser) {}
    /**
     * Takes any number of key-value pairs, possibly none, to attach to the event.
     */
    fun sendEvent(event: String, vararg params: Pair<String, String>) {}
    fun login() {}
    fun loginFailed() {}
    fun autoLogin() {}
    fun signUp() {}
    fun signOut() {}
    fun openExtra(extra: Extra) {}

    fun logUser(username: String, fullName: String)

    /**
     * Event names meant as the first argument of sendEvent.
     */
    companion object {
        const val EVENT_PUBLICATION_OPEN = "publication_open"
        const val EVENT_CLASSWORK_JOIN = "classwork_join"
        const val EVENT_CLASSWORK_TOOL_OPEN = "classwork_tool_open"
        const val EVENT_CLASSWORK_VIDEO_OPEN = "classwork_video_open"
        const val EVENT_CLASSWORK_IMAGE_OPEN = "classwork_image_open"
        const val EVENT_CLASSWORK_AUDIO_OPEN = "classwork_audio_open"
        const val EVENT_CLASSWORK_3D_OPEN = "classwork_3D_open"
        const val EVENT_CLASSWORK_WEBVIEW_OPEN = "classwork_webview_open"

        const val EVENT_CLASSWORK_SCREENSHOT_REQUEST = "classwork_screenshot_request"
        const val EVENT_BOOK_UPDATE = "update_book"

        const val EVENT_ACTIVATION_SUCCESS = "activation_succeeded"
        const val EVENT_ACTIVATION_FAILED = "activation_failed"
    }
}
