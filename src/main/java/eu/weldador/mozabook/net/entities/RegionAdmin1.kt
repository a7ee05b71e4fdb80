/*
 * Holds one first-level region record that Moshi maps from JSON, renaming keys such as nameINST
 * and country_code to camel-case properties. A companion getter supplies a placeholder whose only
 * non-empty field is a localized name.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import eu.weldador.mozabook.utils.Language

@JsonClass(generateAdapter = true)
data class RegionAdmin1(
    @Json(name = "admin1Code") val admin1Code: String,
    val name: String,
    @Json(name = "nameINST") val nameInst: String,
    @Json(name = "nameSPEC") val nameSpec: String,
    @Json(name = "nameASCII") val nameAscii: String,
    @Json(name = "geoID") val geoId: String,
    val lang: String,
    val sort: String,
    @Json(name = "country_code") val countryCode: String,
    val admin1: String,
    @Json(name = "sort_group") val sortGroup: String
) {
    companion object {
        /**
         * Because this is a get(), every access builds a new instance and calls
         * Language.getLocalizedString again.
         */
        val spinnerPlaceHolder
            get() = RegionAdmin1("", Language.getLocalizedString("institutes.admin1.no.selection"), "", "", "", "", "", "", "", "", "")
    }

    /**
     * Only name is returned, so anything that renders this object as text shows just the name.
     */
    override fun toString(): String {
        return name
    }
}
