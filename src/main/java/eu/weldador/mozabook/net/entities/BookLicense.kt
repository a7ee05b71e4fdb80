/*
 * Holds one book licence; every field defaults to null. TYPE_PROMO is one licenseType value.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

data class BookLicense(
    @SerializedName("ms_code") val msCode: String? = null,
    @SerializedName("license_type") val licenseType: String? = null,
    @SerializedName("valid_until") val validUntil: String? = null
) {
    companion object {
        const val TYPE_PROMO = "promo"
    }
}
