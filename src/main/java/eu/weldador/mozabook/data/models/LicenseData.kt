/*
 * Carries an MbLicense together with its allView flag as one immutable value.
 */
package eu.weldador.mozabook.data.models

import eu.weldador.mozabook.database.entities.MbLicense

data class LicenseData(val allView: Boolean, val license: MbLicense)
