/*
 * Holds the fields of a new institution as read-only values. The private constructor means the
 * nested Builder is the only way to create one, and its build() copies the Builder's current
 * values into the instance.
 */
package eu.weldador.mozabook.ui.institutions

/**
 * Model for adding an institution, created through [Builder].
 */
class AddInstitutionData private constructor(
        val countryCode: String,
        val admin1Code: String,
        val admin2Code: String,
        val name: String,
        val postalCode: String,
        val city: String,
        val address: String,
        val type: String) {

    /**
     * countryCode must be given when the Builder is created and cannot be changed afterwards;
     * every other field is empty text until its setter runs.
     */
    data class Builder(
            val countryCode: String,
            var admin1Code: String = "",
            var admin2Code: String = "",
            var name: String = "",
            var postalCode: String = "",
            var city: String = "",
            var address: String = "",
            var type: String = "") {

        /**
         * Each setter returns this Builder through apply, so calls chain, e.g.
         * Builder(code).name(n).city(c).build().
         */
        fun admin1Code(admin1Code: String) = apply { this.admin1Code = admin1Code }
        fun admin2Code(admin2Code: String) = apply { this.admin2Code = admin2Code }
        fun name(name: String) = apply { this.name = name }
        fun postalCode(postalCode: String) = apply { this.postalCode = postalCode }
        fun city(city: String) = apply { this.city = city }
        fun address(address: String) = apply { this.address = address }
        fun type(type: String) = apply { this.type = type }
        fun build() = AddInstitutionData(
                countryCode, admin1Code, admin2Code, name, postalCode, city, address, type)
    }
}
