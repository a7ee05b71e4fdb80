/*
 * Holds one second-level region record that Moshi maps from JSON. It differs from RegionAdmin1 in
 * having admin12Code and admin2 and no lang field. Its companion getter likewise builds a new
 * placeholder on each access, with only a localized name set.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import eu.weldador.mozabook.utils.Language

@JsonClass(generateAdapter = true)
data class RegionAdmin2(
    @Json(name = "admin12Code") val admin12Code: String,
    val name: String,
    @Json(name = "nameINST") val nameInst: String,
    @Json(name = "nameSPEC") val nameSpec: String,
    @Json(name = "nameASCII") val nameAscii: String,
    @Json(name = "geoID") val geoId: String,
    val sort: String,
    @Json(name = "country_code") val countryCode: String,
    val admin1: String,
    val admin2: String,
    @Json(name = "sort_group") val sortGroup: String
) {
    companion object {
        val spinnerPlaceHolder
            get() = RegionAdmin2("", Language.getLocalizedString("institutes.admin2.no.selection"),
                "", "", "", "", "", "", "", "", "")
    }

    /**
     * Text rendering of this object shows only its name.
     */
    override fun toString(): String {
        return name
    }
}
