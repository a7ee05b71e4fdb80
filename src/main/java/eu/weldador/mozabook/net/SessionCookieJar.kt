package eu.weldador.mozabook.net

import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource
import javax.inject.Inject
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import timber.log.Timber

/**
 * Sends the stored PHP session id as a cookie with every request.
 */
class SessionCookieJar @Inject
constructor(val phpSessionLocalDataSource: PhpSessionLocalDataSource) : CookieJar {
    var phpSessionCookie: Cookie? = null

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // cookies from responses are not stored
        url.encodedPath.endsWith("Mobile/api/auth")
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // With an empty session id, an empty list is returned.
        val cookies: MutableList<Cookie> = ArrayList()
        if (phpSessionLocalDataSource.phpSessionId.isNotEmpty()) {
            val cookie = Cookie.Builder()
                .name("PHPSESSID")
                .value(phpSessionLocalDataSource.phpSessionId)
                .domain(url.host)
                .build()
            phpSessionCookie = cookie
            cookies.add(cookie)
        }
        // Logs only whether an id exists, never its value.
        Timber.tag("OkHttp").d("session id set: %b", phpSessionLocalDataSource.phpSessionId.isNotEmpty())
        return cookies
    }

}
