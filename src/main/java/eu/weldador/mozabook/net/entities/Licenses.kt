/*
 * Gson-mapped license list with an all-view flag; licenses falls back to an empty list when the
 * JSON has none, and isSuccess is the inverse of hasError.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

class Licenses {
    companion object {
        /**
         * Sets hasError, making isSuccess false; the message may be null.
         */
        fun error(message: String?): Licenses {
            val licenses = Licenses()
            licenses.hasError = true
            licenses.error = message
            return licenses
        }
    }

    val licenses: List<BookLicense>
        get() = rawLicenses ?: listOf()

    var error: String? = null

    @SerializedName("all_view")
    private var hasAllViewRight = false

    val isSuccess: Boolean
        get() = !hasError

    @SerializedName("licenses")
    private var rawLicenses: List<BookLicense>? = null

    private var hasError = false

    fun hasAllViewRight(): Boolean = hasAllViewRight
}
