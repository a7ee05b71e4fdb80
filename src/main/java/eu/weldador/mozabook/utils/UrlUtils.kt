/*
 * Builds and splits URL strings: createUrl joins a base and a relative path, getFilenameFromUrl
 * returns the last segment, and getEncodedUrl percent-encodes that segment.
 */
package eu.weldador.mozabook.utils

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object UrlUtils {

    fun createUrl(base: String?, relativePath: String?): String {
        if (base == null) return ""
        var url = base
        var path = relativePath ?: ""
        if (!url.startsWith("http")) {
            url = "https://$url"
        }
        if (url.endsWith("/")) {
            if (path.startsWith("/")) {
                path = path.substring(1)
            }
            return "$url$path"
        }
        if (path.startsWith("/")) {
            return "$url$path"
        }
        return "$url/$path"
    }

    fun getFilenameFromUrl(url: String?): String {
        if (url == null) return ""
        return when {
            !url.contains("/") -> url
            // A trailing slash means no filename, so "" is returned rather than the previous
            // segment.
            url.endsWith("/") -> ""
            else -> {
                val arr = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (arr.size == 1) {
                    arr[0]
                } else {
                    (arr[arr.size - 1])
                }
            }
        }
    }

    // URL-encodes only the last path segment; the preceding segments are kept as they are.
    @Throws(UnsupportedEncodingException::class)
    fun getEncodedUrl(url: String): String {
        val arr = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // URLEncoder encodes spaces as "+", so they become "%20": "docs/my file" gives
        // "docs/my%20file".
        val filename = java.net.URLEncoder.encode(arr[arr.size - 1], "utf-8").replace("+", "%20")
        val sb = StringBuilder()
        for (i in 0 until arr.size - 1) {
            sb.append(arr[i]).append("/")
        }
        return sb.append(filename).toString()
    }

}
