/*
 * Immutable license record, with two shared sentinel instances that use userId -1 and empty code
 * and date.
 */
package eu.weldador.mozabook.database.entities

data class MbLicense(
    val userId: Long,
    val msCode: String,
    val validUntil: String,
    val licenseType: String
) {
    companion object {
        /**
         * The sentinels differ only in licenseType, and data-class equality compares all four
         * fields.
         */
        val ALL_VIEW_LICENCE =
            MbLicense(
                -1L,
                "", "",
                "ALL_VIEW"
            )
        val NO_LICENSE =
            MbLicense(
                -1L,
                "", "",
                "NO_LICENSE"
            )
    }
}
