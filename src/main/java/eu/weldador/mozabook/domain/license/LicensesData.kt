/*
 * Pairs an all-view flag with licenses keyed by string, and INVALID_DATA serves as a false, empty
 * fallback.
 */
package eu.weldador.mozabook.domain.license

import eu.weldador.mozabook.database.entities.MbLicense

data class LicensesData(val allView: Boolean, val licenses: Map<String, MbLicense?>) {
    companion object {
        val INVALID_DATA: LicensesData = LicensesData(false, emptyMap())
    }
}
