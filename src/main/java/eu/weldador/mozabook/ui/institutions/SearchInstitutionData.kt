/*
 * Holds the criteria for an institution search as an immutable value. A nested builder needs only
 * the country code and keeps every other field as an empty string until a chained setter replaces
 * it.
 */
package eu.weldador.mozabook.ui.institutions

data class SearchInstitutionData(
    val countryCode: String,
    val admin1Code: String,
    val admin2Code: String,
    val name: String,
    val postalCode: String,
    val city: String,
    val address: String
) {
    data class Builder(
        val countryCode: String,
        var admin1Code: String = "",
        var admin2Code: String = "",
        var name: String = "",
        var postalCode: String = "",
        var city: String = "",
        var address: String = ""
    ) {
        /**
         * Each setter overwrites its field and returns the same builder, so calls can chain; a
         * later call for the same field wins.
         */
        fun admin1Code(admin1Code: String): Builder {
            this.admin1Code = admin1Code
            return this
        }

        fun admin2Code(admin2Code: String): Builder {
            this.admin2Code = admin2Code
            return this
        }

        fun name(name: String): Builder {
            this.name = name
            return this
        }

        fun postalCode(postalCode: String): Builder {
            this.postalCode = postalCode
            return this
        }

        fun city(city: String): Builder {
            this.city = city
            return this
        }

        fun address(address: String): Builder {
            this.address = address
            return this
        }

        /**
         * Takes a snapshot of the current fields, so later setter calls leave an already built
         * value unchanged.
         */
        fun build(): SearchInstitutionData = SearchInstitutionData(
            countryCode, admin1Code, admin2Code, name, postalCode, city, address
        )
    }
}
